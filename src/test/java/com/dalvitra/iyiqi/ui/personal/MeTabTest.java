/*
 * Exercises the personal tab and the profile editing screen against StandInServer, with
 * Robolectric activities on the main looper and asynchronous results polled through
 * TestSupport.waitUntil. Each test starts the server, logs in and then holds the first user record
 * of StandInServer.data() by reference. Editing that JsonObject changes what the server returns
 * next, and reading it shows what the server stored. The tests cover the profile shown on the tab
 * and its reload after settings, validation and saving of the edit form with a new avatar, and a
 * save sent to an endpoint that never answers.
 */
package com.dalvitra.iyiqi.ui.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.activity.SettingActivity;
import com.dalvitra.iyiqi.ui.activity.SettingPersonalInformationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The first entry of the server's users array, shared with the server: tests write to it to
     * change responses and read it to check saved fields.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
        // The record is taken after the server has started and the app is logged in, so each test
        // starts from the data the server holds at that point.
        user = StandInServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Casts the found view to TextView, so an id that names another view type throws
     * ClassCastException and an unknown id throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheProfileAndReloadsAfterSettingsAreSaved() {
        // Item 2 is the me tab; its fields fill asynchronously, so the nickname is polled for up
        // to 5000 ms instead of being read at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        assertTrue(TestSupport.waitUntil(() -> "林墨".equals(text(main.getWindow().getDecorView(), R.id.tv_nickname)), 5000));
        assertEquals("山水画家", text(main.getWindow().getDecorView(), R.id.tv_signature));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip).getVisibility());

        main.findViewById(R.id.btn_setting).performClick();
        Intent settingIntent = shadowOf(main).getNextStartedActivity();
        // Robolectric records the started intent instead of launching it, so SettingActivity is
        // built by hand from that intent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settingIntent).setup().get();
        // The nickname is changed on the server before the personal-info screen answers, so only a
        // fresh load can show the new value.
        user.addProperty("nick", "林墨新");
        setting.findViewById(R.id.rl_personal_info).performClick();
        // The personal-info request is answered with result code 2 and an empty intent; after
        // settings is closed with its back button, the me tab in main must show the new nickname
        // within 5000 ms.
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, 2, new Intent());
        setting.findViewById(R.id.iv_title_left_image).performClick();
        assertTrue(TestSupport.waitUntil(() -> "林墨新".equals(text(main.getWindow().getDecorView(), R.id.tv_nickname)), 5000));
    }

    @Test
    public void editedProfileIsSavedOnTheServerAndAnEmptyNicknameIsRefused() throws Exception {
        user.addProperty("sex", "女");
        SettingPersonalInformationActivity edit = Robolectric.buildActivity(SettingPersonalInformationActivity.class).setup().get();
        View root = edit.getWindow().getDecorView();
        // Waiting for the loaded nickname means the edits below are made on a form that is already
        // filled.
        assertTrue(TestSupport.waitUntil(() -> "林墨".equals(text(root, R.id.edit_nickname)), 5000));

        ((TextView) edit.findViewById(R.id.edit_nickname)).setText("  ");
        // A nickname of only spaces counts as empty, so saving is refused with a toast.
        edit.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // A new avatar comes back from the photo picker as an absolute path.
        edit.findViewById(R.id.rl_head).performClick();
        // The picker request is kept so its result can be delivered against that same request.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File avatar = new File(edit.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            // An 8x8 JPEG is written so the avatar being uploaded is a real image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(avatar.getAbsolutePath());
        // The path travels in a string array list extra named "data", the same extra the photo
        // picker's result carries in PhotoPickerTest.
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));

        ((TextView) edit.findViewById(R.id.edit_nickname)).setText("墨林");
        edit.findViewById(R.id.tv_man).performClick();
        edit.findViewById(R.id.tv_title_right_text).performClick();
        // The save runs asynchronously, so the activity's finishing state is polled.
        assertTrue(TestSupport.waitUntil(edit::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the screen closes once the form is sent; the stand-in stores it whole, under its lock, a moment later
        assertTrue(TestSupport.waitUntil(() -> {
            synchronized (StandInServer.class) {
                // The stored pic value must name headimage.jpg, not the local avatar path.
                return user.get("pic").getAsString().contains("headimage.jpg");
            }
        }, 5000));
        // Nickname and sex are checked only after the pic wait, once the whole form is known to be
        // stored.
        assertEquals("墨林", user.get("nick").getAsString());
        assertEquals("男", user.get("sex").getAsString());

        // the saved 男 reads back as 男 on the edit screen and on the me tab
        SettingPersonalInformationActivity again = Robolectric.buildActivity(SettingPersonalInformationActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "墨林".equals(text(again.getWindow().getDecorView(), R.id.edit_nickname)), 5000));
        // The chosen sex is drawn in font_color_red and the other choice is not, so the colours
        // show which one the reloaded form marked.
        int red = again.getResources().getColor(R.color.font_color_red);
        assertEquals(red, ((TextView) again.findViewById(R.id.tv_man)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) again.findViewById(R.id.tv_women)).getCurrentTextColor());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        assertTrue(TestSupport.waitUntil(() -> {
            ImageView sex = main.findViewById(R.id.iv_sex);
            // The null check covers polls that run before the tab's view exists; the drawable must
            // be a bitmap decoded from ic_man.
            return sex != null && sex.getDrawable() instanceof BitmapDrawable
                    && shadowOf(((BitmapDrawable) sex.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.ic_man;
        }, 5000));
    }

    @Test
    public void aSaveThatTheServerNeverAnswersFailsWithinSeconds() throws Exception {
        // this address takes the form and then stays silent
        StandInServer.register("/stalled/", exchange -> {
            // The body is read in full first, so the client finishes sending and then waits 30
            // seconds for a reply that never comes.
            exchange.getRequestBody().readAllBytes();
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so an interrupt that cuts the sleep short is not
                // lost.
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        SettingPersonalInformationActivity edit = Robolectric.buildActivity(SettingPersonalInformationActivity.class).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "林墨".equals(text(edit.getWindow().getDecorView(), R.id.edit_nickname)), 5000));
        Field url = SettingPersonalInformationActivity.class.getDeclaredField("uploadUrl");
        url.setAccessible(true);
        // uploadUrl is private, so reflection points it at the stalled path; this happens after
        // the form has loaded, so only the save is sent there.
        url.set(edit, StandInServer.baseUrl() + "stalled/");
        edit.findViewById(R.id.tv_title_right_text).performClick();
        // The wait is 15000 ms, well under the handler's 30 s stall, so success means the client's
        // own timeout fired and its SocketTimeoutException was logged under the tag TAG.
        assertTrue(TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.throwable instanceof SocketTimeoutException), 15000));
    }
}
