/*
 * Holds a single pic string; with no setter or constructor, only reflection can fill it.
 */
package com.dalvitra.iyiqi.entity;

public class AdInfo {
    private String pic;

    public String getPic() {
        return pic;
    }
}
