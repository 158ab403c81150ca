/*
 * Covers sign-up and password recovery. It checks RegisterActivity's phone check, the agreement
 * page in WebActivity, the Identifyingcode screen's countdown and resend, and
 * ResettingPassWordActivity's password check. Each screen is built from the intent the previous
 * one recorded. StandInServer's data shows what the app sent, such as the smsCodes array.
 */
package com.dalvitra.iyiqi.ui.account;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.Identifyingcode;
import com.dalvitra.iyiqi.ui.activity.RegisterActivity;
import com.dalvitra.iyiqi.ui.activity.ResettingPassWordActivity;
import com.dalvitra.iyiqi.ui.activity.WebActivity;
import com.dalvitra.iyiqi.ui.view.EditTextDelet;
import com.dalvitra.iyiqi.utils.ResendCodeTimer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void registerAndRecoveryStopAtThePhoneCheckAndTheAgreementShows() {
        // Both values of the "from" extra go through the same phone check before any request.
        for (String from : new String[]{"register", "forget"}) {
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                    new Intent().putExtra("from", from)).setup().get();
            ((EditTextDelet) register.findViewById(R.id.et_phone_num)).setTexts("13900000009");
            register.findViewById(R.id.bt_regist_next).performClick();
            assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        }
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_regist_yqxy).performClick();
        // The agreement text is fetched before WebActivity starts, so the test waits for the
        // start.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 5000));
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The content extra must equal the server's protocol field, which proves it came from the
        // answer.
        assertEquals(StandInServer.data().get("protocol").getAsString(), web.getStringExtra("content"));
        // The agreement markup reaches the page as it is, '%' and '#' included.
        String markup = "<p>100% 同意 #1</p>";
        // Reuses the recorded intent with its content replaced by markup that contains special
        // characters.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web.putExtra("content", markup)).setup().get();
        assertEquals(markup, shadowOf((WebView) page.findViewById(R.id.myWeb)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void smsCodeScreenCountsDownResendsAndMovesToThePasswordScreen() {
        // Started as RegisterCodeCallback starts it once the server has sent a code.
        Intent intent = new Intent().putExtra("phoneStr", "13900000009").putExtra("quhaowujia", "86").putExtra("type", "1");
        Identifyingcode code = Robolectric.buildActivity(Identifyingcode.class, intent).setup().get();
        TextView timer = code.findViewById(R.id.bt_timer_count);
        // Advancing 3 s and then 2 s more shows that the countdown text changes as the main
        // looper's clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(shown, timer.getText().toString());
        // A timer made without views counts down to its end without failing.
        new ResendCodeTimer(2000, 1000).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        code.findViewById(R.id.tv_again).performClick();
        // Resending opens a popup first, and its button has to be clicked to go on.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_cf).performClick();
        // The server stores each code it sends in smsCodes, so the test waits until one appears.
        assertTrue(TestSupport.waitUntil(() -> StandInServer.data().getAsJsonArray("smsCodes").size() > 0, 5000));
        String sent = StandInServer.data().getAsJsonArray("smsCodes").get(0).getAsJsonObject().get("code").getAsString();
        // The app shows the received code in a toast, which is used here to match it.
        assertTrue(TestSupport.waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 5000));

        ((EditTextDelet) code.findViewById(R.id.et_identifying_code)).setTexts(sent);
        // Submitting the right code moves on to ResettingPassWordActivity.
        code.findViewById(R.id.bt_submit).performClick();
        assertTrue(TestSupport.waitUntil(() -> shadowOf(code).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(ResettingPassWordActivity.class.getName(), next.getComponent().getClassName());

        // The password rules are hidden text, so every password is refused before the server.
        ResettingPassWordActivity reset = Robolectric.buildActivity(ResettingPassWordActivity.class, next).setup().get();
        ((EditTextDelet) reset.findViewById(R.id.et_password_success)).setTexts("abc12345");
        ((EditTextDelet) reset.findViewById(R.id.et_password_success_again)).setTexts("abc12345");
        reset.findViewById(R.id.bt_password_success_next).performClick();
        // The refusal is local, so the toast is checked at once without waiting.
        assertEquals("密码不合要求！", ShadowToast.getTextOfLatestToast());
    }
}
