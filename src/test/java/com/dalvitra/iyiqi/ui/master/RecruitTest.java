/*
 * Robolectric tests of recruiting, run as user 3: publishing an ad with a picture and text, an
 * upload the server refuses, the list of applications with accept and refuse, and an applicant's
 * detail. filledAd builds the ad screen, answers its photo picker and types the text; applications
 * opens the list through the ad screen's check button and waits for rows. Tests add rows to the
 * advertApplies table before opening the list and read the adverts and advertApplies tables
 * afterwards to see what the server stored.
 */
package com.dalvitra.iyiqi.ui.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.AdvertActivity;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.ui.activity.MystudentinfoActivity;
import com.dalvitra.iyiqi.ui.activity.RecruitAcivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.wq.photo.MediaChoseActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** Recruiting: post an ad, the applications to it, accept/refuse, an applicant's detail. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    @Before
    public void setUp() {
        startServer();
        // logInAs reads the users table of StandInServer.data(), so it follows startServer.
        logInAs("3");
    }

    private static RecruitAcivity filledAd() throws Exception {
        RecruitAcivity recruit = Robolectric.buildActivity(RecruitAcivity.class).setup().get();
        // Tapping the picture slot starts the picker answered on the next line.
        recruit.findViewById(R.id.iv_image).performClick();
        pickPhoto(recruit, started(MediaChoseActivity.class));
        ((EditText) recruit.findViewById(R.id.et_content)).setText("招聘装裱师");
        return recruit;
    }

    @Test
    public void adWithPictureAndTextIsPublished() throws Exception {
        RecruitAcivity recruit = filledAd();
        // Opening the picker again and cancelling keeps the picture already chosen.
        recruit.findViewById(R.id.sdv_img).performClick();
        // A cancelled pick returns RESULT_CANCELED with no data.
        shadowOf(recruit).receiveResult(started(MediaChoseActivity.class), Activity.RESULT_CANCELED, null);
        recruit.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(waitUntil(() -> dialogMessage().equals("发布成功"), 10000));
        // The last advert row is the one just published, with the typed text, the user from
        // logInAs and exactly one picture, the first pick.
        JsonObject ad = last("adverts");
        assertEquals("招聘装裱师", ad.get("content").getAsString());
        assertEquals("3", ad.get("userid").getAsString());
        assertEquals(1, ad.getAsJsonArray("pics").size());
    }

    @Test
    public void refusedUploadShowsTheServersMessageNotSuccess() throws Exception {
        RecruitAcivity recruit = filledAd();
        // Overwrites the stored token so the server refuses the upload.
        PreferencesUtils.putValue(recruit, "token", "stale");
        // Counts adverts first so the test can show that no row was added.
        int ads = StandInServer.data().getAsJsonArray("adverts").size();
        recruit.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(waitUntil(() -> "登录失效请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No success dialog may show, and the table size must stay the same.
        assertEquals("", dialogMessage());
        assertEquals(ads, StandInServer.data().getAsJsonArray("adverts").size());
    }

    private static RecyclerView applications() {
        RecruitAcivity recruit = Robolectric.buildActivity(RecruitAcivity.class).setup().get();
        // tv_check opens the applications to this user's ads.
        recruit.findViewById(R.id.tv_check).performClick();
        // Built from the started intent so its extras select which applications load.
        AdvertActivity list = Robolectric.buildActivity(AdvertActivity.class, started(AdvertActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_apply);
        assertTrue(waitUntil(() -> count(rows) > 0, 5000));
        return rows;
    }

    @Test
    public void applicationsAreListedAndAcceptOrRefuseChangesTheirState() {
        // A copy of the seeded application under id 2, so the list holds two from the same
        // applicant.
        JsonObject second = row("advertApplies", "id", "1").deepCopy();
        second.addProperty("id", "2");
        StandInServer.data().getAsJsonArray("advertApplies").add(second);
        RecyclerView rows = applications();
        assertEquals(2, count(rows));
        assertEquals("苏青", text(item(rows, 0), R.id.tv_name));

        // Position 0 is the added row: accepting it changes id 2, and refusing position 1 changes
        // id 1.
        item(rows, 0).findViewById(R.id.tv_sure).performClick();
        assertTrue(waitUntil(() -> row("advertApplies", "id", "2").get("state").getAsString().equals("已同意"), 5000));
        // The row's state text updates in place once the server accepts.
        assertTrue(waitUntil(() -> text(item(rows, 0), R.id.tv_apply).equals("已同意"), 5000));
        // A handled row hides its accept and refuse buttons.
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.ll_chuli).getVisibility());

        item(rows, 1).findViewById(R.id.tv_refuse).performClick();
        assertTrue(waitUntil(() -> row("advertApplies", "id", "1").get("state").getAsString().equals("已拒绝"), 5000));
    }

    @Test
    public void untreatedRowsReachedByScrollingPastHandledOnesShowTheirButtons() {
        // Ids 2 to 7 take the untreated state and 8 to 13 the accepted one, so with later rows
        // first the handled ids 13 to 8 fill positions 0 to 5 and untreated rows start at 6.
        for (int i = 2; i <= 13; i++) {
            JsonObject other = row("advertApplies", "id", "1").deepCopy();
            other.addProperty("id", "" + i);
            other.addProperty("state", i < 8 ? "未处理" : "已同意");
            StandInServer.data().getAsJsonArray("advertApplies").add(other);
        }
        RecyclerView rows = applications();
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.ll_chuli).getVisibility());
        assertActionsShownFrom(rows, 6);
    }

    @Test
    public void applicantDetailShowsTheApplicationAndLinksTheirWorks() {
        item(applications(), 0).findViewById(R.id.ll_head).performClick();
        Intent detail = started(MystudentinfoActivity.class);
        // The detail intent carries the application's advert id, 1.
        assertEquals("1", detail.getStringExtra("advertid"));
        MystudentinfoActivity info = Robolectric.buildActivity(MystudentinfoActivity.class, detail).setup().get();
        View root = info.getWindow().getDecorView();
        // Waits for the application text to load before the other fields are read.
        assertTrue(waitUntil(() -> text(root, R.id.edit_declaration).equals("有五年教学经验"), 5000));
        assertEquals("suqing", text(root, R.id.et_weixin));
        info.findViewById(R.id.rl_works).performClick();
        // The works link opens the applicant's works, userid 2.
        assertEquals("2", started(CaseShowActivity.class).getStringExtra("userid"));
    }
}
