/*
 * Walks the media store rows for JPEG, PNG, JPG and GIF images and builds a MediaFolder for each
 * parent directory it meets. Each folder records its path, a cover image and the number of files
 * accepted by ScanImageFilter, and that number is also added to the fragment's totalImageCount.
 * The fragment's scannedDirs set keeps a directory from being added twice. Message 1 is posted to
 * the fragment's handler at the end, so the folder list can be shown.
 */
package com.wq.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.wq.photo.mode.MediaFolder;

import java.io.File;

class ScanFoldersTask implements Runnable {
  final   PhotoGalleryFragment fragment;
    ScanFoldersTask(PhotoGalleryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void run() {
        String firstImage = null;
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            ContentResolver mContentResolver = fragment.getActivity().getContentResolver();
            // No sort direction is given, so rows come in ascending modification order, and the
            // first row that reaches a directory supplies its cover image.
            Cursor mCursor = mContentResolver.query(mImageUri, null,
                    MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png", "image/jpg","image/gif"}, MediaStore.Images.Media.DATE_MODIFIED);
            Log.e("TAG", mCursor.getCount() + "");
            while (mCursor.moveToNext()) {
                // 获取图片的路径
                String path = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));

                // 拿到第一张图片的路径
                if (firstImage == null)
                    firstImage = path;
                // 获取该图片的父路径名
                File parentFile = new File(path);
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getParentFile().getAbsolutePath();

                MediaFolder imageFloder = null;
                // 防止多次扫描同一个文件夹
                File instance = new File(dirPath);
                // A directory is skipped when it is not a directory, lists no entries at all, or
                // was already recorded, so each directory yields at most one MediaFolder.
                if (instance == null
                        || !instance.isDirectory()
                        || !(instance.list().length > 0)
                        || (fragment.scannedDirs.contains(dirPath)))
                    continue;
                fragment.scannedDirs.add(dirPath);
                // 初始化imageFloder
                imageFloder = new MediaFolder();
                imageFloder.setDir(dirPath);
                imageFloder.setFirstImagePath(path);

                // The count comes from the filtered directory listing, not from the media store
                // rows, so it can differ from the number of rows seen for that directory.
                int picSize = instance.list(
                        new ScanImageFilter(ScanFoldersTask.this)).length;
               fragment. totalImageCount += picSize;

                imageFloder.setCount(picSize);
                fragment.folders.add(imageFloder);

            }
            mCursor.close();

            // 扫描完成，辅助集合也就可以释放了
            fragment.scannedDirs = null;
        } catch (Exception e) {
            Log.e("TAG", "" + e);
        } finally {
            // 通知Handler扫描图片完成, also after a failed scan, with the folders found so far
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
