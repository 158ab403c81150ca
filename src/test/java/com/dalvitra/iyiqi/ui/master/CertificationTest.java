/*
 * Robolectric tests of certification: which screen settings opens for a certified or uncertified
 * user, and the apply screen with its artist and company identity screens. Identity screens are
 * real activities built from the intents the apply screen started; photos are answered through
 * pickPhoto, and on saving, the identity screen's result is handed to the apply screen with
 * receiveResult, as Robolectric does not route results between built activities. submit fills the
 * page's text fields and taps finish; the test then waits for the success dialog and reads the
 * last row of the certifications table for the type and photo count sent. Photo lists are compared
 * by position: the licence, when present, comes first, then the ID front and back.
 */
package com.dalvitra.iyiqi.ui.master;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.ui.activity.ApplyCertificationActivity;
import com.dalvitra.iyiqi.ui.activity.CertificationStatusActivity;
import com.dalvitra.iyiqi.ui.activity.SettingActivity;
import com.dalvitra.iyiqi.ui.activity.UploadIdentityCorporateActivity;
import com.dalvitra.iyiqi.ui.activity.UploadIdentityPersonalActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.wq.photo.MediaChoseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.master.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings → certification: apply when not certified, else the status; the artist's and a company's identity photos and upload. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** Taps the settings row and returns the screen it opened. */
    private static Intent certificationFromSettings() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drains intents left by earlier steps, stopping early only at one for SettingActivity, so
        // the wait below meets the tap's intent first.
        started(SettingActivity.class);
        setting.findViewById(R.id.rl_apply_certification).performClick();
        Intent[] opened = new Intent[1];
        // The tap's screen may start only after a reply, so the intent is polled; the one-slot
        // array lets the lambda store it, since a lambda can only capture effectively final
        // locals.
        assertTrue(waitUntil(() -> (opened[0] = shadowOf(setting).getNextStartedActivity()) != null, 5000));
        return opened[0];
    }

    @Test
    public void settingsOpensApplyWhenNotCertifiedElseTheStatus() {
        logInAs("2");
        // User 2 is uncertified in the seeded data, so the tap opens the apply screen.
        assertEquals(ApplyCertificationActivity.class.getName(), certificationFromSettings().getComponent().getClassName());

        logInAs("1");
        Intent status = certificationFromSettings();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        // User 1's status screen receives the status text as the "renzheng" extra.
        assertEquals("已认证", status.getStringExtra("renzheng"));
        // Building the status screen with that intent checks that it opens from it.
        Robolectric.buildActivity(CertificationStatusActivity.class, status).setup();
    }

    /** Taps the identity row of the apply screen's page and returns the identity screen it opened. */
    private static <T extends Activity> T openIdentity(View page, Class<T> type) {
        // rl_corporate is the identity row on both the artist page and the company page, so the
        // caller chooses the page.
        page.findViewById(R.id.rl_corporate).performClick();
        // Built from the intent the tap started, so getIntent matches the request that
        // receiveResult answers in save.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Taps a photo of the identity screen and answers the picker with a new photo. */
    private static void pick(Activity identity, View photo) throws Exception {
        photo.performClick();
        // The picker intent is passed back so the result answers the request the photo's tap made.
        pickPhoto(identity, started(MediaChoseActivity.class));
    }

    /**
     * Saves the identity screen, hands its result to the apply screen and returns a copy of the
     * photos it sent (the host passes the list itself, not a parcelled copy, to the next screen).
     */
    private static ArrayList<String> save(ApplyCertificationActivity apply, Activity identity) {
        // The title bar's right text saves, and saving must finish the screen with a result.
        identity.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(identity.isFinishing());
        // Delivers the finished screen's result code and data to the apply screen as an activity
        // result for the request it made.
        shadowOf(apply).receiveResult(identity.getIntent(), shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());
        return new ArrayList<>(shadowOf(identity).getResultIntent().getStringArrayListExtra("image"));
    }

    /** Picks the front and back on the artist's identity screen and saves. */
    private static ArrayList<String> saveArtistPhotos(ApplyCertificationActivity apply) throws Exception {
        UploadIdentityPersonalActivity identity = openIdentity(apply.getWindow().getDecorView(), UploadIdentityPersonalActivity.class);
        pick(identity, identity.findViewById(R.id.iv_image1));
        pick(identity, identity.findViewById(R.id.iv_image2));
        return save(apply, identity);
    }

    /** Picks the ID front and back, and no licence, on the company's identity screen and saves. */
    private static ArrayList<String> saveCompanyIdPhotos(ApplyCertificationActivity apply, View company) throws Exception {
        UploadIdentityCorporateActivity identity = openIdentity(company, UploadIdentityCorporateActivity.class);
        // Page 1 of the identity pager holds the ID photos; page 0 holds the licence.
        View personal = ((ViewPager) identity.findViewById(R.id.vp_view)).getChildAt(1);
        pick(identity, personal.findViewById(R.id.iv_image1));
        pick(identity, personal.findViewById(R.id.iv_image2));
        return save(apply, identity);
    }

    /** Fills the page's text fields and taps finish. */
    private static void submit(ApplyCertificationActivity apply, View page, int nameField) {
        // Each field gets distinct text built from its resource id, so no field is left empty.
        for (int field : new int[]{nameField, R.id.et_info, R.id.et_art_categories, R.id.et_contact_information, R.id.et_add}) {
            ((EditText) page.findViewById(field)).setText("f" + field);
        }
        // Finish is on the apply screen's title bar whichever page was filled.
        apply.findViewById(R.id.tv_title_right_text).performClick();
    }

    private static View companyPage(ApplyCertificationActivity apply) {
        ViewPager tabs = (ViewPager) apply.findViewById(R.id.vp_view);
        // Switches to the company tab and settles so its page is created and laid out before its
        // views are used.
        tabs.setCurrentItem(1);
        settle();
        return tabs.getChildAt(1);
    }

    @Test
    public void identityPhotosAreUploadedAndTheStatusReadsPending() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        saveArtistPhotos(apply);

        // The artist page is the apply screen's first page, reached from the decor view; its name
        // field is et_school.
        submit(apply, apply.getWindow().getDecorView(), R.id.et_school);
        // Sending covers the form and two photos, so this wait allows 10000 rather than 5000.
        assertTrue(waitUntil(() -> dialogMessage().equals("上传成功"), 10000));
        JsonObject sent = last("certifications");
        // An artist's application is sent as type 1 with both photos; a company's is type 2.
        assertEquals("1", sent.get("type").getAsString());
        assertEquals(2, sent.getAsJsonArray("pics").size());

        Intent status = certificationFromSettings();
        // Once sent, user 2's status extra reads the pending text.
        assertEquals("认证中", status.getStringExtra("renzheng"));
    }

    @Test
    public void choosingAPhotoAgainReplacesTheEarlierOne() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        ArrayList<String> first = saveArtistPhotos(apply);

        UploadIdentityPersonalActivity identity = openIdentity(apply.getWindow().getDecorView(), UploadIdentityPersonalActivity.class);
        pick(identity, identity.findViewById(R.id.iv_image1));
        // Only the front is picked again before saving.
        ArrayList<String> again = save(apply, identity);
        assertEquals(2, again.size());
        // Index 0 holds a new path while index 1 keeps the first back photo, so a repeat pick
        // replaces rather than appends and the list stays at two.
        assertNotEquals(first.get(0), again.get(0));
        assertEquals(first.get(1), again.get(1));

        submit(apply, apply.getWindow().getDecorView(), R.id.et_school);
        assertTrue(waitUntil(() -> dialogMessage().equals("上传成功"), 10000));
        // The server still receives two photos, not three.
        assertEquals(2, last("certifications").getAsJsonArray("pics").size());
    }

    @Test
    public void applyingWithoutIdentityPhotosIsRefused() {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        submit(apply, apply.getWindow().getDecorView(), R.id.et_school);
        // With no identity photos the finish tap stops at a toast and shows no dialog, so nothing
        // is sent.
        assertEquals(apply.getString(R.string.toast_adentity_choice), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aCompanySendsItsIdPhotosWithoutALicence() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        View company = companyPage(apply);
        // Only the ID front and back are picked, so the saved list holds two paths and no licence.
        assertEquals(2, saveCompanyIdPhotos(apply, company).size());

        submit(apply, company, R.id.et_name);
        assertTrue(waitUntil(() -> dialogMessage().equals("上传成功"), 10000));
        JsonObject sent = last("certifications");
        // Type 2 marks a company application; the two ID photos are sent with no licence.
        assertEquals("2", sent.get("type").getAsString());
        assertEquals(2, sent.getAsJsonArray("pics").size());
    }

    @Test
    public void aReopenedCompanyScreenKeepsTheIdPhotosOffTheLicencePage() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        View company = companyPage(apply);
        ArrayList<String> idOnly = saveCompanyIdPhotos(apply, company);

        UploadIdentityCorporateActivity identity = openIdentity(company, UploadIdentityCorporateActivity.class);
        ViewPager pages = (ViewPager) identity.findViewById(R.id.vp_view);
        SimpleDraweeView licence = (SimpleDraweeView) pages.getChildAt(0).findViewById(R.id.iv_image1);
        // An image view with no controller has never been given a picture, so the reopened licence
        // page shows none of the ID photos.
        assertNull(licence.getController());
        // The ID page's back image still has a controller from the first save.
        assertNotNull(((SimpleDraweeView) pages.getChildAt(1).findViewById(R.id.iv_image2)).getController());
        pick(identity, licence);
        ArrayList<String> all = save(apply, identity);
        // Adding the licence gives three paths ordered licence, ID front, ID back, for example [L,
        // F, B], whose tail [F, B] equals the earlier list.
        assertEquals(3, all.size());
        assertEquals(idOnly, all.subList(1, 3));
    }
}
