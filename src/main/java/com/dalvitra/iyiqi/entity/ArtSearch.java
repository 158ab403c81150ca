/*
 * Flat row of id, title, eye and indexpic strings, the same four fields that
 * ArtListEntity.ListBean carries, kept as a separate type.
 */
package com.dalvitra.iyiqi.entity;

public class ArtSearch {
    private String id;
    private String title;
    private String eye;
    private String indexpic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEye() {
        return eye;
    }

    public String getIndexpic() {
        return indexpic;
    }
}
