/*
 * Drives LoginActivity and the screens it starts through their views, against StandInServer data.
 * Tests check toasts, the next started activity and the values PreferencesUtils has stored.
 * Robolectric does not run started activities; each test builds the next screen itself from the
 * recorded intent. setUp resets the server data, so changes to user records stay within one test.
 */
package com.dalvitra.iyiqi.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.BindingActivity;
import com.dalvitra.iyiqi.ui.activity.BindingSuccessActivity;
import com.dalvitra.iyiqi.ui.activity.LoginActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.countryList.CountryPageActivity;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.KeyboardUtils;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * peek leaves the intent queued, so waitUntil can poll it repeatedly and the test can still
     * take it with getNextStartedActivity. Returns null while nothing has started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLogInStopsAtTheAccountChecks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextDelet) login.findViewById(R.id.user_id)).setTexts("");
        // The empty account is refused before any server call, so the toast is checked at once
        // without waiting.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());

        // The phone pattern is hidden text (empty), so every number is refused here.
        ((EditTextDelet) login.findViewById(R.id.user_id)).setTexts("13800000001");
        ((EditTextDelet) login.findViewById(R.id.password_id)).setTexts("abc12345");
        // Also checked at once: the number is refused locally before any request.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatIdentityBoundOnTheServerLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditTextDelet) login.findViewById(R.id.password_id)).setTexts("abc12345");
        // Quick log-in. The server data links this identity to user 1, whose token and id are
        // expected in the preferences.
        login.findViewById(R.id.iv_quick_login_weixin).performClick();
        // The log-in answer arrives asynchronously, so the test waits until MainActivity has been
        // started.
        assertTrue(TestSupport.waitUntil(() -> MainActivity.class.getName().equals(started(login)), 5000));
        assertEquals("tok-1", PreferencesUtils.getValue(login, "token", ""));
        assertEquals("1", PreferencesUtils.getValue(login, "userid", ""));
        // The password is not kept on the device.
        assertEquals("", PreferencesUtils.getValue(login, "password", ""));
    }

    @Test
    public void unboundQqIdentityIsBoundWithPhoneAndPassword() {
        JsonObject user2 = StandInServer.data().getAsJsonArray("users").get(1).getAsJsonObject();
        user2.addProperty("qqopenid", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_quick_login_qq).performClick();
        // With no user matching the identity, the answer leads to BindingActivity instead of
        // MainActivity.
        assertTrue(TestSupport.waitUntil(() -> BindingActivity.class.getName().equals(started(login)), 5000));
        // get removes the intent from the queue; it carries the type and nickname the binding
        // screen uses.
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(3, bindIntent.getIntExtra("type", 0));
        assertEquals("QQ用户", bindIntent.getStringExtra("nick"));

        // The binding screen is built from the very intent the log-in screen sent.
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, bindIntent).setup().get();
        ((EditTextDelet) binding.findViewById(R.id.et_phone)).setTexts("13800000002");
        ((EditTextDelet) binding.findViewById(R.id.et_password)).setTexts("abc12345");
        binding.findViewById(R.id.bt_next).performClick();
        assertTrue(TestSupport.waitUntil(() -> BindingSuccessActivity.class.getName().equals(started(binding)), 5000));
        // user2 is the server's own record, so the id the binding wrote is visible here directly.
        assertEquals("qq-open-2", user2.get("qqopenid").getAsString());
        assertEquals("tok-2", PreferencesUtils.getValue(binding, "token", ""));
        // The password is not kept after binding either.
        assertEquals("", PreferencesUtils.getValue(binding, "password", ""));
    }

    @Test
    public void keyboardAskedForOnTheLogInScreenOpens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyboardUtils.showKeyboard(((EditTextDelet) login.findViewById(R.id.password_id)).getEditText(), login);
        // The shadow InputMethodManager records whether the soft input was asked to show.
        assertTrue(shadowOf((InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void countryCodeChosenInThePickerShowsOnTheLogInScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_country).performClick();
        // Only the intent is kept; receiveResult later uses it to match the original request.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        CountryPageActivity page = Robolectric.buildActivity(CountryPageActivity.class, pick).setup().get();
        ListView list = page.findViewById(R.id.lv_country);
        // The country list's adapter is set asynchronously, so the test waits for it.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null, 5000));
        // Position 1 is the list's second row.
        shadowOf(list).performItemClick(1);
        assertEquals(1, shadowOf(page).getResultCode());
        // receiveResult matches pick to its request and calls the log-in screen's onActivityResult
        // with code 1 and the page's result intent.
        shadowOf(login).receiveResult(pick, 1, shadowOf(page).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_conutry_num)).getText().toString());
        assertEquals("中国香港", ((TextView) login.findViewById(R.id.tv_conutry)).getText().toString());
    }
}
