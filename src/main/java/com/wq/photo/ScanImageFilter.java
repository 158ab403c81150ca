/*
 * Accepts a file by its name alone, without looking at the directory: names ending in .jpg, .jpeg,
 * .png or .gif, in any letter case.
 */
package com.wq.photo;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Counts the pictures of a folder while ScanFoldersTask scans it.
 */
class ScanImageFilter implements FilenameFilter {
    final ScanFoldersTask task;
    ScanImageFilter(ScanFoldersTask task) {
        this.task=task;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // Lower-casing first lets a name such as "A.JPG" match. It uses the default locale.
        String name = filename.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif");
    }
}
