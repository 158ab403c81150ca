/*
 * Tests the photo picker as callers start it through PickConfig.Builder: multi-select with a
 * maximum, folder filtering, single select followed by a crop, and an unavailable picture
 * provider. setUp installs TestMediaStore with three images in two folders, using the values 100,
 * 200 and 300 for the files the test names oldest, middle and newest, and builds a plain caller
 * activity. open() starts the picker from the caller, builds MediaChoseActivity from the recorded
 * intent and loops until the gallery fragment's adapters exist. Results are read from the picker's
 * shadow, as the caller would receive them.
 */
package com.wq.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Activity caller;
    TestMediaStore store;
    String oldest, middle, newest;

    @Before
    public void setUp() throws Exception {
        store = TestMediaStore.install();
        File camera = new File(tmp.getRoot(), "DCIM");
        oldest = store.addImage(camera, "a.jpg", 100);
        middle = store.addImage(new File(tmp.getRoot(), "Screenshots"), "b.jpg", 200);
        newest = store.addImage(camera, "c.jpg", 300);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the picker as the callers do and waits until its grid and folders are loaded. */
    MediaChoseActivity open(PickConfig.Builder builder) throws Exception {
        builder.start();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The picker must be requested with PICK_REQUEST_CODE, the code callers match the result
        // against.
        assertEquals(PickConfig.PICK_REQUEST_CODE, started.requestCode);
        MediaChoseActivity picker = Robolectric.buildActivity(MediaChoseActivity.class, started.intent).setup().get();
        long deadline = System.currentTimeMillis() + 5000;
        // Loading runs off the main thread, so the loop idles and sleeps until both adapters are
        // set or 5000 ms pass; on timeout it returns anyway and later asserts fail.
        while ((picker.fragment.photoAdapter == null || picker.fragment.folderAdapter == null)
                && System.currentTimeMillis() < deadline) {
            idle();
        }
        // One more idle delivers updates posted just after the adapters were created.
        idle();
        return picker;
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The 10 ms sleep gives background loaders time to post their results before the next
        // idle.
        Thread.sleep(10);
    }

    static void click(MediaChoseActivity picker, int position, int viewId) throws Exception {
        RecyclerView grid = picker.fragment.recyclerView;
        grid.measure(0, 0);
        // The grid is laid out at 320x400 so view holders exist; a position outside the laid-out
        // area gives a null holder and a NullPointerException.
        grid.layout(0, 0, 320, 400);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    @Test
    public void multiModeReturnsCheckedPicturesAndRefusesMoreThanMax() throws Exception {
        MediaChoseActivity picker = open(new PickConfig.Builder(caller).pickMode(PickConfig.MODE_MULTI).maxPickSize(2));
        PhotoGalleryFragment gallery = picker.fragment;
        // Camera tile first, then the pictures newest first; two folders plus "all".
        assertEquals(Arrays.asList(newest, middle, oldest), gallery.currentImages);
        assertEquals(3, gallery.folderAdapter.getCount());

        // With the camera tile at 0, positions 1, 2 and 3 are newest, middle and oldest: checking
        // 1 and 3 fills the limit of 2, so checking 2 is refused with a toast.
        click(picker, 1, R.id.checkimages);
        click(picker, 3, R.id.checkimages);
        click(picker, 2, R.id.checkimages);
        assertEquals("你最多只能选择2张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, picker.getSelectedImages().size());

        // Another folder: only its pictures, no camera tile.
        gallery.folderPopup.show();
        idle();
        // The test takes index 1 if that folder is /Screenshots and otherwise index 2.
        int screenshots = gallery.folders.get(1).getName().equals("/Screenshots") ? 1 : 2;
        gallery.folderPopup.performItemClick(screenshots);
        idle();
        // That folder holds only b.jpg and has no camera tile, so the grid has one item.
        assertEquals(1, gallery.photoAdapter.getItemCount());
        assertEquals("/Screenshots", gallery.dirNameText.getText().toString());

        shadowOf(picker).clickMenuItem(MediaChoseActivity.MENU_DONE);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Both checked pictures come back even though the screenshots folder is now showing.
        assertEquals(Arrays.asList(newest, oldest),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void singleModeWithCropReturnsTheCroppedPicture() throws Exception {
        UCrop.Options options = new UCrop.Options();
        MediaChoseActivity picker = open(new PickConfig.Builder(caller).crop(true).cropOptions(options)
                .maxPickSize(1).spanCount(3).pickMode(PickConfig.MODE_SINGLE));

        // In single mode with crop, tapping position 1, the newest image, starts UCropActivity
        // with that file's URI as input instead of returning.
        click(picker, 1, R.id.iv_image);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(newest)), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Answering the crop request with its own output URI makes the picker finish OK with that
        // path as the only entry in "data".
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(output.getPath()),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("data"));
    }

    @Test
    public void unavailablePictureProviderShowsAnEmptyGridAndTheAllFolder() throws Exception {
        // With the provider unavailable, the picker still opens, showing an empty grid and only
        // the all folder.
        store.unavailable = true;
        PhotoGalleryFragment gallery = open(new PickConfig.Builder(caller).pickMode(PickConfig.MODE_MULTI)).fragment;
        assertEquals(0, gallery.currentImages.size());
        assertEquals(1, gallery.folderAdapter.getCount());
    }
}
