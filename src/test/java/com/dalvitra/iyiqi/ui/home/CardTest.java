/*
 * Opens artist and organisation cards, follows their rows and buttons to the next screens, and
 * fills in the apprentice, join and report forms. The test checks the refusal toasts and the rows
 * each form leaves in StandInServer.data(). card() builds a card and clears earlier started
 * activities, so started() only sees what the test's own clicks start. logInAs() is run before a
 * form is built.
 */
package com.dalvitra.iyiqi.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.ui.activity.main.ApprenticeActivity;
import com.dalvitra.iyiqi.ui.activity.main.BusinessCardActivity;
import com.dalvitra.iyiqi.ui.activity.main.PersonalinfoActivity;
import com.dalvitra.iyiqi.ui.activity.main.ReportActivity;
import com.dalvitra.iyiqi.ui.activity.main.ZhaoPinActivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.home.Screens.*;
import static org.junit.Assert.*;

/** Artist and organisation cards and the forms they open: apprentice, join, report. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Only the server is started; the tests log in with logInAs just before building a form.
     */
    @Before
    public void setUp() {
        startServer();
    }

    /**
     * Builds the card screen with "cardType" and "id", waits until its list has rows, then clears
     * the started activities so the header's own launches don't answer a later started() call.
     */
    private static RecyclerView card(int type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class);
        intent.putExtra("cardType", type);
        intent.putExtra("id", id);
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(BusinessCardActivity.class, intent).setup().get()
                .findViewById(R.id.rv_business_card);
        assertTrue(waitUntil(() -> count(list) > 0, 5000));
        clearStarted();
        return list;
    }

    /**
     * Stores the user id and token under the "userid" and "token" keys through PreferencesUtils,
     * before the form using them is built.
     */
    private static void logInAs(String id, String token) {
        PreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "userid", id);
        PreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "token", token);
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static void submit(Activity form) {
        // Forms are submitted from the right-hand text of the title bar.
        form.findViewById(R.id.tv_title_right_text).performClick();
    }

    @Test
    public void artistCardShowsInfoWorksAndTakesAnApprenticeApplication() {
        // Card type 0 with id "1" is an artist: a header row followed by three works.
        RecyclerView list = card(0, "1");
        // header + the artist's three works
        assertEquals(4, count(list));
        assertTrue(hasText(row(list, 0), "林墨"));
        row(list, 1).performClick();
        // A work row opens CaseShowActivity carrying the artist's id as "userid".
        assertEquals("1", started(CaseShowActivity.class).getStringExtra("userid"));

        row(list, 0).findViewById(R.id.tv_nickname).performClick();
        Intent info = started(PersonalinfoActivity.class);
        Activity profile = Robolectric.buildActivity(PersonalinfoActivity.class, info).setup().get();
        // The profile fills in after its data loads, so the test waits for the birthday text.
        assertTrue(waitUntil(() -> "1980-05-01".equals(((TextView) profile.findViewById(R.id.tv_birthday)).getText().toString()), 5000));

        TextView join = (TextView) row(list, 0).findViewById(R.id.btn_join);
        assertEquals("拜他为师", join.getText().toString());
        join.performClick();
        Intent apply = started(ApprenticeActivity.class);
        // The artist's join button opens the apply form with "advertid" 0, and this test's
        // application lands in "teacherApplies". The organisation's recruitment opens it with 1,
        // and that application lands in "advertApplies".
        assertEquals(0, apply.getIntExtra("advertid", -1));

        logInAs("4", "tok-4");
        Activity form = Robolectric.buildActivity(ApprenticeActivity.class, apply).setup().get();
        type(form, R.id.et_phone, "13900000000");
        // A phone number but no declaration is refused with the empty-content toast; the form only
        // finishes after the declaration is filled in.
        submit(form);
        assertEquals("内容不能为空", toast());
        type(form, R.id.edit_declaration, "想学山水");
        submit(form);
        assertTrue(waitUntil(form::isFinishing, 5000));
        assertEquals("申请成功", toast());
        // The saved application names the card's artist, "1", as teacherid, and carries the
        // declaration as content.
        JsonObject saved = last("teacherApplies");
        assertEquals("1", saved.get("teacherid").getAsString());
        assertEquals("想学山水", saved.get("content").getAsString());
    }

    @Test
    public void organisationCardShowsRecruitmentAndTakesAJoinApplication() {
        // Card type 1 with id "3" is an organisation: a header, one work picture and a footer.
        RecyclerView list = card(1, "3");
        assertTrue(hasText(row(list, 0), "青石画院"));
        // header, one work picture, footer
        row(list, count(list) - 1).findViewById(R.id.iv_join).performClick();
        Intent recruit = started(ZhaoPinActivity.class);
        Activity ad = Robolectric.buildActivity(ZhaoPinActivity.class, recruit).setup().get();
        assertTrue(waitUntil(() -> "招聘国画助教两名".equals(((TextView) ad.findViewById(R.id.tv_content)).getText().toString()), 5000));
        ad.findViewById(R.id.rl_join).performClick();
        Intent apply = started(ApprenticeActivity.class);
        assertEquals(1, apply.getIntExtra("advertid", -1));

        logInAs("4", "tok-4");
        Activity form = Robolectric.buildActivity(ApprenticeActivity.class, apply).setup().get();
        type(form, R.id.edit_declaration, "擅长工笔");
        submit(form);
        // A declaration with no phone, QQ or WeChat is refused with the contact toast; a WeChat id
        // alone is then enough to submit.
        assertEquals("请至少提供一种联系方式", toast());
        type(form, R.id.et_weixin, "wx-2");
        submit(form);
        assertTrue(waitUntil(form::isFinishing, 5000));
        JsonObject saved = last("advertApplies");
        // In this form the declaration is saved as "spec", not "content".
        assertEquals("擅长工笔", saved.get("spec").getAsString());
        assertEquals("wx-2", saved.get("weixin").getAsString());
    }

    @Test
    public void reportSendsQqAndWeChatInTheirOwnFields() {
        // The report form needs the article id and title as extras; the saved report keeps QQ and
        // WeChat in separate fields, "QQ" and "weixin".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("choiceartid", "1");
        intent.putExtra("choiceartTitle", "宋画里的山水");
        Activity form = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        type(form, R.id.edit_declaration, "内容不实");
        type(form, R.id.et_qq, "12345");
        type(form, R.id.et_weixin, "wx-9");
        submit(form);
        assertTrue(waitUntil(form::isFinishing, 5000));
        JsonObject saved = last("reports");
        assertEquals("1", saved.get("choiceartid").getAsString());
        assertEquals("12345", saved.get("QQ").getAsString());
        assertEquals("wx-9", saved.get("weixin").getAsString());
    }

    /**
     * Returns the newest row of a table in StandInServer.data(), the one the last submit added.
     */
    private static JsonObject last(String table) {
        com.google.gson.JsonArray rows = StandInServer.data().getAsJsonArray(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
