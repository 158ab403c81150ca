/*
 * Process-wide entry point that owns one PermissionRequester built on the application context.
 * Callers use request, while AcpActivity calls the package-private methods to start the prompt and
 * pass back permission and settings results. Because the single requester holds the current
 * listener and options, a new request replaces one still in progress.
 */
package com.dalvitra.iyiqi.utils.permissions;

import com.dalvitra.iyiqi.utils.permissions.request.PermissionBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

public class PermissionManager {

    private PermissionRequester helper;

    private static PermissionManager instance;

    /**
     * Lazily created without locking; only the first context's application context is kept, so an
     * activity passed here is not retained.
     */
    public static PermissionManager getInstance(Context context){
        if(instance==null){
            instance = new PermissionManager(context);
        }
        return instance;
    }

    private PermissionManager(Context context) {
        // The application context is also what PermissionRequester uses to start AcpActivity.
        this.helper = new PermissionRequester(context.getApplicationContext());
    }

    public void request(PermissionBuilder builder, PermissionListener listener) {
        if (builder == null) new RuntimeException("AcpOptions is null...");
        if (listener == null) new RuntimeException("AcpListener is null...");
        helper.request(builder, listener);
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        helper.onActivityResult(requestCode,resultCode,data);
    }

    void checkPermissions(Activity activity) {
        helper.startRequest(activity);
    }


}
