/*
 * Holds one folder of the picker as plain mutable fields: its directory, the path of a cover
 * picture, a display name and a picture count.
 */
package com.wq.photo.mode;

/**
 * One folder of the folder popup. The name keeps its leading "/" ("/所有图片" for all images).
 */
public class MediaFolder {
    String dir;
    String firstImagePath;
    String name;
    int count;

    public String getDir() {
        return dir;
    }

    /** The name is the last part of the directory, with its "/". */
    public void setDir(String dir) {
        this.dir = dir;
        // Example: "/sdcard/DCIM" gives "/DCIM". dir must be non-null and contain a "/". A later
        // setName replaces this derived name.
        this.name = dir.substring(dir.lastIndexOf("/"));
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
