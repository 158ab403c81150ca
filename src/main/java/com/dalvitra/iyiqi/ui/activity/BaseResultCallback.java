/*
 * Holds the activity only weakly, so a pending request cannot keep it in memory. Subclasses
 * implement onSuccess, which gets no call once the activity is collected or finishing.
 */
package com.dalvitra.iyiqi.ui.activity;

import android.app.Activity;

import com.dalvitra.iyiqi.callback.ResultCallback;

import java.lang.ref.WeakReference;

/**
 * 网络结果回调：只在发起请求的界面仍然存在时交给 onSuccess
 */
public abstract class BaseResultCallback<A extends Activity, T> implements ResultCallback<T> {
    private final WeakReference<A> weakReference;

    public BaseResultCallback(A activity) {
        weakReference = new WeakReference<>(activity);
    }

    public abstract void onSuccess(T response);

    @Override
    public void onResult(T response) {
        A activity = weakReference.get();
        // Results that arrive after the activity finishes are dropped without any other callback.
        if (activity != null && !activity.isFinishing()) {
            onSuccess(response);
        }
    }
}
