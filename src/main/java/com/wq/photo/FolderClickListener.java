/*
 * Handles a tap in the folder list. It marks the tapped row as checked and refills the fragment's
 * current image list, either from the full list or from the chosen directory. It then builds a new
 * photo adapter over that list, installs it in the grid, sets the header title and closes the
 * popup. The fragment fields it reads and writes are shared with the other listeners and tasks in
 * this package.
 */
package com.wq.photo;

import android.view.View;
import android.widget.AdapterView;

import com.wq.photo.adapter.PhotoAdapter;
import com.wq.photo.mode.MediaFolder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

class FolderClickListener implements AdapterView.OnItemClickListener {
   final  PhotoGalleryFragment fragment;
    FolderClickListener(PhotoGalleryFragment fragment) {
        this.fragment=fragment;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaFolder folder = (MediaFolder) parent.getAdapter().getItem(position);
        fragment.folderAdapter.setCheckedIndex(position);
        // The combined entry is recognised by its name, which carries a leading slash;
        // FolderAdapter drops that first character when it shows names.
        if(folder.getName().equals("/所有图片")){
            fragment.currentImages.clear();
            fragment.currentImages.addAll(fragment.allImages);
            fragment.photoAdapter = new PhotoAdapter(fragment.getActivity(), fragment.currentImages, fragment.columnCount, fragment.chooseMode);
            fragment.photoAdapter.setMaxSelect(fragment.maxSelectCount);
            // An empty directory makes the adapter use each stored path unchanged, because the
            // full list already holds paths straight from the media store.
            fragment.photoAdapter.setCurrentDir("");
            fragment.photoAdapter.setShowCamera(fragment.showCamera);
            fragment.recyclerView.setAdapter(fragment.photoAdapter);
            fragment.folderPopup.dismiss();
            fragment.dirNameText.setText("所有图片");
        }else {
            // The listing gives bare file names, so setCurrentDir below is what lets the adapter
            // prefix them with this directory.
            File file = new File(folder.getDir());
            List<String> pa = Arrays.asList(file.list(
                    new FolderImageFilter(FolderClickListener.this)));
            fragment.currentImages.clear();
            fragment.currentImages.addAll(pa);
            fragment.photoAdapter = new PhotoAdapter(fragment.getActivity(), fragment.currentImages, fragment.columnCount, fragment.chooseMode);
            fragment.photoAdapter.setMaxSelect(fragment.maxSelectCount);
            fragment.photoAdapter.setCurrentDir(folder.getDir());
            // The camera tile only appears in the all-images view; turning it off also stops
            // getItemPath from shifting positions, so position 0 maps to the first file.
            fragment.photoAdapter.setShowCamera(false);
            fragment.recyclerView.setAdapter(fragment.photoAdapter);
            fragment.dirNameText.setText(folder.getName());
            fragment.folderPopup.dismiss();
        }
    }
}
