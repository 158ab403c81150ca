package com.wq.photo;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lists the pictures of the folder picked in the popup.
 */
class FolderImageFilter implements FilenameFilter {
    final FolderClickListener listener;
    FolderImageFilter(FolderClickListener listener) {
        this.listener=listener;
    }

    @Override
    public boolean accept(File dir, String filename) {
        String name = filename.toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif");
    }
}
