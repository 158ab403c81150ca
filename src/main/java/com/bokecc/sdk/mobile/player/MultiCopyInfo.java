/*
 * Parses a JSON object into a description string and a map from integer priority to play URL,
 * ordered from highest to lowest priority.
 */
package com.bokecc.sdk.mobile.player;

import java.util.Collections;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MultiCopyInfo {
    private String description;
    private TreeMap<Integer, String> copiesByPriority;

    /**
     * Leaves both fields null, so both getters return null until something assigns them.
     */
    public MultiCopyInfo() {

    }
    public MultiCopyInfo(JSONObject multiInfo) throws JSONException {
        // org.json getters throw JSONException when a key is missing or has the wrong type, so one
        // bad copy entry aborts the whole parse.
        description = multiInfo.getString("desp");
        // The reverse comparator makes iteration and firstKey() start at the highest priority;
        // priorities 1, 3, 2 come out as 3, 2, 1.
        TreeMap<Integer, String> copies = new TreeMap<Integer, String>(Collections.reverseOrder());
        JSONArray copiesArray = multiInfo.getJSONArray("copies");
        for (int i = 0; i < copiesArray.length(); i++) {
            JSONObject copyInfo = copiesArray.getJSONObject(i);
            int priority = copyInfo.getInt("priority");
            String playurl = copyInfo.getString("playurl");
            // A repeated priority replaces the earlier URL, so only the last copy listed with that
            // priority is kept.
            copies.put(priority, playurl);
        }

        copiesByPriority = copies;
    }

    /**
     * 获取描述
     * @return 描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取按优先级由高到低排列的各副本播放地址
     * @return 优先级到播放地址的映射
     */
    public TreeMap<Integer, String> getCopiesByPriority() {
        return copiesByPriority;
    }
}
