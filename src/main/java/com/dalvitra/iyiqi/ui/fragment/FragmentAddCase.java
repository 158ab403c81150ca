/*
 * Lets the user pick up to nine photos shown in a grid, enter a title, category, description,
 * price and options, and send it all as one multipart POST. Photo state lives in static lists:
 * selectedPaths holds the chosen photos, and refreshDisplayList builds displayPaths from it. While
 * fewer than nine are chosen, displayPaths ends with an add tile, and the grid adapter shows
 * displayPaths. Description and price arrive as a CaseInstruction event on the main thread. For
 * that, the fragment registers with EventBus in onCreateView and unregisters in onDestroyView,
 * which also clears the static lists. uploadImages turns paths into files and form fields and
 * compresses each image to JPEG. It then sends the request through one shared OkHttp client with a
 * body wrapped for progress.
 */
package com.dalvitra.iyiqi.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.entity.eventbus.CaseInstruction;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.progress.helper.ProgressHelper;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.ImageUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAddCase extends Fragment {

    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.iv_title_left_image)
    ImageButton ivTitleLeftImage;
    @Bind(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @Bind(R.id.gridview)
    GridView gridview;

    @Bind(R.id.tv_sendcontent)
    EditText tvSendcontent;
    @Bind(R.id.rl_works)
    RelativeLayout rlWorks;
    @Bind(R.id.iv_buy)
    ImageView ivBuy;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.ll_buy)
    LinearLayout llBuy;
    @Bind(R.id.iv_nobuy)
    ImageView ivNobuy;
    @Bind(R.id.tv_nobuy)
    TextView tvNobuy;
    @Bind(R.id.ll_nobuy)
    LinearLayout llNobuy;
    @Bind(R.id.rl_)
    RelativeLayout rl;
    @Bind(R.id.iv_customization)
    ImageView ivCustomization;
    @Bind(R.id.tv_customization)
    TextView tvCustomization;
    @Bind(R.id.ll_customization)
    LinearLayout llCustomization;
    @Bind(R.id.iv_nocustomization)
    ImageView ivNocustomization;
    @Bind(R.id.tv_nocustomization)
    TextView tvNocustomization;
    @Bind(R.id.ll_nocustomization)
    LinearLayout llNocustomization;
    @Bind(R.id.rl_customization)
    RelativeLayout rlCustomization;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_instruction)
    RelativeLayout rlInstruction;
    @Bind(R.id.tv_shoumingshow)
    TextView tvShoumingshow;
    @Bind(R.id.tv_moneyshow)
    TextView tvMoneyshow;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    @Bind(R.id.tvOptions)
    TextView tvOptions;
    /**
     * Static so the static updateSelectedPaths can refresh the grid. It is replaced each time a
     * view is created.
     */
    static PhotoGridAdapter photoAdapter;
    View rootView;
    int spanCount = 3;
    static int maxPhotos = 9;
    /**
     * Recomputed by refreshDisplayList as maxPhotos minus the number selected.
     */
    static int remainingSlots = 9;
    private List<String> pathList = new ArrayList<>();
    private boolean submitting = false;
    private int selectedIndex = 0;

    /**
     * True whenever displayPaths ends with the add tile.
     */
    static boolean showAddButton = true;
    //存放已经选择好的图片的路径
    static ArrayList<String> selectedPaths = new ArrayList<>();
    //存放现在应该显示的list
    static ArrayList<String> displayPaths = new ArrayList<>();
    private ArrayAdapter<String> spinnerAdapter;
    ProgressDialog progressDialog;
    File[] imageFiles;
    private static final String[] categories = {"艺术品类", "艺术服务类"};
    private ProgressBar progressBar;
    String category = "";
    String message = "";
    String saleOption = "可出售";
    String customOption = "可定制";
    String price = "";
    String address = "";
    ArrayList<KeyValuePair> formFields;
    OptionsPickerView pickerView;
    /**
     * These listeners are built during field initialization, before any view exists, so they may
     * touch views only once clicked.
     */
    View.OnClickListener submitListener = new AddCaseSubmitListener(this);
    View.OnClickListener buyListener = new AddCaseSaleTypeListener(this);
    View.OnClickListener noBuyListener = new NoBuyClickListener(this);
    View.OnClickListener customizationListener = new CustomizationClickListener(this);
    View.OnClickListener noCustomizationListener = new NoCustomizationClickListener(this);
    View.OnClickListener instructionListener = new InstructionClickListener(this);
    View.OnClickListener priceListener = new PriceClickListener(this);
    /**
     * The upload URL is read once, when the fragment is constructed.
     */
    String serverUrl = ApiClient.getSendWorkUrl();
    DialogInterface.OnClickListener dialogListener = new AddCaseDialogListener(this);

    /**
     * Units are milliseconds: each timeout is 10 seconds.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .build();

    /**
     * The arguments Bundle is empty, and onCreate reads nothing from it.
     */
    public static FragmentAddCase newInstance() {
        FragmentAddCase fragment = new FragmentAddCase();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_case, container, false);
        // Must run before initTitleBar and the listener setup, because both use the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        initTitleBar();
        // Run before the adapter is created so the grid starts with displayPaths filled, including
        // the add tile.
        refreshDisplayList();
        photoAdapter = new PhotoGridAdapter();
        gridview.setAdapter(photoAdapter);
        tvBuy.setOnClickListener(buyListener);
        tvNobuy.setOnClickListener(noBuyListener);
        tvCustomization.setOnClickListener(customizationListener);
        tvNocustomization.setOnClickListener(noCustomizationListener);
        rlWorks.setOnClickListener(new AddCaseTypeClickListener(this));
        rlInstruction.setOnClickListener(instructionListener);
        rlPrice.setOnClickListener(priceListener);
        rlAddress.setOnClickListener(new AddCaseOptionsClickListener(this));

        // Needs the @Subscribe method below. Unregistering happens in onDestroyView, matching this
        // call.
        EventBus.getDefault().register(this);

        return rootView;
    }

    public void initTitleBar() {
        tvTitleCenter.setText("添加作品");
        ivTitleLeftImage.setVisibility(View.VISIBLE);
        // The left button and the right 完成 text get their handlers here. The right one submits
        // through submitListener.
        ivTitleLeftImage.setOnClickListener(new AddCaseCloseListener(this));
        tvTitleRightText.setVisibility(View.VISIBLE);
        tvTitleRightText.setText("完成");
        tvTitleRightText.setOnClickListener(submitListener);
    }


    /**
     * selectedPaths now refers to the caller's list, not a copy. Later changes by the caller show
     * up here, and onDestroyView clears that same list.
     */
    public static void updateSelectedPaths(ArrayList<String> paths) {
        selectedPaths = paths;
        refreshDisplayList();
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: with 3 selected, displayPaths holds those 3 plus the add-tile URI, and
     * remainingSlots is 6. With 9 or more, displayPaths holds only the photos, showAddButton is
     * false, and remainingSlots is 0 or below. The zero case and the one-to-eight case give the
     * same result.
     */
    public static void refreshDisplayList() {
        int currentSelected = selectedPaths.size();
        displayPaths.clear();
        if (currentSelected == 0) {
            displayPaths.addAll(selectedPaths);
            displayPaths.add("res://com.dalvitra.iyiqi/2130837581");
            showAddButton = true;
        } else if (currentSelected >= 9) {
            displayPaths.addAll(selectedPaths);
            showAddButton = false;
        } else {
            displayPaths.addAll(selectedPaths);
            displayPaths.add("res://com.dalvitra.iyiqi/2130837581");
            showAddButton = true;
        }
        remainingSlots = maxPhotos - selectedPaths.size();
    }

    /**
     * Inner class, so the add and delete listeners can reach the enclosing fragment through
     * addCaseFragment.
     */
    class PhotoGridAdapter extends BaseAdapter {

        final FragmentAddCase addCaseFragment = FragmentAddCase.this;

        View.OnClickListener deleteListener = new DeletePhotoClickListener(this);
        View.OnClickListener addListener = new AddPhotoClickListener(this);

        @Override
        public int getCount() {
            return displayPaths.size();
        }

        @Override
        public Object getItem(int i) {
            return displayPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        /**
         * Cell roles: with 2 selected, displayPaths has 3 entries, cell 2 gets the add listener,
         * and cells 0 and 1 get the delete listener. A grid with a single cell always treats it as
         * the add tile.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(getActivity(), R.layout.add_case_item, null);
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.im_image);
            // 最后一格为添加按钮
            if (selectedPaths.size() < 9 && i == displayPaths.size() - 1
                    || displayPaths.size() == 1
                    || selectedPaths.size() == 8 && i == 9) {
                ImageLoader.loadImage(imageView, Uri.parse(displayPaths.get(i)));
                imageView.setOnClickListener(addListener);
            } else {
                ImageLoader.loadImage(imageView, Uri.parse(displayPaths.get(i)));
                // The cell's position is stored under tag_currentPosition so the shared delete
                // listener can tell which photo was tapped.
                imageView.setTag(R.id.tag_currentPosition, i);
                imageView.setOnClickListener(deleteListener);
            }
            return view;
        }
    }

    /**
     * Each call builds a new dialog and overwrites progressDialog, so only the latest dialog stays
     * reachable through it.
     */
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("图片上传中");
        progressDialog.setMessage("请稍等..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * An empty message or price keeps the earlier value and label. getMsg and getPrice must not
     * return null, since isEmpty is called on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainBus(CaseInstruction textMsg) {
        if (!textMsg.getMsg().isEmpty()) {
            message = textMsg.getMsg();
            tvShoumingshow.setText(message);
        }
        if (!textMsg.getPrice().isEmpty()) {
            price = textMsg.getPrice();
            tvMoneyshow.setText(price);

        }
    }

    private void prepareUploadData(ArrayList<String> paths) {
        int imageSize = paths.size();
        imageFiles = new File[imageSize];
        for (int i = 0; i < imageSize; i++) {
            imageFiles[i] = new File("/" + paths.get(i).split("///")[1]);
        }

        formFields = new ArrayList<>();
        // The stored token is sent under the key openid. Missing preferences are sent as empty
        // strings.
        formFields.add(new KeyValuePair("userid", PreferencesUtils.getValue(getActivity(), "userid", "").toString()));
        formFields.add(new KeyValuePair("openid", PreferencesUtils.getValue(getActivity(), "token", "").toString()));
        formFields.add(new KeyValuePair("title", tvSendcontent.getText().toString()));
        formFields.add(new KeyValuePair("leimu", category));
        formFields.add(new KeyValuePair("content", message));
        // Only customOption is sent, under the key type. saleOption does not appear in the form.
        formFields.add(new KeyValuePair("type", customOption));
        formFields.add(new KeyValuePair("price", price));
        formFields.add(new KeyValuePair("add", address));
    }

    /**
     * Image parts are named pic[0], pic[1] and so on, in path order, with each file's name as the
     * filename. The form fields come after them.
     */
    void uploadImages(ArrayList<String> paths) {
        prepareUploadData(paths);
        AddCaseProgressListener listener = new AddCaseProgressListener(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imageFiles != null) {
            for (int i = 0; i < imageFiles.length; i++) {
                // A null compression result shows a toast and returns before any request is built,
                // so one bad image stops the whole upload.
                if (ImageUtils.compressImageToJpeg(imageFiles[i].getPath()) == null) {
                    Toast.makeText(getActivity(), "图片出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The part is created with a null media type, and its bytes are the compressed
                // JPEG, not the original file.
                RequestBody imageBody = RequestBody.create(null, ImageUtils.compressImageToJpeg(imageFiles[i].getPath()));
                String key = "pic[" + i + "]";
                builder.addFormDataPart(key, imageFiles[i].getName(), imageBody);
            }
        }
        if (formFields != null) {
            for (KeyValuePair mapKey : formFields) {
                builder.addFormDataPart(mapKey.key, mapKey.value);
            }
        }
        MultipartBody requestBody = builder.build();
        // The body is wrapped so the listener receives write progress while the request is sent.
        Request request = new Request.Builder().url(serverUrl).post(ProgressHelper.wrapRequestBody(requestBody, listener)).build();
        // enqueue runs the call off the calling thread, and AddCaseCallback receives the result or
        // failure.
        httpClient.newCall(request).enqueue(new AddCaseCallback(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views before the static lists are cleared and the fragment unregisters.
        ButterKnife.unbind(this);
        if (selectedPaths != null) {
            // The lists are static, so clearing them here keeps the next instance from starting
            // with these photos.
            selectedPaths.clear();
        }
        if (displayPaths != null) {
            displayPaths.clear();
        }
        EventBus.getDefault().unregister(this);
    }
}
