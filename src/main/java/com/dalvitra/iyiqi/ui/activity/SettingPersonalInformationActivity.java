/*
 * Screen for editing the signed-in user's profile. It loads the current profile through ApiClient
 * using the userid and token from preferences. The user can pick male or female, a birthday from a
 * date picker and a cropped head image, or open RegisterActivity to change the password. The
 * choices are kept in the fields gender, calendar and headImagePath. uploadPersonalInfo reads
 * headImagePath and formFields to build a multipart form POST to uploadUrl, sent asynchronously on
 * one shared OkHttpClient, with the body wrapped so UploadProgressListener can follow the upload.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yalantis.ucrop.UCrop;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.base.BaseActivity;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.KeyValuePair;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.ui.view.progress.helper.ProgressHelper;
import com.dalvitra.iyiqi.utils.ImageLoader;
import com.dalvitra.iyiqi.utils.ImageUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.wq.photo.widget.PickConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SettingPersonalInformationActivity extends BaseActivity{
	@Bind(R.id.iv_head)
	SimpleDraweeView ivHead;
	@Bind(R.id.edit_nickname)
	EditText editNickname;
	@Bind(R.id.edit_signature)
	EditText editSignature;
	/**
	 * Holds the birthday being edited. It starts at the current date, seeds the date picker each
	 * time it opens, and onDateSet overwrites it field by field.
	 */
	Calendar calendar = Calendar.getInstance(Locale.CHINA);

	/**
	 * Formats the birthday as year-month-day, so 5 March 1990 shows as 1990-03-05.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			calendar.set(Calendar.YEAR, year);
			// monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged: picking
			// March gives 2, which the formatter prints as 03.
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateBirthdayText();
		}
	};
	/**
	 * 更新生日显示的文字。
	 */
	final void updateBirthdayText() {
		// Only the text view changes here; the calendar already holds the picked date.
		tvBirthday.setText(dateFormat.format(calendar.getTime()));
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_setting_personal_information;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		setTitleText("个人资料修改");
		showBackButton();
		// The five views registered here are exactly the ids onViewClick switches on.
		bindClick(tvWomen);
		bindClick(tvMan);
		bindClick(rlHead);
bindClick(rlBirthday);
		bindClick(rlChangePwd);

		// The save action in the title bar goes to SavePersonalInfoClickListener, which is given
		// this activity.
		setRightText("保存", getResources().getColor(R.color.white), new SavePersonalInfoClickListener(this));

		// personInfoCallback must be set before fetchPersonalInfo, which hands it to the subscriber.
		personInfoCallback = new PersonInfoCallback(this);
		fetchPersonalInfo();
	}
	@Bind(R.id.tv_man)
	TextView tvMan;
	@Bind(R.id.tv_women)
	TextView tvWomen;
	/**
	 * Holds "0" after selectMale and "1" after selectFemale, and stays null until either runs.
	 */
	String gender;
//男
	final void selectMale() {
		this.gender="0";
		// The chosen label turns red and the other returns to the normal font colour, so only one
		// looks selected.
		tvMan.setTextColor(getResources().getColor(R.color.font_color_red));
		tvWomen.setTextColor(getResources().getColor(R.color.font_color));
	}
//女
	final void selectFemale() {
		this.gender="1";
		tvMan.setTextColor(getResources().getColor(R.color.font_color));
		tvWomen.setTextColor(getResources().getColor(R.color.font_color_red));
	}

	/**
	 * Each call to showProgressDialog creates and shows a new spinner dialog and keeps only the
	 * latest one here.
	 */
	ProgressDialog progressDialog;
	public void showProgressDialog(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("修改中");
		progressDialog.setMessage("请稍等..");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	/**
	 * 控件点击事件
	 * @param v
	 */
	@Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			// onActivityResult accepts results under PickConfig.PICK_REQUEST_CODE. With
			// maxPickSize 1 and single-pick mode, one cropped JPEG path is expected back.
			case R.id.rl_head:
					//选择图片添加

				UCrop.Options options = new UCrop.Options();
				//写入本地格式为jpeg
				options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
				// 调用选择并裁剪图片

				com.wq.photo.widget.PickConfig.Builder photoPickerUtil = new   com.wq.photo.widget.PickConfig.Builder(SettingPersonalInformationActivity.this);
				// maxPickSize and spanCount are the fields declared further down, read each
				// time the head row is tapped.
				photoPickerUtil
						.crop(true)//裁剪功能是否打开
						.statusBarColor(Color.parseColor("#E91E63"))//状态栏颜色
						.actionBarColor(Color.parseColor("#D81B60"))//标题栏颜色
						.rotateEnabled(true)//是否能反转
						.lightStatusBar(true)//设置状态文字颜色
						.cropOptions(options)//UCrop裁剪框样式设置
						.maxPickSize(maxPickSize)//最多选几张图片
						.spanCount(spanCount)//列数
						.pickMode(PickConfig.MODE_SINGLE) //1单选2多选
						.start();
				break;
			case R.id.rl_birthday:
				// The dialog opens on the date currently in calendar, so a second visit starts
				// from the birthday picked before.
				new DatePickerDialog(this,R.style.DatePickerDialogTheme, dateSetListener,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)
				).show();
				break;

			case R.id.tv_man:
				selectMale();
				//点击设置选择男为选中状态

				break;
			case R.id.tv_women:
				//点击设置选择女为选中状态
				selectFemale();
				break;
			case R.id.rl_change_pwd:
				//点击进入原来的注册的界面但是是忘记密码的界面
				Intent intent = new Intent();
				//intent中传入来源标志，用于区分注册与忘记密码
				intent.putExtra("from", "forget");
				intent.setClass(context, RegisterActivity.class);
				startActivity(intent);
				break;

		}
	}



	int maxPickSize = 1;
	int spanCount = 3;
	/**
	 * Read once, when the activity object is constructed, before initData runs.
	 */
	String uploadUrl= ApiClient.getPersonInfoEditUrl();

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results for other request codes are ignored.
		if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
			ArrayList<String> lists = data.getStringArrayListExtra("data");
			int count = lists.size();
			for (int i = 0; i < count; i++) {
				String path = lists.get(i);
				// Each path overwrites headImagePath, so if several came back, the last one is
				// both kept and shown.
				headImagePath=path;
				ImageLoader.loadImage(ivHead, Uri.parse("file://" + path));
			}
		}
	}

	/**
	 * A single client shared by every instance of this activity, with 10-second connect, read and
	 * write timeouts.
	 */
	private static final OkHttpClient httpClient = new OkHttpClient.Builder().
			connectTimeout(10000, TimeUnit.MILLISECONDS).
			readTimeout(10000, TimeUnit.MILLISECONDS).
			writeTimeout(10000, TimeUnit.MILLISECONDS).build();

	/**
	 * Extra text fields for the upload; when this is null, only the image part, if any, is sent.
	 */
	ArrayList<KeyValuePair> formFields;
	final void uploadPersonalInfo() {
		UploadProgressListener progressListener = new UploadProgressListener(this);// 刷新进度的操作

		// *重要* 将 value 中的 key = 1234 uid = 1234 这样模拟表单提交上去
		MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if(headImagePath!=null){
			// The part is named "pic" with the filename headimage.jpg. Its bytes come from
			// compressing the local file at headImagePath, and the null media type leaves the part
			// without a content type.
			multipartBuilder.addFormDataPart("pic","headimage.jpg",RequestBody.create(null, ImageUtils.compressImageToJpeg( headImagePath)));
		}
		if (formFields != null) {
			for (KeyValuePair field : formFields){
				// Each pair becomes a plain form field in list order; a repeated key is added
				// again rather than replaced.
				multipartBuilder = multipartBuilder.addFormDataPart(field.key, field.value);
			}
		}
		// If there is no head image and no fields, the builder has no parts and OkHttp's build
		// throws.
		MultipartBody requestBody = multipartBuilder.build();
		// The body is wrapped together with progressListener by ProgressHelper before it is posted
		// to uploadUrl.
		Request request = new Request.Builder()
				.url(uploadUrl)
				.post(ProgressHelper.wrapRequestBody(requestBody, progressListener))
				.build();

		Call call = httpClient.newCall(request);
		// enqueue returns at once; OkHttp delivers the response or failure to LogResponseCallback
		// on a background thread, not the UI thread.
		call.enqueue(new LogResponseCallback(this));
	}


	private ProgressBar progressBar;
	private boolean modified;

	/**
	 * 获取个人信息请求的回调
	 */
	private ResultCallback personInfoCallback;

	/**
	 * 请求个人信息
	 */
	private void fetchPersonalInfo() {
		// "" is the fallback given to PreferencesUtils, so a userid or token that was never stored
		// is sent as an empty string. The result reaches personInfoCallback through
		// ResponseSubscriber.
		ApiClient.getInstance().loadUserInfo(new ResponseSubscriber(personInfoCallback,context) ,
				PreferencesUtils.getValue(context, "userid", "").toString(),
				PreferencesUtils.getValue(context, "token", "").toString());
	}

	@Bind(R.id.rl_change_pwd)
	RelativeLayout rlChangePwd;
	@Bind(R.id.rl_head)
	RelativeLayout rlHead;
	String headImagePath;
	@Bind(R.id.rl_birthday)
	RelativeLayout rlBirthday;
	@Bind(R.id.tv_birthday)
	TextView tvBirthday;
}
