/*
 * Minimal triple of id, name and pic; with no setters, values arrive only through reflection.
 */
package com.dalvitra.iyiqi.entity;

public class Group {
    private String id;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
