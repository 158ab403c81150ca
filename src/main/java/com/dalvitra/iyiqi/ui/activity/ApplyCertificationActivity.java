/*
 * Collects certification requests on two pager tabs, one for artists and one for companies, and
 * posts the chosen one as a multipart form. initData builds the tab titles and both page views,
 * binds each page's EditTexts, then attaches an adapter that serves those fixed views. Picked
 * images arrive through onActivityResult into artistImages or companyImages. A submit method
 * checks the images and text, copies the text into shared fields, shows a spinner and starts a
 * worker thread. uploadForm turns the image paths and shared fields into form parts through
 * prepareParams and enqueues the request on a static OkHttp client.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.progress.helper.ProgressHelper;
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

public class ApplyCertificationActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;
    /**
     * Both lists are filled in the same order, artist at index 0 and company at index 1, so a
     * position means the same page in each.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    private View artistPage;
    private View companyPage;
    EditText etArtistContact;
    EditText etArtistAddress;
    EditText etArtistInfo;
    EditText etSchool;
    EditText etArtCategories;
    EditText etCompanyName;
    EditText etCompanyInfo;
    EditText etCompanyArtCategories;
    EditText etCompanyContact;
    EditText etCompanyAddress;
    /**
     * Chooses the form in prepareParams: 0 means the artist form and any other value the company
     * form. initData sets it to 0.
     */
    int tabIndex;
    /**
     * A result with request code 8 replaces artistImages and one with code 9 replaces
     * companyImages; other codes are ignored.
     */
    int artistImageRequestCode = 8;
    int companyImageRequestCode = 9;
    /**
     * Read once when the activity object is constructed; every upload posts to this value.
     */
    String uploadUrl = ApiClient.getUserInfoUrl();

    /**
     * Static, so one client serves all instances; each connect, read and write step gives up after
     * 10 000 ms.
     */
    private static final OkHttpClient httpClient  = new OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000,TimeUnit.MILLISECONDS)
            .writeTimeout(10000,TimeUnit.MILLISECONDS)
            .build();
    DialogInterface.OnClickListener dialogClickListener = new DismissFinishListener(this);
    ProgressDialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Shared between a submit method and prepareParams. The submit method fills them from the page
     * being sent and prepareParams reads them back as form values, so they hold only the latest
     * submission.
     */
    String inputName;
    String inputInfo;
    String artCategory;
    String contactInfo;
    String address;
    File[] imageFiles;
    /**
     * Both are rebuilt by prepareParams on each upload.
     */
    ArrayList<KeyValuePair> formParams;
    /**
     * Start empty, so the submit checks reject a form until an image has been picked.
     */
    ArrayList<String> companyImages = new ArrayList<>();
    ArrayList<String> artistImages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabIndex = 0;
        setTitleText(getString(R.string.title_apply_authentication));
        showBackButton();
        setRightText(getString(R.string.right_finish), getResources().getColor(R.color.white), new ApplyStepClickListener(this));
        // Must run before the adapter is built: it fills tabTitles and, through initPages,
        // pageViews, and setAdapter reads the page count right away.
        initTitleViews();
        TabPagerAdapter adapter = new TabPagerAdapter(pageViews);
        vpView.setAdapter(adapter);
        vpView.addOnPageChangeListener(pageChangeListener);
        // Links tab selection to paging; getPageTitle serves the same tabTitles strings, so the
        // labels match the tabs added in initTitleViews.
        tabs.setupWithViewPager(vpView);
        tabs.setTabsFromPagerAdapter(adapter);
    }

    public void initTitleViews() {
        tabTitles.add(getString(R.string.artist_authentication));
        tabTitles.add(getString(R.string.ompany_authentication));
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.addTab(tabs.newTab().setText(tabTitles.get(0)));
        tabs.addTab(tabs.newTab().setText(tabTitles.get(1)));
        tabs.setSelectedTabIndicatorHeight(5);
        initPages();
    }

    public void initPages() {
        // Inflated with no parent, so the adapter can later add these views to the pager's
        // container.
        artistPage = inflater.inflate(R.layout.apply_certification_1, null);
        companyPage = inflater.inflate(R.layout.apply_certification_2, null);
        pageViews.add(artistPage);
        pageViews.add(companyPage);
        bindArtistViews();
        bindCompanyViews();
    }

    public void bindArtistViews() {
        // Both pages give the image row the id rl_corporate. Each lookup is scoped to its own page
        // view, so the shared ids do not collide.
        RelativeLayout layout = (RelativeLayout) artistPage.findViewById(R.id.rl_corporate);
        layout.setOnClickListener(new PersonalIdentityClickListener(this));
        etSchool = (EditText) artistPage.findViewById(R.id.et_school);
        etArtistInfo = (EditText) artistPage.findViewById(R.id.et_info);
        etArtCategories = (EditText) artistPage.findViewById(R.id.et_art_categories);
        etArtistContact = (EditText) artistPage.findViewById(R.id.et_contact_information);
        etArtistAddress = (EditText) artistPage.findViewById(R.id.et_add);
    }

    final void submitArtistForm() {
        // The image check comes first, so a null or empty list shows its own toast before any text
        // is read.
        if (artistImages == null || artistImages.isEmpty()) {
            showToast(getString(R.string.toast_adentity_choice));
            return;
        }
        // On the artist page inputName holds the school text, which is later sent as "school".
        inputName = etSchool.getText().toString();
        inputInfo = etArtistInfo.getText().toString();
        artCategory = etArtCategories.getText().toString();
        contactInfo = etArtistContact.getText().toString();
        address = etArtistAddress.getText().toString();
        // Only zero-length text counts as missing; text is not trimmed, so a field holding only
        // spaces passes.
        if (inputName.isEmpty() || inputInfo.isEmpty() || artCategory.isEmpty() || contactInfo.isEmpty() || address.isEmpty()) {
            showToast(getString(R.string.toast_not_complete));
            return;
        }
        showProgressDialog();
        new Thread(new PersonalImagesRunnable(this)).start();
    }

    /**
     * Same checks as submitArtistForm, but against companyImages and the company page; inputName
     * comes from the company name field.
     */
    final void submitCompanyForm() {
        if (companyImages == null || companyImages.isEmpty()) {
            showToast(getString(R.string.toast_please_choice_business));
            return;
        }
        inputName = etCompanyName.getText().toString();
        inputInfo = etCompanyInfo.getText().toString();
        artCategory = etCompanyArtCategories.getText().toString();
        contactInfo = etCompanyContact.getText().toString();
        address = etCompanyAddress.getText().toString();
        if (inputName.isEmpty() || inputInfo.isEmpty() || artCategory.isEmpty() || contactInfo.isEmpty() || address.isEmpty()) {
            showToast(getString(R.string.toast_not_complete));
            return;
        }
        showProgressDialog();
        new Thread(new CorporateImagesRunnable(this)).start();
    }

    public void bindCompanyViews() {
        RelativeLayout layout = (RelativeLayout) companyPage.findViewById(R.id.rl_corporate);
        layout.setOnClickListener(new CorporateIdentityClickListener(this));
        etCompanyName = (EditText) companyPage.findViewById(R.id.et_name);
        etCompanyInfo = (EditText) companyPage.findViewById(R.id.et_info);
        etCompanyArtCategories = (EditText) companyPage.findViewById(R.id.et_art_categories);
        etCompanyContact = (EditText) companyPage.findViewById(R.id.et_contact_information);
        etCompanyAddress = (EditText) companyPage.findViewById(R.id.et_add);
    }

    @Override
    public void onViewClick(View view) {
    }

    public void showProgressDialog() {
        // Each call creates a new dialog and replaces the one held in progressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.image_uping);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void prepareParams(ArrayList<String> fileNames) {
        int size = fileNames.size();
        imageFiles = new File[size];
        String imagePath;
        if (tabIndex == 0) {
            for (int i = 0; i < size; i++) {
                // Keeps the text between the first and second "///" and prefixes "/", so
                // "a///b/c.jpg" becomes "/b/c.jpg". A string without "///" splits into one
                // element, and index 1 throws ArrayIndexOutOfBoundsException.
                imagePath = "/" + fileNames.get(i).split("///")[1];
                imageFiles[i] = new File(imagePath);
            }
        } else {
            for (int i = 0; i < size; i++) {
                imagePath = "/" + fileNames.get(i).split("///")[1];
                imageFiles[i] = new File(imagePath);
            }
        }

        formParams = new ArrayList<>();
        // Uses the same preference keys that BindingActivity.saveRegisterResult writes; the stored
        // token is sent under the name openid.
        KeyValuePair userIdPair = new KeyValuePair("userid", PreferencesUtils.getValue(context, "userid", "").toString());
        KeyValuePair tokenPair = new KeyValuePair("openid", PreferencesUtils.getValue(context, "token", "").toString());
        // The integers are added before concatenation: tabIndex 0 gives 0 + 1 = 1 and then "1";
        // tabIndex 1 gives "2".
        KeyValuePair typePair = new KeyValuePair("type", tabIndex + 1 + "");
        KeyValuePair addPair = new KeyValuePair("add", address);
        KeyValuePair contactPair = new KeyValuePair("contact", contactInfo);
        KeyValuePair artPair = new KeyValuePair("art", artCategory);
        formParams.add(userIdPair);
        formParams.add(tokenPair);
        formParams.add(typePair);
        formParams.add(addPair);
        formParams.add(contactPair);
        formParams.add(artPair);

        // Only the last two keys depend on the type: the artist form sends content and school, the
        // company form companyinfo and companyname, both from inputInfo and inputName.
        if (tabIndex == 0) {
            KeyValuePair infoPair = new KeyValuePair("content", inputInfo);
            KeyValuePair namePair = new KeyValuePair("school", inputName);
            formParams.add(infoPair);
            formParams.add(namePair);
        } else {
            KeyValuePair infoPair = new KeyValuePair("companyinfo", inputInfo);
            KeyValuePair namePair = new KeyValuePair("companyname", inputName);
            formParams.add(infoPair);
            formParams.add(namePair);
        }
    }

    /**
     * Builds one multipart POST: each image becomes a part named pic[0], pic[1] and so on, holding
     * its compressed JPEG, followed by one plain part per formParams entry.
     */
    void uploadForm(ArrayList<String> fileNames) {
        prepareParams(fileNames);

        CertificationUploadProgressListener listener = new CertificationUploadProgressListener(this);
        MultipartBody.Builder formbodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imageFiles != null) {
            int length = imageFiles.length;
            for (int i = 0; i < length; i++) {
                // A null compression result stops the whole upload with a toast; parts built so
                // far are dropped and no request is sent.
                if (ImageUtils.compressImageToJpeg(imageFiles[i].getPath()) == null) {
                    showToast(getString(R.string.toast_image_error));
                    return;
                }
                formbodyBuilder.addFormDataPart("pic[" + i + "]", imageFiles[i].getName(), RequestBody.create(null, ImageUtils.compressImageToJpeg(imageFiles[i].getPath())));
            }
        }
        if (formParams != null) {
            for (KeyValuePair pair : formParams) {
                formbodyBuilder.addFormDataPart(pair.key, pair.value);
            }
        }
        MultipartBody formBodyPost = formbodyBuilder.build();
        // The body goes through ProgressHelper together with the listener, which is created with
        // this activity.
        Request request = new Request.Builder().url(uploadUrl).post(ProgressHelper.wrapRequestBody(formBodyPost, listener)).build();
        // enqueue returns at once; OkHttp runs the call on its own thread and reports success or
        // failure to ApplyCertificationCallback there.
        httpClient.newCall(request).enqueue(new ApplyCertificationCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces a list, so a cancelled picker keeps earlier picks. A missing
        // "image" extra sets the list to null, which the submit checks treat as no images.
        if (resultCode == Activity.RESULT_OK && requestCode == artistImageRequestCode) {
            artistImages = data.getStringArrayListExtra("image");
        } else if (resultCode == Activity.RESULT_OK && requestCode == companyImageRequestCode) {
            companyImages = data.getStringArrayListExtra("image");
        }
    }

    /**
     * Field initializers run at construction, so this listener exists before initData registers
     * it, even though it is declared after that method.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Serves the two prebuilt page views instead of creating new views per position.
     */
    class TabPagerAdapter extends PagerAdapter {

        private List<View> pages;

        public TabPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object arg1) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View object is added back each time its position is shown, so text typed
            // into its EditTexts survives paging.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in pages for reuse.
            container.removeView(pages.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes tabTitles directly, which relies on one title per page in the
            // same order.
            return tabTitles.get(position);
        }
    }
}
