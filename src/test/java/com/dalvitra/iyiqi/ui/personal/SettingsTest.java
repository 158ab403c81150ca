/*
 * Tests the settings screen: cache size display and clearing, the update check with its download
 * and install intent, and the about, online service and log-out entries. setUp starts
 * StandInServer, logs in and builds the SettingActivity that the tests share through a field.
 * confirm() presses the positive button of the latest support AlertDialog and drains the main
 * looper, so the dialog's action has run before the test asserts.
 */
package com.dalvitra.iyiqi.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.AboutActivity;
import com.dalvitra.iyiqi.ui.activity.LoginActivity;
import com.dalvitra.iyiqi.ui.activity.OnlineServiceActivity;
import com.dalvitra.iyiqi.ui.activity.SettingActivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Rebuilt by the cache test so that the size it shows is worked out with the test file already
     * in place.
     */
    private SettingActivity setting;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void confirm() {
        // The latest dialog must be a support-library AlertDialog; any other dialog type fails
        // this cast.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "pictures.tmp"))) {
            // A 3 MiB file of zero bytes makes the displayed size start with the digit 3.
            out.write(new byte[3 * 1024 * 1024]);
        }
        // A new activity is built so the size is read while the file exists.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_caching);
        assertTrue(size.getText().toString().startsWith("3"));
        setting.findViewById(R.id.rl_caching).performClick();
        confirm();
        assertTrue(!new File(setting.getCacheDir(), "pictures.tmp").exists());
        // After clearing, the same TextView shows a size that starts with 0.
        assertTrue(size.getText().toString().startsWith("0"));
    }

    @Test
    public void updateCheckSaysCurrentOrOffersAndDownloadsTheNewerVersion() {
        setting.findViewById(R.id.rl_check_updates).performClick();
        // While the server lists only the current version, the check toasts the up-to-date
        // message.
        assertTrue(TestSupport.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));

        JsonObject newer = new JsonObject();
        // A versionCode of 2 makes the next check find a newer build, whose url points at an apk
        // path on StandInServer.
        newer.addProperty("versionCode", "2");
        newer.addProperty("versionName", "2.0");
        newer.addProperty("url", StandInServer.baseUrl() + "apk/iyiqi-2.0.apk");
        newer.addProperty("updateContent", "新功能&修复");
        StandInServer.data().getAsJsonArray("versions").add(newer);
        // External storage is marked mounted before the second check, because the download test
        // relies on it being available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setting.findViewById(R.id.rl_check_updates).performClick();
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog, 5000));
        confirm();
        assertTrue(TestSupport.waitUntil(() -> {
            // peek leaves the install intent queued, so the check after the wait can take it and
            // read the downloaded file's path.
            Intent install = shadowOf(setting).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        }, 10000));
        // The downloaded file must exist and be non-empty.
        assertTrue(new File(shadowOf(setting).getNextStartedActivity().getData().getPath()).length() > 0);
    }

    @Test
    public void aboutServiceAndLogOut() {
        // a page with a colour and a percent sign goes to the web view whole, as text, not as a data URL
        String html = "<p style=\"color:#333\">关于我们：100% 原创</p>";
        // The HTML is stored on the server; the web view must get exactly this string through
        // loadDataWithBaseURL.
        StandInServer.data().addProperty("about", html);
        setting.findViewById(R.id.rl_aboutus).performClick();
        // Each entry's activity is built from the intent the click recorded, so any extras it
        // carries reach the new screen.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        WebView web = about.findViewById(R.id.myWeb);
        assertTrue(TestSupport.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);

        setting.findViewById(R.id.rl_onlineservice).performClick();
        OnlineServiceActivity service = Robolectric.buildActivity(OnlineServiceActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        RecyclerView list = service.findViewById(R.id.rv_service);
        // The online service list must hold exactly two rows from the server.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));

        setting.findViewById(R.id.ll_end).performClick();
        confirm();
        // After confirming, log-out sets the token preference to an empty string, finishes
        // settings and starts LoginActivity.
        assertEquals("", PreferencesUtils.getValue(setting, "token", ""));
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
