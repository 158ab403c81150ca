/*
 * Read-only record of name, pic, address, description and range strings; range is text, not a
 * number, so sorting or filtering by it requires parsing.
 */
package com.dalvitra.iyiqi.entity;

public class LiveLists {
    private String name;
    private String pic;
    private String address;
    private String description;
    private String range;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getRange() {
        return range;
    }
}
