/*
 * Holds a shared, mutable list of three string entries, added once by a static initializer when
 * the class first loads.
 */
package com.bokecc.sdk.mobile.player;

import java.util.ArrayList;
import java.util.List;

public class KeyRegistry {

    public static final List<String> keys = new ArrayList<String>();
    static {
        keys.add("PLACEHOLDER_ID_1");
        keys.add("PLACEHOLDER_ID_2");
        keys.add("PLACEHOLDER_ID_3");
    }
}
