/*
 * RxJava subscriber that bridges a request to the app's callbacks: onStart shows an optional
 * loading dialog through ProgressHandler messages, onNext forwards each result, and onCompleted or
 * onError dismisses the dialog. onError first maps known failures to toasts and sends the user to
 * LoginActivity for the two login messages, then forwards the throwable to a ResultErrorCallback
 * if one was given. The subscriber passes itself to ProgressHandler as a CancelCallback, and its
 * cancel method unsubscribes the request.
 */
package com.dalvitra.iyiqi.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.dalvitra.iyiqi.ui.activity.LoginActivity;
import com.dalvitra.iyiqi.ui.progress.CancelCallback;
import com.dalvitra.iyiqi.ui.progress.ProgressHandler;
import com.dalvitra.iyiqi.utils.LogUtils;
import com.dalvitra.iyiqi.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class ResponseSubscriber<T> extends Subscriber<T> implements CancelCallback {
    private ResultCallback callback;
    private ResultErrorCallback errorCallback;
    private Context context;
    private Toast toast;

    private ProgressHandler loadingDialog;
    /**
     * False unless a constructor sets it; the two-argument constructor leaves it false, so that
     * path never shows or dismisses a dialog.
     */
    private boolean showLoading = false;

    private void showLoadingDialog() {
        // Short-circuiting means the cast to Activity only runs when showLoading is true, so
        // context must be an Activity in that case; a finishing activity gets no dialog message.
        if(showLoading&&loadingDialog!=null&&!((Activity) context).isFinishing()){
            Message message = loadingDialog.obtainMessage(ProgressHandler.MSG_SHOW);
            message.sendToTarget();
        }
    }

    private void dismissLoadingDialog() {
        if(showLoading&&loadingDialog!=null&&!((Activity) context).isFinishing()){
            Message message = loadingDialog.obtainMessage(ProgressHandler.MSG_DISMISS);
            message.sendToTarget();
            // Clearing the handler makes later dismiss calls no-ops, since the null check then
            // fails.
            loadingDialog = null;
        }
    }

    public ResponseSubscriber(ResultCallback callback, Context context){
        this.callback = callback;
        this.context = context;
        this.loadingDialog = new ProgressHandler(context,this,true);
    }

    public ResponseSubscriber(ResultCallback callback, Context context,boolean showLoading){
        this.callback = callback;
        this.context = context;
        this.showLoading = showLoading;
        this.loadingDialog = new ProgressHandler(context,this,true);
    }

    public ResponseSubscriber(ResultErrorCallback errorCallback, Context context,boolean showLoading){
        this.errorCallback = errorCallback;
        this.context = context;
        this.showLoading = showLoading;
        this.loadingDialog = new ProgressHandler(context,this,true);
    }

    @Override
    public void onStart() {
        showLoadingDialog();
    }

    @Override
    public void onCompleted() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error("onError",e.getMessage());
        // Type checks come before message checks, so a timeout shows the network toast even if its
        // message matches a login text.
        if(e instanceof SocketTimeoutException){
            ToastUtils.showToast(context,"网络中断，请检查您的网络状态");
        }else if(e instanceof ConnectException){
            ToastUtils.showToast(context,"网络中断，请检查您的网络状态");
        }else if(e instanceof JsonSyntaxException){
            ToastUtils.showToast(context,"没有更多数据");
        }else if(e.getMessage()!=null&&e.getMessage().equals("登录失效请重新登录")){
            ToastUtils.showToast(context,e.getMessage());
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else if(e.getMessage()!=null&&e.getMessage().equals("请先登录后再尝试")){
            ToastUtils.showToast(context,e.getMessage());
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }else if(e.getMessage()!=null&&e.getMessage().contains("No address associated with hostname")){
            ToastUtils.showToast(context,"网络中断，请检查您的网络状态");
        }else {
            ToastUtils.showToast(context,e.getMessage());
        }
        dismissLoadingDialog();
        if (errorCallback!=null){
            errorCallback.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // Each constructor sets only one of the two callbacks, so at most one of them receives the
        // result.
        if (callback!=null){
            callback.onResult(t);
        }
        if(errorCallback!=null){
            errorCallback.onResult(t);
        }
    }

    @Override
    public void cancel() {
        // Guarding on isUnsubscribed keeps repeated cancels harmless.
        if(!isUnsubscribed()){
            unsubscribe();
        }
    }

}
