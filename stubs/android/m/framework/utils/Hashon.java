// Stand-in for the MobTech framework's JSON helper (no registry serves it): hands on to Gson.
package m.framework.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class Hashon {
    public HashMap<String, Object> fromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }
}
