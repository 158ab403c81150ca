/*
 * Runs the whole life of a new post: the group screen starts the post screen for a result,
 * pictures come in through the grid's add cell, the preview fragment removes one, back returns to
 * the draft, and sending ends in a confirmation dialog. The result is then passed back to the
 * group screen by hand, and the server data and the group list are checked. pick() is the shared
 * step that answers each picker request. A second test checks that recreating the post screen
 * keeps one draft fragment and its text.
 */
package com.dalvitra.iyiqi.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.GroupDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.SendCardAcivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.tile;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.community.Lists.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A new post: pick photos, preview and remove one, back to the draft, send; the post shows in the group. */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest {
    /**
     * Gives each test a fresh folder for the PNG files the picker answers with; the folder is
     * removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        startServer();
        TestSupport.logIn(RuntimeEnvironment.getApplication());
    }

    /** Taps the grid's add cell and answers the picker with one picture. */
    private void pick(SendCardAcivity send, GridView grid, File picture) {
        // The grid's last cell is the add cell, so with 2 photos already in it the tap goes to
        // cell 2.
        tile(grid, grid.getAdapter().getCount() - 1).performClick();
        // The add cell starts the picker for a result; the test answers that same request with
        // RESULT_OK and a "data" string list holding one file path.
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // Lets the grid rebuild with the new photo before the next pick counts its cells.
        settle();
    }

    @Test
    public void photoIsPreviewedRemovedAndThePostShowsInTheGroup() throws Exception {
        // Two real PNG files of different sizes (40×30 and 30×40), so the two picks are separate
        // files.
        File picture = tmp.newFile("a.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        File other = tmp.newFile("b.png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", other);
        ActivityController<GroupDetailsActivity> controller = Robolectric.buildActivity(GroupDetailsActivity.class,
                new Intent().putExtra("groupid", "1")).setup();
        GroupDetailsActivity group = controller.get();
        RecyclerView posts = (RecyclerView) group.findViewById(R.id.rv_list);
        // Group "1" starts with 3 posts; the send button is only pressed once they have loaded.
        assertTrue(waitUntil(() -> count(posts) == 3, 5000));
        group.findViewById(R.id.bt_sendcard).performClick();
        // The request the group screen made is kept: its intent builds the post screen, and it is
        // used again to route the result back.
        ShadowActivity.IntentForResult write = shadowOf(group).getNextStartedActivityForResult();
        SendCardAcivity send = Robolectric.buildActivity(SendCardAcivity.class, write.intent).setup().get();
        GridView grid = (GridView) send.findViewById(R.id.gridview);

        // the first photo is picked twice; removing it removes both copies and no other photo
        pick(send, grid, picture);
        pick(send, grid, other);
        pick(send, grid, picture);
        // Three picked photos, one of them twice, plus the add cell, gives 4 cells.
        assertEquals(4, grid.getAdapter().getCount());
        ((EditText) send.findViewById(R.id.tv_sendcontent)).setText("新作品请指教");
        // Tapping the first photo shows the viewer fragment tagged "1", counting position 1 of 3.
        tile(grid, 0).performClick();
        settle();
        android.view.View viewer = send.getSupportFragmentManager().findFragmentByTag("1").getView();
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
        // One delete drops the count to "1/1": both copies of a.png go and only b.png is left.
        viewer.findViewById(R.id.iv_delet).performClick();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
        // back returns to the draft, with its text and the photo left
        viewer.findViewById(R.id.iv_back).performClick();
        settle();
        assertFalse(send.isFinishing());
        assertTrue(send.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("新作品请指教", ((EditText) send.findViewById(R.id.tv_sendcontent)).getText().toString());

        send.findViewById(R.id.ll_send).performClick();
        // The send is answered from the server, so the test waits for the AlertDialog to be
        // showing before pressing its positive button.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog done = ShadowDialog.getLatestDialog();
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming finishes the post screen with result code 11, the code the group screen is
        // handed below.
        assertTrue(send.isFinishing());
        assertEquals(11, shadowOf(send).getResultCode());
        JsonArray notes = StandInServer.data().getAsJsonArray("notes");
        // The newest note saved on the server has one picture whose stored name ends in "-b.png",
        // so the removed photo was never uploaded.
        JsonArray pics = notes.get(notes.size() - 1).getAsJsonObject().getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getAsString().endsWith("-b.png"));

        // The two activities were built separately, so the result is delivered by hand with the
        // original request intent and code 11; the group then reloads to 4 posts, with the new
        // text at row 1.
        shadowOf(group).receiveResult(write.intent, 11, shadowOf(send).getResultIntent());
        assertTrue(waitUntil(() -> count(posts) == 4, 5000));
        assertEquals("新作品请指教", ((TextView) row(posts, 1).findViewById(R.id.tv_content)).getText().toString());
        controller.destroy();
    }

    @Test
    public void aRecreatedScreenKeepsItsOneDraft() {
        // recreate() destroys and rebuilds the activity from saved state; exactly one child in the
        // container means the draft fragment was not added a second time.
        ActivityController<SendCardAcivity> controller = Robolectric.buildActivity(SendCardAcivity.class,
                new Intent().putExtra("grouptypeid", "1")).setup();
        ((EditText) controller.get().findViewById(R.id.tv_sendcontent)).setText("草稿");
        SendCardAcivity again = controller.recreate().get();
        settle();
        assertEquals(1, ((android.view.ViewGroup) again.findViewById(R.id.container)).getChildCount());
        assertEquals("草稿", ((EditText) again.findViewById(R.id.tv_sendcontent)).getText().toString());
    }
}
