/*
 * Grid adapter for the image picker. It shows an optional camera tile at position 0, followed by
 * one square tile per path. When currentDir is set it is joined to each path, and that joined path
 * is both what Glide loads and the key in the selection map taken from the hosting
 * MediaChoseActivity. In multi mode each tile gets a check button and a preview overlay; in other
 * modes tapping the image picks it at once.
 */
package com.wq.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.wq.photo.MediaChoseActivity;
import com.wq.photo.R;
import com.wq.photo.widget.PickConfig;

import java.util.LinkedHashMap;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int TYPE_IMAGE = 10;
    public static int TYPE_CAMERA = 11;
    LayoutInflater inflater;
    Context context;
    int columns;
    /**
     * Keys and values are both the full image path, as ItemCheckListener and ItemSelectListener
     * store them.
     */
    LinkedHashMap selected;
    public int maxSelect = 9;
    boolean showCamera = true;
    /**
     * Shared by all holders; each constructor replaces it with a square whose side is the screen
     * width divided by columns.
     */
    public static RecyclerView.LayoutParams itemLayoutParams;
    List<String> paths;
    int screenWidth;
    String currentDir;
    public int mode;

    public PhotoAdapter(Context context, List<String> paths, int columns, int mode) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.columns = columns;
        this.paths = paths;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        // Example: a 1080-pixel-wide screen with 3 columns gives 360 by 360 tiles; integer
        // division drops any remainder, so 7 columns give 154.
        itemLayoutParams = new RecyclerView.LayoutParams(screenWidth / columns, screenWidth / columns);
        this.mode = mode;
        // This cast requires the context to be a MediaChoseActivity; the camera, preview and
        // select listeners cast it the same way.
        selected = ((MediaChoseActivity)context).getSelectedImages();
    }

    public LinkedHashMap getSelected() {
        return selected;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }


    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }

    public String getDirPath() {
        // Example: "/sdcard/DCIM" gives "/sdcard/DCIM/", while "" gives "" so full-list paths stay
        // unchanged. currentDir starts null, so setCurrentDir must run before the first bind.
        return currentDir.equals("") ? "" : currentDir + "/";
    }

    public void setShowCamera(boolean open) {
        this.showCamera = open;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_CAMERA) {
            return new CameraViewHolder(inflater.inflate(R.layout.item_photo_camera_layout, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.item_photo_image_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Selection state is looked up by this same string that the check listener stores, so
            // a tile's check state survives rebinding.
            final String path = getDirPath() + getItemPath(position);
            loadImage(path, imageViewHolder.image);


            if(mode== PickConfig.MODE_MULTI) {
                imageViewHolder.checkBox.setVisibility(View.VISIBLE);

                // A new listener is attached on every bind, because a recycled holder would
                // otherwise keep the previous tile's path.
                imageViewHolder.checkBox.setOnClickListener(new ItemCheckListener(PhotoAdapter.this,path,imageViewHolder));

                if (selected.containsKey(path)) {
                    imageViewHolder.alphaView.setVisibility(View.VISIBLE);
                    imageViewHolder.checkBox.setSelected(true);
                } else {
                    imageViewHolder.alphaView.setVisibility(View.GONE);
                    imageViewHolder.checkBox.setSelected(false);
                }
                // The overlay is visible only on selected images, so only those open the preview
                // when tapped.
                imageViewHolder.alphaView.setOnClickListener(new ItemPreviewListener(PhotoAdapter.this,path));
            }else {
                //单选模式
                imageViewHolder.checkBox.setVisibility(View.GONE);
                imageViewHolder.alphaView.setVisibility(View.GONE);
                imageViewHolder.image.setClickable(true);
                imageViewHolder.image.setOnClickListener(new ItemSelectListener(PhotoAdapter.this,path));
            }
        } else {
            CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
            cameraViewHolder.container.setOnClickListener(new CameraClickListener(this));
        }

    }

    public void loadImage(String path, ImageView image) {
        // Each tile is decoded at its column size and centre-cropped, and the placeholder drawable
        // shows until the image arrives.
        Glide.with(context).load(path).centerCrop().crossFade().override(screenWidth / columns, screenWidth / columns).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.loadfaild).into(image);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return showCamera ? TYPE_CAMERA : TYPE_IMAGE;
        }
        return TYPE_IMAGE;
    }

    public String getItemPath(int position) {
        if (showCamera) {
            // With the camera tile at position 0, grid position 3 maps to paths index 2.
            position--;
        }
        if (position >= paths.size()) {
            return "";
        }
        return paths.get(position);
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the camera tile, e.g. 20 paths give 21 grid items.
        return showCamera ? paths.size() + 1 : paths.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View alphaView;
        ImageButton checkBox;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(itemLayoutParams);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            alphaView = itemView.findViewById(R.id.alpha_view);
            checkBox = (ImageButton) itemView.findViewById(R.id.checkimages);
        }
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public CameraViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(itemLayoutParams);
            container = (LinearLayout) itemView.findViewById(R.id.camera_lin);
        }
    }
}
