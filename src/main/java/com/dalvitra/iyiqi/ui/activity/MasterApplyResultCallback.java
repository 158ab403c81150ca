package com.dalvitra.iyiqi.ui.activity;

import android.widget.Toast;

import com.dalvitra.iyiqi.callback.ResultCallback;

class MasterApplyResultCallback implements ResultCallback<String> {
    final MasterApplyActivity activity;

    MasterApplyResultCallback(MasterApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // Reloads the list through loadApplications after the server call succeeds, then shows a
        // success toast.
        activity.loadApplications();
        Toast.makeText(activity, "操作成功", Toast.LENGTH_LONG).show();
    }
}
