/*
 * Base for the app's screens: onCreate locks portrait, registers the activity in the AppContext
 * list, sets and binds the layout, wires an optional title bar and finally calls initData. Clicks
 * funnel through onClick into the abstract onViewClick. The update flow runs requestData, then
 * checkUpdate shows a dialog, UpdateDialogListener calls downloadApk, ApkDownloadThread downloads
 * and calls installApk, and UpdateHandler toasts the status codes; updateUrl is the state these
 * steps share.
 */
package com.dalvitra.iyiqi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.dalvitra.iyiqi.AppContext;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.callback.ResponseSubscriber;
import com.dalvitra.iyiqi.callback.ResultCallback;
import com.dalvitra.iyiqi.entity.VersionEntity;
import com.dalvitra.iyiqi.http.ApiClient;
import com.dalvitra.iyiqi.utils.DialogUtils;
import com.dalvitra.iyiqi.utils.LogUtils;
import com.dalvitra.iyiqi.utils.ToastUtils;
import com.dalvitra.iyiqi.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Activity基类，封装一些常用方法
 *
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private ImageButton titleLeftImage;
    private TextView titleCenterText;
    private ImageView titleCenterRightImage;
    private TextView titleRightText;

    public LayoutInflater inflater;
    public Context context;
    private Toast toast;
    /**
     * Set only when the layout contains rl_title_layout; every title setter checks it, so on
     * screens without a title bar they do nothing instead of dereferencing null views.
     */
    private boolean hasTitleBar = false;
    /**
     * 抽象方法，实现获取Activity布局文件id
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();
    /**
     * 抽象方法，实现控件点击事件响应
     *
     * @param v
     *            点击的view实例
     */
    public abstract void onViewClick(View v);
    /**
     * 抽象方法，实现Activity数据加载相关操作，一般在此方法中实现将获取的数据赋于控件等
     */
    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置当前页面只能竖屏显示
        inflater = LayoutInflater.from(this);
        // Added here and removed in onDestroy, so the list tracks activities that have not been
        // destroyed.
        AppContext.getInstance().activities.add(this);
        context = this;
        // A subclass returning 0 gets no content view and no ButterKnife binding; getLayoutId is
        // called twice, so it should return the same value each time.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        if(findViewById(R.id.rl_title_layout)!=null){
            setTitleColors(R.color.title_center_color,R.color.colorPrimaryDark);
            // Views are looked up before hasTitleBar becomes true, because the setters dereference
            // these fields once the flag is set.
            initTitleViews();
            hasTitleBar = true;
        }
        // Runs last, so subclasses see bound views and a ready title bar.
        initData(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause so both SDKs see each activity's foreground period.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().activities.remove(this);
        EventBus.getDefault().unregister(this);
    }

    private void initTitleViews(){
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        titleLeftImage = (ImageButton) findViewById(R.id.iv_title_left_image);
        titleCenterRightImage = (ImageView) findViewById(R.id.iv_title_center_right);
        titleCenterText = (TextView) findViewById(R.id.tv_title_center);
        titleRightText = (TextView) findViewById(R.id.tv_title_right_text);
    }

    /**
     * 根据资源id设置标题栏字体颜色和背景
     *
     * @param titleColor    字体颜色
     *
     * @param backgroundRes 背景色
     */
    public void setTitleColors(int titleColor, int backgroundRes) {
        if (hasTitleBar) {
            ColorStateList titleStyle = getBaseContext().getResources().getColorStateList(titleColor);
            titleLayout.setBackgroundResource(backgroundRes);
            titleCenterText.setTextColor(titleStyle);
        }
    }

    /**
     * 设置中心标题内容
     *
     * @param title 内容
     */
    public void setTitleText(String title) {
        if (hasTitleBar) {
            titleCenterText.setText(title);
        }
    }

    /**
     * 设置标题字体大小
     */
    public void setTitleSize(float size) {
        if (hasTitleBar) {
            titleCenterText.setTextSize(size);
        }
    }


    /**
     * 默认为设置左边图标，功能为关闭当前activity
     *
     */
    public void showBackButton() {
        if (hasTitleBar) {
            titleLeftImage.setVisibility(View.VISIBLE);
            titleLeftImage.setOnClickListener(new FinishClickListener(this));
        }
    }

    /**
     * 设置图标，自定义回调
     */
    public void setLeftImage(int resId, View.OnClickListener listener) {
        if (hasTitleBar) {
            titleLeftImage.setVisibility(View.VISIBLE);
            titleLeftImage.setImageResource(resId);
            titleLeftImage.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧文字
     */
    public void setRightText(String rightTitle, int color, View.OnClickListener clickListener) {
        if (hasTitleBar) {
            titleRightText.setVisibility(View.VISIBLE);
            titleRightText.setText(rightTitle);
            titleRightText.setTextColor(color);
            titleRightText.setOnClickListener(clickListener);
        }
    }

    /**
     * 设置标题中间右侧的图标
     */
    public void setCenterRightImage(int iconId, View.OnClickListener onClickListener) {
        if (hasTitleBar) {
            titleCenterRightImage.setVisibility(View.VISIBLE);
            titleCenterRightImage.setImageResource(iconId);
            titleCenterRightImage.setOnClickListener(onClickListener);
            titleCenterRightImage.setPadding(0,0,0,0);
        }
    }

    /** 根据Id获取找到指定view，并设置view的onclick事件，使当前界面实现View.OnClickListener接口 */
    public View findClickView(int id) {
        // Passes the activity itself as the listener, so clicks reach onClick and then the
        // subclass's onViewClick.
        return findClickView(id, this);
    }

    public View bindClick(View v) {
        return bindClick(v, this);
    }
    /**
     * 根据Id获取找到指定view，并设置view的onclick事件
     *
     * @param id
     *            view的Id
     * @param listener
     *            View.OnClickListener的一个实现
     * @return 根据id找到的view实例
     */
    public View findClickView(int id, View.OnClickListener listener) {
        View v = findViewById(id);
        // Returns null without error when the id is not in the current layout.
        if (v != null)
            v.setOnClickListener(listener);
        return v;
    }

    public View bindClick(View v, View.OnClickListener listener) {
        if (v != null)
            v.setOnClickListener(listener);
        return v;
    }


    /** 弹出Toast消息 */
    public void showToast(String msg) {
        ToastUtils.showToast(context,msg);
    }


    /**
     * Reads a static int field by name through reflection; returns -1 when the field is missing,
     * not an int or not accessible, printing the stack trace instead of throwing.
     */
    public static int getStaticIntField(String resName, Class<?> cls) {
        int flag = -1;
        try {
            Field field = cls.getDeclaredField(resName);
            // For a static field the object argument is ignored; a non-static field throws here
            // and yields -1.
            flag = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public boolean isAdapterNull(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fetches version info via ApiClient with showLoading true, so a loading dialog stays up until
     * the request completes or fails, and the result goes to callback.
     */
    public void requestData(ResultCallback callback){
        ApiClient.getInstance().loadVersion(new ResponseSubscriber<VersionEntity>(callback,this,true));
    }
    /**
     * Set by checkUpdate before it shows the update dialog, and read by UpdateDialogListener when
     * the download starts.
     */
    String updateUrl;
    /**
     * Values for Message.what sent to messageHandler; UpdateHandler toasts for 0, 2 and 4 and
     * ignores the rest.
     */
    static final int codeNoUpdate = 0;
    static final int codeOne = 1;
    static final int codeFetchFailed = 2;
    static final int codeThree = 3;
    static final int codeDownloadFailed = 4;
    /**
     * Compares the server's versionCode string with the installed code: server "12" against
     * installed 11 stores the URL, shows the dialog and returns true, while an equal or lower code
     * returns false with no dialog. A non-numeric code or any other exception is logged and also
     * returns false.
     */
    public boolean checkUpdate(VersionEntity versionEntity) {
        int versionCode = 0;
        try {
            versionCode = VersionUtils.getVersionCode(context);
            int code = Integer.parseInt(versionEntity.getVersionCode());
            if (code > versionCode) {
                updateUrl = versionEntity.getUrl();
                // Ampersands in the update text become line breaks, so "a&b" shows as two lines.
                DialogUtils.showActionDialog(context, "发现新版本(" + versionEntity.getVersionName() + ")", versionEntity.getUpdateContent().replace("&", "\n"), "稍后再说", "立刻去更新", updateDialogListener);
                return true;
            }
            return false;
        } catch (Exception e) {
            LogUtils.error("checkUpdateOnNextListener", e.getMessage());
            return false;
        }
    }

    private DialogInterface.OnClickListener updateDialogListener = new UpdateDialogListener(this);

    public void downloadApk(String url) {
        // The progress dialog is created here on the UI thread and handed to ApkDownloadThread,
        // which passes it to UpdateDownloader and dismisses it after installApk has been called.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.show();
        Thread downLoadThread = new ApkDownloadThread(this,url,pd);
        downLoadThread.start();
    }

    /**
     * Created during construction on the main thread, so its no-argument Handler binds to the main
     * Looper and messages from ApkDownloadThread are handled on the UI thread.
     */
    Handler messageHandler = new UpdateHandler(this);

    public void installApk(File apkfile) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Declaring the APK MIME type on a file Uri lets the view intent resolve to the system
        // package installer.
        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
