package com.dalvitra.iyiqi.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.progress.helper.ProgressHelper;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.ImageUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RecruitAcivity extends BaseActivity {

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @Bind(R.id.et_content)
    EditText etContent;


    ArrayList<String> imagePaths = new ArrayList<String>();
    int maxPickSize = 1;
    int spanCount = 3;
    private ProgressBar progressBar;
    /**
     * Each showProgressDialog call creates a new dialog and overwrites this reference.
     */
    ProgressDialog progressDialog;

    /**
     * Both listeners are built once per instance and hold this activity.
     */
    View.OnClickListener imageClickListener = new RecruitImagePickClickListener(this);
    View.OnClickListener checkClickListener = new RecruitAdvertClickListener(this);
    // 上传用的 OkHttp 客户端，超时均为 10000 毫秒
    private static final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build();

    /**
     * prepareFormData rebuilds imageFiles and formParams on every uploadImages call, and
     * uploadImages then reads them back.
     */
    File[] imageFiles;
    ArrayList<KeyValuePair> formParams;
    /**
     * Read once when the instance is created; uploadImages posts to this value.
     */
    String uploadUrl = ApiClient.getAdverUrl();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showBackButton();
        setTitleText("招聘管理");
        // The placeholder and the image view share one listener, so tapping either does the same
        // thing.
        ivImage.setOnClickListener(imageClickListener);
        sdvImg.setOnClickListener(imageClickListener);
        tvCheck.setOnClickListener(checkClickListener);
        initTitleViews();
    }

    public void initTitleViews() {
        setRightText("完成", getResources().getColor(R.color.white), new RecruitSubmitClickListener(this));
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**选择多张图片后返回的数据*/
        // Only a picker result replaces the selection, so a cancelled pick keeps the earlier one.
        if (resultCode==RESULT_OK){
            // Only results for PICK_REQUEST_CODE carry the picked list, under the "data" extra.
            if (requestCode==PickConfig.PICK_REQUEST_CODE){
                // Cleared first so a new pick replaces the earlier selection rather than adding to
                // it.
                imagePaths.clear();
                ArrayList<String> list = data.getStringArrayListExtra("data");
                int size = list.size();

                for (int j=0;j<size;j++){
                    String path="file://"+list.get(j);
                    imagePaths.add(path);
                }
                // The placeholder is hidden, and only the first picked image is shown in sdvImg.
                ivImage.setVisibility(View.GONE);
                ImageLoader.loadImage(sdvImg, Uri.parse(imagePaths.get(0)));
            }
        }
    }

    /**
     * 显示图片上传中的对话框
     */
    public void showProgressDialog() {
        // Built on the context field from BaseActivity and shown as an indeterminate spinner.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("图片上传中");
        progressDialog.setMessage("请稍等..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void prepareFormData(ArrayList<String> imagePaths) {
        int size = imagePaths.size();
        imageFiles = new File[size];
        for (int i = 0; i < size; i++) {
            String path = imagePaths.get(i);
            String[] split = path.split("///");
            String exactPath = "/" + split[1];//重新拼接
            File file = new File(exactPath);
            imageFiles[i] = file;
        }
        formParams = new ArrayList<KeyValuePair>();
        formParams.add(new KeyValuePair("userid", PreferencesUtils.getValue(this,"userid","").toString()));
        formParams.add(new KeyValuePair("openid", PreferencesUtils.getValue(this,"token","").toString()));
        // Read at upload time, so the content is whatever the field holds when uploadImages runs.
        formParams.add(new KeyValuePair("content", etContent.getText().toString()));
    }

    /**
     * 上传图片和文字
     *
     * @param imagePaths file://xxxxxx
     */
    void uploadImages(ArrayList<String> imagePaths) {
        // Must run first: it fills imageFiles and formParams, which the two loops below read.
        prepareFormData(imagePaths);
        RecruitProgressListener progressListener = new RecruitProgressListener(this);
        okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM);
        okhttp3.MultipartBody requestBody = null;
        if (imageFiles != null) {
            for (int i = 0; i < imageFiles.length; i++) {
                // Compression runs twice per image, once as this check and once for the bytes
                // sent. A null result stops the whole upload with a toast before any request is
                // made.
                if (ImageUtils.compressImageToJpeg(imageFiles[i].getPath()) == null) {
                    Toast.makeText(context, "图片出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parts are named pic[0], pic[1] and so on in list order. Each carries the
                // original file name and gets no content type, because create is given a null
                // media type.
                multipartBuilder.addFormDataPart("pic[" + i + "]", imageFiles[i].getName(),
                        okhttp3.RequestBody.create(null, ImageUtils.compressImageToJpeg(imageFiles[i].getPath())));
            }
        }
        if (formParams != null) {
            // Text fields are added after the images, in the order userid, openid, content.
            for (KeyValuePair kv : formParams) {
                String key = kv.key;
                String value = kv.value;
                multipartBuilder.addFormDataPart(key, value);
            }
        }

        requestBody = multipartBuilder.build();
        // 请求体包上上传进度监听
        okhttp3.Request request = new okhttp3.Request.Builder().url(this.uploadUrl)
                .post(ProgressHelper.wrapRequestBody(requestBody, progressListener)).build();
        // The call is enqueued, so this method returns at once. The response and any failure go to
        // RecruitHttpCallback, which gets the same progress listener that wraps the body.
        httpClient.newCall(request).enqueue(new RecruitHttpCallback(this, progressListener));
    }


}
