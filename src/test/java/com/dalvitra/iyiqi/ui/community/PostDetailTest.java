/*
 * Opens post "1" and checks its content, then a reply to the post, a reply to a reply that quotes
 * it, and collecting then uncollecting. Every action goes to the server and the test waits for the
 * list count or the toast text, because the answers arrive later.
 */
package com.dalvitra.iyiqi.ui.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.ui.activity.NoteinfoActivity;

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

/** A post: pictures and replies, replying to the post and to a reply, collecting. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Before
    public void setUp() {
        startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void postShowsRepliesTakesRepliesAndCollects() {
        // Post "1" is the one the server data gives two pictures and one reply.
        NoteinfoActivity note = Robolectric.buildActivity(NoteinfoActivity.class,
                new Intent().putExtra("clickId", "1")).setup().get();
        RecyclerView list = (RecyclerView) note.findViewById(R.id.rv_note_info);
        // header, two pictures, one reply
        assertTrue(waitUntil(() -> count(list) == 4, 5000));
        // Row 0 is the post header holding the post's own text.
        assertEquals("新画了一幅春山图，请大家指正", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());

        EditText input = (EditText) note.findViewById(R.id.et_content);
        input.setText("好画");
        // Sending adds the reply as a new row, taking the count from 4 to 5, and shows the success
        // toast.
        note.findViewById(R.id.bt_send).performClick();
        assertTrue(waitUntil(() -> count(list) == 5, 5000));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // a reply to the first reply quotes it
        row(list, 3).performClick();
        input.setText("同意");
        note.findViewById(R.id.bt_send).performClick();
        assertTrue(waitUntil(() -> count(list) == 6, 5000));
        // The new reply is row 5; its quote block is visible and ends with the text of the reply
        // it answers.
        View answer = row(list, 5);
        assertEquals(View.VISIBLE, answer.findViewById(R.id.ll_reply).getVisibility());
        assertTrue(((TextView) answer.findViewById(R.id.tv_reply)).getText().toString().endsWith("气韵生动"));

        // The collect button toggles: the first press shows the collected toast and the second the
        // cancelled toast, each waited for because the server answers later.
        note.findViewById(R.id.btn_collect).performClick();
        assertTrue(waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        note.findViewById(R.id.btn_collect).performClick();
        assertTrue(waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
