/*
 * Builds the photo grid and its folder popup from options in the hosting activity's intent, then
 * starts LoadAllImagesTask on a new thread. That work calls onAllImagesLoaded, which runs
 * ScanFoldersTask on the same loading thread rather than a new one. Results return to the main
 * thread through handler, whose callback is this fragment. Message 0 attaches a PhotoAdapter over
 * currentImages. Any other message puts an all-images entry at the front of folders and attaches a
 * FolderAdapter. The lists are filled on the loading thread and read in handleMessage, which sees
 * whatever they hold when the message arrives.
 */
package com.wq.photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wq.photo.adapter.FolderAdapter;
import com.wq.photo.adapter.PhotoAdapter;
import com.wq.photo.mode.MediaFolder;
import com.wq.photo.widget.PickConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The picture grid and the folder popup of the picker. The pictures are loaded off the main
 * thread; message 0 shows them, message 1 fills the folder popup.
 */
public class PhotoGalleryFragment extends Fragment implements Handler.Callback, PopupWindow.OnDismissListener {
    List<String> allImages = new ArrayList<>();
    List<String> currentImages = new ArrayList<>();
    List<MediaFolder> folders = new ArrayList<>();
    /**
     * Stays null until onAllImagesLoaded creates a new set on the loading thread.
     */
    Set<String> scannedDirs;
    /**
     * Becomes the count of the all-images entry that handleMessage puts at the front of folders.
     */
    int totalImageCount;
    int columnCount;
    int chooseMode;
    int maxSelectCount;
    boolean showCamera = true;
    /**
     * onDismiss resets this to false, so it is also cleared when the modal popup is closed by a
     * tap outside it.
     */
    boolean isFolderPopupShowing;
    PhotoAdapter photoAdapter;
    FolderAdapter folderAdapter;
    RecyclerView recyclerView;
    ListPopupWindow folderPopup;
    TextView dirNameText;
    /**
     * A Handler built without a looper binds to the looper of the thread that constructs the
     * fragment, so messages run on the main thread when the fragment is created there.
     */
    Handler handler = new Handler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        Intent intent = getActivity().getIntent();
        // These defaults (3 columns, single pick, 9 pictures) match PickConfig.Builder's, so the
        // screen behaves the same whether or not the extras are present.
        columnCount = intent.getIntExtra(PickConfig.EXTRA_SPAN_COUNT, 3);
        chooseMode = intent.getIntExtra(PickConfig.EXTRA_PICK_MODE, PickConfig.MODE_SINGLE);
        maxSelectCount = intent.getIntExtra(PickConfig.EXTRA_MAX_PICK_SIZE, 9);
        recyclerView = (RecyclerView) view.findViewById(R.id.photo_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
        dirNameText = (TextView) view.findViewById(R.id.photo_dir_name);
        dirNameText.setOnClickListener(new FolderToggleListener(this));
        folderPopup = new ListPopupWindow(getActivity());
        folderPopup.setAnchorView(view.findViewById(R.id.photo_footer));
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new FolderClickListener(this));
        folderPopup.setOnDismissListener(this);
        ((Toolbar) getActivity().findViewById(R.id.photo_toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        // Loading starts only after recyclerView and folderPopup exist, because handleMessage
        // writes into both.
        new Thread(new LoadAllImagesTask(this)).start();
        return view;
    }

    /**
     * Runs on the loading thread once allImages is filled: scans the folders next.
     */
    void onAllImagesLoaded() {
        // A new set for each load; the scan that follows runs synchronously on the calling thread.
        scannedDirs = new HashSet<>();
        new ScanFoldersTask(this).run();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            photoAdapter = new PhotoAdapter(getActivity(), currentImages, columnCount, chooseMode);
            photoAdapter.setMaxSelect(maxSelectCount);
            photoAdapter.setCurrentDir("");
            photoAdapter.setShowCamera(showCamera);
            recyclerView.setAdapter(photoAdapter);
        } else {
            MediaFolder all = new MediaFolder();
            all.setName("/所有图片");
            all.setCount(totalImageCount);
            // With no images, the cover path is null instead of get(0) throwing.
            all.setFirstImagePath(allImages.isEmpty() ? null : allImages.get(0));
            // Index 0 puts the entry first in the popup. Every non-zero message adds another such
            // entry, so a second message would duplicate it.
            folders.add(0, all);
            folderAdapter = new FolderAdapter(folders, getActivity());
            folderPopup.setAdapter(folderAdapter);
        }
        // Returning true tells Handler the message was handled here.
        return true;
    }

    @Override
    public void onDismiss() {
        isFolderPopupShowing = false;
    }
}
