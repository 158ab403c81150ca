/*
 * Checks that the post reply box and the new-post screen refuse whitespace-only or missing text
 * with a toast, and that a reply typed after a refused one is still sent. Each test starts from a
 * running server and a logged-in application, both set up before the screens are built.
 */
package com.dalvitra.iyiqi.ui.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.ui.activity.NoteinfoActivity;
import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.community.Lists.*;
import static org.junit.Assert.*;

/** Blank replies and blank posts are refused; a good reply after a blank one still goes out. */
@RunWith(RobolectricTestRunner.class)
public class EmptyInputTest {

    /**
     * Runs before each test method, so every screen built in the test sees the server already
     * started and the login already stored.
     */
    @Before
    public void setUp() {
        startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void blankInputIsRefusedAndALaterGoodReplyIsAccepted() {
        // Post "1" opens with 4 rows: the header, two pictures and one reply, as PostDetailTest
        // shows; the wait ends once its data has loaded.
        NoteinfoActivity note = Robolectric.buildActivity(NoteinfoActivity.class,
                new Intent().putExtra("clickId", "1")).setup().get();
        RecyclerView list = (RecyclerView) note.findViewById(R.id.rv_note_info);
        assertTrue(waitUntil(() -> count(list) == 4, 5000));
        EditText input = (EditText) note.findViewById(R.id.et_content);
        // Two spaces rather than an empty string, so the refusal has to cover whitespace-only text
        // and not just a zero length.
        input.setText("  ");
        note.findViewById(R.id.bt_send).performClick();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // The count moving from 4 to 5 shows the refused press left nothing behind that blocks the
        // next send.
        input.setText("好");
        note.findViewById(R.id.bt_send).performClick();
        assertTrue(waitUntil(() -> count(list) == 5, 5000));

        // The post form is pressed with nothing typed at all, so the second toast comes from the
        // form's own empty-content check.
        SendCardAcivity send = Robolectric.buildActivity(SendCardAcivity.class,
                new Intent().putExtra("grouptypeid", "1")).setup().get();
        send.findViewById(R.id.ll_send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
