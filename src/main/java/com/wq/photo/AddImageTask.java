/*
 * Runnable that puts a newly captured image at the front of the fragment's current and full image
 * lists and refreshes the grid, but only if the file exists and is larger than ten bytes.
 */
package com.wq.photo;

import java.io.File;

class AddImageTask implements Runnable {
  final   PhotoGalleryFragment fragment;
    final String path;
    AddImageTask(PhotoGalleryFragment fragment, String path) {
        this.fragment=fragment;
        this.path=path;
    }

    @Override
    public void run() {
        if(new File(path)!=null&&new File(path).exists()&&new File(path).length()>10){
            fragment.currentImages.add(0,path);
            fragment.allImages.add(0,path);
            fragment.photoAdapter.notifyDataSetChanged();
        }
    }
}
