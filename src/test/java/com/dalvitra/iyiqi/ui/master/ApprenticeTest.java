/*
 * Robolectric tests of the apprentice screens, each run as a user chosen with logInAs from Flow. A
 * test edits the tables in StandInServer.data() before opening a screen, so the lists show the
 * added rows, and later reads the same tables to check what a tap changed. list builds a screen
 * and waits for its rv_apply rows; detail builds the student-info screen from the intent a row's
 * tap started and waits for its loaded text. started consumes intents, so each screen is built
 * from the intent just found.
 */
package com.dalvitra.iyiqi.ui.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.activity.MasterActivity;
import com.dalvitra.iyiqi.ui.activity.MasterApplyActivity;
import com.dalvitra.iyiqi.ui.activity.MyApplyActivity;
import com.dalvitra.iyiqi.ui.activity.MystudentinfoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.master.Flow.*;
import static org.junit.Assert.*;

/** Apprentices: the hub on the me tab, applications to me and mine, accept/refuse, details. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeTest {

    @Before
    public void setUp() {
        startServer();
    }

    /**
     * The built activity is not kept; only its list is returned, once the wait sees at least one
     * row.
     */
    private static RecyclerView list(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_apply);
        assertTrue(waitUntil(() -> count(rows) > 0, 5000));
        return rows;
    }

    private static View detail(Intent intent) {
        // Built from the row's intent so its extras choose which application loads; the wait on
        // the declaration text shows that the load has finished.
        View root = Robolectric.buildActivity(MystudentinfoActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(waitUntil(() -> text(root, R.id.edit_declaration).equals("想学习山水画"), 5000));
        return root;
    }

    @Test
    public void hubOnTheMeTabOpensApplicationsToMeAndMine() {
        logInAs("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        // Lets the switch to the third tab, index 2, lay out its page before its row is tapped.
        settle();
        main.findViewById(R.id.rl_master_apprentice).performClick();
        // The hub is built from the intent the row started, carrying whatever extras the row set.
        Activity hub = Robolectric.buildActivity(MasterActivity.class, started(MasterActivity.class)).setup().get();
        hub.findViewById(R.id.rl_master_apply).performClick();
        assertNotNull(started(MasterApplyActivity.class));
        hub.findViewById(R.id.rl_my_apply).performClick();
        assertNotNull(started(MyApplyActivity.class));
    }

    @Test
    public void applicationsToMeAreAcceptedOrRefusedOnTheServer() {
        // deepCopy leaves the seeded row unchanged; the copy becomes application id 2 from user 4.
        JsonObject second = row("teacherApplies", "id", "1").deepCopy();
        second.addProperty("id", "2");
        second.addProperty("userid", "4");
        StandInServer.data().getAsJsonArray("teacherApplies").add(second);
        logInAs("1");
        RecyclerView rows = list(MasterApplyActivity.class);
        assertEquals(2, count(rows));
        // The added row is listed first: accepting position 0 changes id 2 below, and refusing
        // position 1 changes id 1.
        assertEquals("自营馆", text(item(rows, 0), R.id.tv_name));

        item(rows, 0).findViewById(R.id.tv_sure).performClick();
        // The accept call finishes later, so the test waits for its toast before reading the
        // table.
        assertTrue(waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("通过", row("teacherApplies", "id", "2").get("state").getAsString());
        item(rows, 1).findViewById(R.id.tv_refuse).performClick();
        assertTrue(waitUntil(() -> "拒绝".equals(row("teacherApplies", "id", "1").get("state").getAsString()), 5000));
    }

    @Test
    public void pendingRowsReachedByScrollingPastHandledOnesShowTheirButtons() {
        // Adds ids 2 to 13 from users 102 to 113; ids 2 to 7 take the pending state and 8 to 13
        // the accepted one, giving 13 rows.
        for (int i = 2; i <= 13; i++) {
            JsonObject other = row("teacherApplies", "id", "1").deepCopy();
            other.addProperty("id", "" + i);
            other.addProperty("userid", "" + (100 + i));
            other.addProperty("state", i < 8 ? "审核中" : "通过");
            StandInServer.data().getAsJsonArray("teacherApplies").add(other);
        }
        logInAs("1");
        RecyclerView rows = list(MasterApplyActivity.class);
        // With later rows first, ids 13 down to 8 fill positions 0 to 5 and hide their buttons, so
        // pending rows start at 6; scrolling reuses the holders of handled rows, so each pending
        // row must turn its buttons back on.
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.ll_chuli).getVisibility());
        assertActionsShownFrom(rows, 6);
    }

    @Test
    public void eachApplicationOpensItsDetailAndTheOtherSidesWorks() {
        logInAs("1");
        // User 1 opens the application made by user 2.
        item(list(MasterApplyActivity.class), 0).findViewById(R.id.ll_head).performClick();
        View student = detail(started(MystudentinfoActivity.class));
        student.findViewById(R.id.rl_works).performClick();
        // The works link carries the applicant's userid, 2.
        assertEquals("2", started(CaseShowActivity.class).getStringExtra("userid"));

        // Logging in as the applicant shows the same detail screen from the other side, reached
        // through the teacherid extra instead.
        logInAs("2");
        RecyclerView mine = list(MyApplyActivity.class);
        assertEquals("审核中", text(item(mine, 0), R.id.tv_apply));
        item(mine, 0).findViewById(R.id.ll_head).performClick();
        Intent intent = started(MystudentinfoActivity.class);
        assertEquals("1", intent.getStringExtra("teacherid"));
        detail(intent).findViewById(R.id.rl_works).performClick();
        // From this side the works link opens the teacher's works, userid 1.
        assertEquals("1", started(CaseShowActivity.class).getStringExtra("userid"));
    }
}
