/*
 * Lets the user write the text of a post, choose up to nine images, and send both to the server as
 * one multipart form. onCreateView binds the views, builds a display list from the selected image
 * paths and shows it in a grid through CardImageAdapter. The paths arrive through
 * setSelectedImages and are kept in static lists that every instance shares. uploadImages turns
 * each path into a File and compresses it to JPEG, then adds the user, token, group and text
 * fields and posts the body asynchronously with OkHttp. onDestroyView clears both static lists.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.progress.helper.ProgressHelper;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.ImageUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentSendCard#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentSendCard extends Fragment {

    /**
     * These fields are filled by FragmentSendCard$$ViewBinder when onCreateView calls
     * ButterKnife.bind, and set back to null in onDestroyView. Outside that span they are null.
     */
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_title_left_image)
    ImageButton ivTitleLeftImage;
    @Bind(R.id.tv_sendcontent)
    EditText tvSendcontent;
    @Bind(R.id.cv)
    CardView cv;


    @Bind(R.id.gridview)
    GridView gridview;


    @Bind(R.id.tv_sendbutton)
    TextView tvSendbutton;
    @Bind(R.id.ll_send)
    LinearLayout llSend;


    private ProgressBar progressBar;
    /**
     * refreshDisplayList derives remainingCount from this cap. For example, 4 selected images
     * leave 5.
     */
    static int maxImageCount = 9;
    static int remainingCount = maxImageCount;
    static boolean canAddMore = true;
    /**
     * Assigned by showProgressDialog. Each call replaces the previous dialog.
     */
    ProgressDialog progressDialog;
    int columnCount = 3;
    /**
     * Static, so the selection outlives one fragment instance until onDestroyView() clears it.
     */
    static ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * Holds the selected paths and, while fewer than nine are selected, one trailing add-item URI.
     * CardImageAdapter reads its rows from this list.
     */
    static ArrayList<String> displayImagePaths = new ArrayList<>();
    /**
     * It is static so that the static setSelectedImages can tell the current grid to redraw. It
     * stays null until the first onCreateView.
     */
    static CardImageAdapter cardAdapter;
    String groupId;
    /**
     * buildUploadParams rebuilds both of these at the start of every uploadImages call.
     */
    File[] imageFiles;
    ArrayList<KeyValuePair> formFields;
    /**
     * Field initializers run at construction, so these listeners hold this fragment before any of
     * its views exist.
     */
    View.OnClickListener sendClickListener = new SendCardClickListener(this);
    /**
     * The URL is read once, when the fragment is constructed.
     */
    String uploadUrl = ApiClient.getSendNoteUrl();
    DialogInterface.OnClickListener dialogListener = new SendCardDialogListener(this);

    /**
     * One client serves every instance. Connecting, reading and writing each time out after 10
     * seconds.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(10000, TimeUnit.MILLISECONDS).writeTimeout(10000, TimeUnit.MILLISECONDS).build();


    /**
     * The "groupid" key must match the one onCreate(Bundle) reads back.
     */
    public static FragmentSendCard newInstance(String groupId) {
        FragmentSendCard fragment = new FragmentSendCard();
        Bundle bundle = new Bundle();
        bundle.putString("groupid", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is created without newInstance there are no arguments, and groupId
        // stays null.
        if (getArguments() != null) {
            groupId = getArguments().getString("groupid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_send_card, container, false);
        // Binding has to come before initTitleBar and setAdapter, because both touch the bound
        // views.
        ButterKnife.bind(this, view);
        initTitleBar();
        // The display list is built before the adapter exists, so the first layout of the grid
        // already contains the add item.
        refreshDisplayList();
        cardAdapter = new CardImageAdapter();
        gridview.setAdapter(cardAdapter);
        llSend.setOnClickListener(sendClickListener);
        return view;
    }


    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("图片上传中");
        progressDialog.setMessage("请稍等..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    public void initTitleBar() {
        tvTitleCenter.setText("发帖");
        ivTitleLeftImage.setVisibility(View.VISIBLE);
        // The close listener is given this fragment, which is how it reaches the host.
        ivTitleLeftImage.setOnClickListener(new SendCardCloseListener(this));
    }

    // Below the limit, a trailing "add" item is appended after the selected images
    public static void refreshDisplayList() {
        // Example: 3 selected paths give 4 display entries (the 3 images, then the add URI) and
        // remainingCount 6. 9 selected give 9 entries, canAddMore false and remainingCount 0.
        int selectedCount = selectedImagePaths.size();
        displayImagePaths.clear();
        // The empty case ends up like the under-limit case: the display list holds only the add
        // URI.
        if (selectedCount == 0) {
            displayImagePaths.addAll(selectedImagePaths);
            displayImagePaths.add("res://com.dalvitra.iyiqi/2130837581");
            canAddMore = true;
        } else if (selectedCount < 9) {
            displayImagePaths.addAll(selectedImagePaths);
            displayImagePaths.add("res://com.dalvitra.iyiqi/2130837581");
            canAddMore = true;
        } else {
            displayImagePaths.addAll(selectedImagePaths);
            canAddMore = false;
        }
        // remainingCount is computed from the selected list, not the display list, so the add item
        // is not counted.
        remainingCount = maxImageCount - selectedImagePaths.size();
    }

    public static void setSelectedImages(ArrayList<String> selectedImages) {
        // The caller's list object is kept, not copied, so onDestroyView() later clears that same object.
        selectedImagePaths = selectedImages;
        // After the new list is swapped in, the display list is rebuilt. The adapter is notified
        // only if onCreateView has already created one.
        refreshDisplayList();
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, so nothing that touches them may run after this
        // point.
        ButterKnife.unbind(this);
        // Emptying the static lists here means the next instance starts with no selection.
        if (selectedImagePaths != null)
            selectedImagePaths.clear();
        if (displayImagePaths != null)
            displayImagePaths.clear();
    }

    private void buildUploadParams(ArrayList<String> filePathList) {
        imageFiles = new File[filePathList.size()];
        for (int i = 0; i < imageFiles.length; i++) {
            imageFiles[i] = new File("/" + filePathList.get(i).split("///")[1]);
        }
        formFields = new ArrayList<>();
        // userid and the stored token are read from preferences with empty-string defaults. The
        // token is sent under the key openid.
        formFields.add(new KeyValuePair("userid", PreferencesUtils.getValue(getActivity(), "userid", "").toString()));
        formFields.add(new KeyValuePair("openid", PreferencesUtils.getValue(getActivity(), "token", "").toString()));
        formFields.add(new KeyValuePair("groupid", groupId));
        // The content sent is whatever text is in the edit box when the upload starts.
        formFields.add(new KeyValuePair("content", tvSendcontent.getText().toString()));

    }

    /**
     * The form lists the images first, as pic[0], pic[1] and so on, and then the text fields. The
     * call is sent asynchronously: this method returns before the server replies, and the outcome
     * is delivered to SendCardCallback.
     */
    void uploadImages(ArrayList<String> filePathList) {
        buildUploadParams(filePathList);

        SendCardProgressListener progressListener = new SendCardProgressListener(this);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        /**
         * 压缩图片
         */
        if (imageFiles != null) {
            for (int i = 0, length = imageFiles.length; i < length; i++) {
                byte[] bytes = ImageUtils.compressImageToJpeg(imageFiles[i].getPath());
                // If any image cannot be compressed, a toast is shown and nothing is sent, not
                // even the text fields.
                if (bytes == null) {
                    Toast.makeText(getActivity(), "图片出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each part is named by its index and carries the file's name. The body is created
                // with no media type.
                builder.addFormDataPart("pic[" + i + "]", imageFiles[i].getName(), RequestBody.create(null, ImageUtils.compressImageToJpeg(imageFiles[i].getPath())));
            }
        }

        if (formFields != null) {
            for (KeyValuePair kvp : formFields) {
                builder.addFormDataPart(kvp.key, kvp.value);
            }
        }

        MultipartBody body = builder.build();
        // ProgressHelper wraps the body together with progressListener before it is posted to
        // uploadUrl.
        Request request = new Request.Builder().url(uploadUrl).post(ProgressHelper.wrapRequestBody(body, progressListener)).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new SendCardCallback(this));
    }

    /**
     * Supplies displayImagePaths to the grid. The add item gets one click listener, and every
     * selected image gets another that reads the image's position from a tag.
     */
    class CardImageAdapter extends BaseAdapter {
        final FragmentSendCard sendCardFragment = FragmentSendCard.this;

        @Override
        public int getCount() {
            return displayImagePaths.size();
        }

        @Override
        public Object getItem(int i) {
            return displayImagePaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call.
            View contentView = View.inflate(getActivity(), R.layout.send_card_item, null);
            SimpleDraweeView iv = (SimpleDraweeView) contentView.findViewById(R.id.im_image);
            // A position counts as the add item when it is the last entry while fewer than nine
            // images are selected, or when the display list has a single entry. For example, 2
            // selected give 3 entries: position 2 gets the add listener, and positions 0 and 1 get
            // the image listener.
            if ((selectedImagePaths.size() < 9 && position == displayImagePaths.size() - 1)
                    || displayImagePaths.size() == 1
                    || (selectedImagePaths.size() == 8 && position == 9)) {

                ImageLoader.loadImage(iv, Uri.parse(displayImagePaths.get(position)));
                iv.setOnClickListener(addClickListener);
            } else {
                ImageLoader.loadImage(iv, Uri.parse(displayImagePaths.get(position)));
                // The position is stored under tag_currentPosition so the shared image listener
                // can tell which picture was tapped.
                iv.setTag(R.id.tag_currentPosition, position);
                iv.setOnClickListener(imageClickListener);
            }
            return contentView;
        }

        /**
         * Both listeners are created once per adapter, so every row shares them.
         */
        View.OnClickListener imageClickListener = new SendCardPhotoClickListener(this);


        View.OnClickListener addClickListener = new SendCardAddPhotoListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
