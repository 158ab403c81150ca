/*
 * Drives one permission request through checking, prompting and settings. request stores the
 * options and listener and checks each permission. If all are held it reports success; otherwise
 * it launches AcpActivity, which calls startRequest to show a rationale dialog or ask the system
 * directly. The system's answer either reports success or opens a dialog offering settings or
 * close, and a return from settings re-runs the check. Each step reads fields set by the one
 * before it, so the order request, startRequest, result must hold.
 */
package com.dalvitra.iyiqi.utils.permissions;

import com.dalvitra.iyiqi.utils.permissions.request.PermissionBuilder;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import java.util.LinkedList;
import java.util.List;

class PermissionRequester {
    /**
     * These codes separate the system prompt from the settings screen return; onActivityResult
     * treats any other code as the end of the flow.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 56;
    private static final int REQUEST_CODE_SETTINGS = 57;

    private Context context;
    private Activity activity;
    /**
     * Filled by checkPermissions and read later by startRequest inside AcpActivity.
     */
    private final List<String> deniedPermissions = new LinkedList<>();
    private PermissionCompat helper;
    /**
     * Package-private so CloseClickListener can report denial through it.
     */
    PermissionListener listener;
    private PermissionBuilder options;

    PermissionRequester(@NonNull Context context) {
        this.context = context;
        this.helper = new PermissionCompat();
    }

    synchronized void request(PermissionBuilder options, PermissionListener listener) {
        this.listener = listener;
        this.options = options;
        checkPermissions();
    }

    private synchronized void checkPermissions() {
        // Clearing first keeps permissions from an earlier request out of this one.
        deniedPermissions.clear();
        for(String permission : options.getPermissions()) {
            // Only an explicit PERMISSION_DENIED counts, and a permission listed twice in the
            // options is added twice.
            if(helper.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission);
            }
        }
        if(deniedPermissions.isEmpty()) {
            listener.onGranted();
            // finishActivity does nothing while activity is still null, as on a first request that
            // needs no prompt.
            finishActivity();
        }else {
            startAcpActivity();
        }
    }

    private synchronized void startAcpActivity() {
        Intent intent = new Intent(context, AcpActivity.class);
        // Needed because the application context has no task to start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    synchronized void startRequest(Activity activity) {
        this.activity = activity;
        // true if a rationale should be shown for any denied permission
        boolean showRationale = false;
        // Once true the flag stays true; otherwise it takes the current permission's answer. For
        // example, answers false, true, false give false, true, true.
        for(String permission : deniedPermissions) {
            showRationale = !showRationale
                    && !helper.shouldShowRationale(activity, permission)
                    ? false : true;
        }
        String[] permissions = deniedPermissions
                .toArray(new String[deniedPermissions.size()]);
        // The rationale dialog only offers a retry button, and the system prompt follows once the
        // user taps it.
        if (showRationale)
            showRationaleDialog(permissions);
        else
            requestPermissions(permissions);
    }

    private synchronized void showRationaleDialog(final String[] permissions) {
        // The dialog's only button retries the system request; dismissing it another way calls
        // nothing here.
        new AlertDialog.Builder(activity)
                .setMessage(options.getRationaleMessage())
                .setPositiveButton(options.getRationaleButton(), new RetryClickListener(this, permissions))
                .show();
    }

    final synchronized void requestPermissions(String[] permissions) {
        // The answer returns through AcpActivity.onRequestPermissionsResult with
        // REQUEST_CODE_PERMISSIONS.
        helper.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSIONS);
    }

    synchronized void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // Results with any other code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                LinkedList<String> grantedPermissions = new LinkedList<>();
                // This local list shadows the field, which keeps the result of the earlier check.
                LinkedList<String> deniedPermissions = new LinkedList<>();
                for(int i = 0; i < permissions.length; i++){
                    String permission = permissions[i];
                    if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
                        grantedPermissions.add(permission);
                    } else{
                        deniedPermissions.add(permission);
                    }
                }
                // With CAMERA granted and LOCATION denied, the else branch opens the settings
                // dialog. Empty arrays match neither branch, so no callback runs and the activity
                // stays open.
                if(!grantedPermissions.isEmpty() && deniedPermissions.isEmpty()){
                    listener.onGranted();
                    finishActivity();
                } else if(!deniedPermissions.isEmpty()){
                    showSettingsDialog(deniedPermissions);
                }
                break;
        }
    }

    private synchronized void showSettingsDialog(final List<String> deniedPermissions) {
        new AlertDialog.Builder(activity)
                .setMessage(options.getDeniedMessage())
                .setCancelable(false)
                .setNegativeButton(options.getDeniedCloseButton(), new CloseClickListener(this, deniedPermissions))
                .setPositiveButton(options.getDeniedSettingsButton(), new SettingsClickListener(this))
                .show();
    }

    final void finishActivity() {
        // activity is null until startRequest has run.
        if (activity != null)
            activity.finish();
    }

    final void openAppSettings() {
        try {
            // Opens this app's details page and falls back to the general application list if
            // nothing handles it; both use REQUEST_CODE_SETTINGS so the return triggers a
            // re-check.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
        }
    }

    synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-checks only on the settings return with a request in place; because the manager is
        // process-wide, listener and options stay set after the first request.
        if (listener == null || options == null || requestCode != REQUEST_CODE_SETTINGS) {
            finishActivity();
        } else {
            // The re-check either reports success and finishes, or launches AcpActivity again,
            // which restarts the prompt from startRequest.
            checkPermissions();
        }
    }
}
