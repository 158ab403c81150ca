/*
 * Hosts the permission flow on a screen that ignores touches. On creation, or when launched again
 * with a new intent, it hands itself to the shared PermissionManager, which prompts the user. It
 * forwards the system's permission results and returns from the settings screen to that manager,
 * which finishes this activity when the flow ends.
 */
package com.dalvitra.iyiqi.utils.permissions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

public class AcpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Touches on this window are not handled; the dialogs shown over it are their own windows
        // and still take input.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Skipped when the activity is re-created from saved state, so the prompt is not started a
        // second time.
        if (savedInstanceState == null) {
            PermissionManager.getInstance(this).checkPermissions(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PermissionManager.getInstance(this).checkPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance(this).handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called; the manager decides whether to finish or re-check.
        PermissionManager.getInstance(this).handleActivityResult(requestCode,resultCode,data);
    }
}
