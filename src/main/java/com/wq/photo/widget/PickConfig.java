/*
 * Collects picker options through a fluent Builder and turns them into intent extras for
 * MediaChoseActivity, which is then started for a result. The Builder's fields carry the defaults:
 * 9 pictures, 3 columns, single mode, black bars, rotation on and crop off. start also copies the
 * bar colours into the UCrop.Options, so the crop screen uses them too. The extra keys are shared
 * with the reading side; PhotoGalleryFragment reads the span count, pick mode and maximum size
 * with the same defaults.
 */
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.wq.photo.MediaChoseActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

/**
 * Options of the picker. The chosen absolute paths come back to the caller's onActivityResult
 * with PICK_REQUEST_CODE, as an ArrayList&lt;String&gt; under EXTRA_RESULT.
 */
public class PickConfig {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_RESULT = "data";

    /**
     * Each key must equal the one passed to the reader's getXxxExtra call. If they differ, the
     * option silently falls back to the reader's default.
     */
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_STATUS_BAR_COLOR = "status_bar_color";
    public static final String EXTRA_ACTION_BAR_COLOR = "action_bar_color";
    public static final String EXTRA_LIGHT_STATUS_BAR = "light_status_bar";
    public static final String EXTRA_UCROP_OPTIONS = "ucrop_options";
    public static final String EXTRA_MAX_PICK_SIZE = "max_pick_size";
    public static final String EXTRA_SPAN_COUNT = "span_count";
    public static final String EXTRA_PICK_MODE = "pick_mode";

    public static class Builder {
        Activity activity;
        boolean crop;
        int statusBarColor = Color.BLACK;
        int actionBarColor = Color.BLACK;
        boolean rotateEnabled = true;
        boolean lightStatusBar;
        /**
         * Each Builder starts with a new Options object. cropOptions replaces it, and start then
         * writes the colours and gesture limits into whichever object is held, including one
         * supplied by the caller.
         */
        UCrop.Options options = new UCrop.Options();
        int maxPickSize = 9;
        int spanCount = 3;
        int pickMode = MODE_SINGLE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder actionBarColor(int color) {
            this.actionBarColor = color;
            return this;
        }

        /** Whether the crop screen lets the picture be rotated. */
        public Builder rotateEnabled(boolean rotateEnabled) {
            this.rotateEnabled = rotateEnabled;
            return this;
        }

        /** Dark status-bar text (Android 6.0 and later). */
        public Builder lightStatusBar(boolean lightStatusBar) {
            this.lightStatusBar = lightStatusBar;
            return this;
        }

        public Builder cropOptions(UCrop.Options options) {
            // Not checked for null. start calls methods on options, so a null here fails in start.
            this.options = options;
            return this;
        }

        /**
         * Stored as given, with no range check; 0 or negative values are passed through unchanged.
         */
        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** MODE_SINGLE or MODE_MULTI. */
        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        /** Opens the picker (and the crop screen after it when crop is on). */
        public void start() {
            // The colours are written just before the bundle is built, so they override any
            // colours set in a caller's Options.
            options.setStatusBarColor(statusBarColor);
            options.setToolbarColor(actionBarColor);
            if (!rotateEnabled) {
                // All three gesture slots are set to SCALE, so every crop tab allows scaling only.
                // When rotateEnabled stays true, the Options keep their own gestures.
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.SCALE, UCropActivity.SCALE);
            }
            Intent intent = new Intent(activity, MediaChoseActivity.class);
            intent.putExtra(EXTRA_CROP, crop);
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, statusBarColor);
            intent.putExtra(EXTRA_ACTION_BAR_COLOR, actionBarColor);
            intent.putExtra(EXTRA_LIGHT_STATUS_BAR, lightStatusBar);
            // The options travel as the bundle taken at this moment. Later changes to the Options
            // object do not reach the picker.
            intent.putExtra(EXTRA_UCROP_OPTIONS, options.getOptionBundle());
            intent.putExtra(EXTRA_MAX_PICK_SIZE, maxPickSize);
            intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
            intent.putExtra(EXTRA_PICK_MODE, pickMode);
            // The result arrives in this activity's onActivityResult under PICK_REQUEST_CODE.
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
