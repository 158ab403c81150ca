/*
 * Queries the media store for JPEG, PNG and GIF images, newest added first, and appends each path
 * whose file exists to the fragment's full list. It then copies that list into the current list,
 * sends message 0 to the fragment's handler and calls onAllImagesLoaded, in that order. Both lists
 * are therefore filled before either notification goes out.
 */
package com.wq.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class LoadAllImagesTask implements Runnable {
   final  PhotoGalleryFragment fragment;
    LoadAllImagesTask(PhotoGalleryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        ContentResolver mContentResolver = fragment.getActivity().getContentResolver();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED};
        Cursor mCursor = mContentResolver.query(mImageUri, projection,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png","image/gif"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor adds nothing to the full list, but the copy and both notifications below
        // still run.
        if (mCursor != null) {
            int pathind=mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (mCursor.moveToNext()) {
                String path = mCursor.getString(pathind);
                // Media store rows can point at files that were deleted, so only paths present at
                // scan time are added.
                if(path!=null&&new File(path).exists()){
                    fragment.allImages.add(path);
                }
            }
            mCursor.close();
        }
        fragment.currentImages.clear();
        fragment.currentImages.addAll(fragment.allImages);
        fragment.handler.sendEmptyMessage(0);
        fragment.onAllImagesLoaded();
    }
}
