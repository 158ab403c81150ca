/*
 * Lets a personal user view and replace the front and back images of an identity document.
 * initData reads the existing paths from the "image" extra and shows the first two in ivImage1 and
 * ivImage2. Each image gets its own click listener. A picked image comes back through
 * onActivityResult, which stores it in frontPath or backPath according to pendingSlot and displays
 * it. Saving is handled by UploadPersonalConfirmListener.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.wq.photo.widget.PickConfig;

import java.util.ArrayList;

public class UploadIdentityPersonalActivity extends BaseActivity{
    @Bind(R.id.iv_image1)
    SimpleDraweeView ivImage1;
    @Bind(R.id.iv_image2)
    SimpleDraweeView ivImage2;
    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_personal_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imagePaths =  getIntent().getStringArrayListExtra("image");
        setTitleText("身份信息");
        showBackButton();
        setRightText("保存",  getResources().getColor(R.color.white), new UploadPersonalConfirmListener(this));
        ivImage1.setOnClickListener(new PersonalPhotoPickOneListener(this));
        ivImage2.setOnClickListener(new PersonalPhotoPickTwoListener(this));
        // Index 0 is taken as the front and index 1 as the back, so a non-empty list is expected
        // to hold both.
        if(imagePaths.size()>0){
            frontPath=imagePaths.get(0);
            backPath=imagePaths.get(1);
            ImageLoader.loadImage(ivImage1,   Uri.parse(frontPath));
            ImageLoader.loadImage(ivImage2,   Uri.parse(backPath));
        }
    }

    String frontPath;
    String backPath;
    ArrayList<String> imagePaths=new ArrayList<>();
    /**
     * 1 sends the next pick to the front and 2 to the back; other values leave results unused.
     */
    int pendingSlot;
    int maxPickSize=1;
    int spanCount=3;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> lists = data.getStringArrayListExtra("data");
            int count = lists.size();
            for (int i = 0; i < count; i++) {
                String path = "file://" + lists.get(i);
                switch (pendingSlot){
                    case 1:
                        frontPath=path;
                        ImageLoader.loadImage(ivImage1, Uri.parse(path));
                        break;
                    case 2:
                        backPath=path;
                        ImageLoader.loadImage(ivImage2, Uri.parse(path));
                        break;

                }
            }
        }
    }
    @Override
    public void onViewClick(View v) {

    }
}
