package com.dalvitra.iyiqi.ui.master;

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
import com.google.gson.JsonObject;
import com.wq.photo.MediaChoseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static com.dalvitra.iyiqi.ui.master.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings → certification: apply when not certified, else the status; the artist's and a company's identity upload. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** Taps the settings row and returns the screen it opened. */
    private static Intent certificationFromSettings() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        started(SettingActivity.class);
        setting.findViewById(R.id.rl_apply_certification).performClick();
        Intent[] opened = new Intent[1];
        assertTrue(waitUntil(() -> (opened[0] = shadowOf(setting).getNextStartedActivity()) != null, 5000));
        return opened[0];
    }

    @Test
    public void settingsOpensApplyWhenNotCertifiedElseTheStatus() {
        logInAs("2");
        assertEquals(ApplyCertificationActivity.class.getName(), certificationFromSettings().getComponent().getClassName());

        logInAs("1");
        Intent status = certificationFromSettings();
        assertEquals(CertificationStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("已认证", status.getStringExtra("renzheng"));
        Robolectric.buildActivity(CertificationStatusActivity.class, status).setup();
    }

    @Test
    public void identityPhotosAreUploadedAndTheStatusReadsPending() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        apply.findViewById(R.id.rl_corporate).performClick();
        Intent identityIntent = started(UploadIdentityPersonalActivity.class);
        UploadIdentityPersonalActivity identity = Robolectric.buildActivity(UploadIdentityPersonalActivity.class, identityIntent).setup().get();
        identity.findViewById(R.id.iv_image1).performClick();
        pickPhoto(identity, started(MediaChoseActivity.class));
        identity.findViewById(R.id.iv_image2).performClick();
        pickPhoto(identity, started(MediaChoseActivity.class));
        identity.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(identity.isFinishing());
        shadowOf(apply).receiveResult(identityIntent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());

        int[] fields = {R.id.et_school, R.id.et_info, R.id.et_art_categories, R.id.et_contact_information, R.id.et_add};
        for (int field : fields) {
            ((EditText) apply.findViewById(field)).setText("f" + field);
        }
        apply.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(waitUntil(() -> dialogMessage().equals("上传成功"), 10000));
        JsonObject sent = last("certifications");
        assertEquals("1", sent.get("type").getAsString());
        assertEquals(2, sent.getAsJsonArray("pics").size());

        Intent status = certificationFromSettings();
        assertEquals("认证中", status.getStringExtra("renzheng"));
    }

    @Test
    public void aCompanySendsItsIdPhotosWithoutALicence() throws Exception {
        logInAs("2");
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class).setup().get();
        ViewPager tabs = (ViewPager) apply.findViewById(R.id.vp_view);
        tabs.setCurrentItem(1);
        settle();
        View company = tabs.getChildAt(1);
        company.findViewById(R.id.rl_corporate).performClick();
        Intent identityIntent = started(UploadIdentityCorporateActivity.class);
        UploadIdentityCorporateActivity identity = Robolectric.buildActivity(UploadIdentityCorporateActivity.class, identityIntent).setup().get();
        View personal = ((ViewPager) identity.findViewById(R.id.vp_view)).getChildAt(1);
        personal.findViewById(R.id.iv_image1).performClick();
        pickPhoto(identity, started(MediaChoseActivity.class));
        personal.findViewById(R.id.iv_image2).performClick();
        pickPhoto(identity, started(MediaChoseActivity.class));
        identity.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(identity.isFinishing());
        assertEquals(2, shadowOf(identity).getResultIntent().getStringArrayListExtra("image").size());
        shadowOf(apply).receiveResult(identityIntent, shadowOf(identity).getResultCode(), shadowOf(identity).getResultIntent());

        int[] fields = {R.id.et_name, R.id.et_info, R.id.et_art_categories, R.id.et_contact_information, R.id.et_add};
        for (int field : fields) {
            ((EditText) company.findViewById(field)).setText("f" + field);
        }
        apply.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(waitUntil(() -> dialogMessage().equals("上传成功"), 10000));
        JsonObject sent = last("certifications");
        assertEquals("2", sent.get("type").getAsString());
        assertEquals(2, sent.getAsJsonArray("pics").size());
    }
}
