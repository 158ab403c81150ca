/*
 * Application subclass that initialises the image, push and share SDKs at startup and exposes
 * itself through a static getter. It also finishes the activities held in its shared list, either
 * by class name or all at once.
 */
package com.dalvitra.iyiqi;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局应用程序类：SDK初始化，并记录打开的Activity
 */
public class AppContext extends Application {

    private static AppContext appContext;

    /** 当前打开的Activity */
    public List<Activity> activities = new ArrayList<>();

    public static AppContext getInstance() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK calls, so getInstance returns null only before onCreate has run.
        appContext = this;
        Fresco.initialize(this);
        JPushInterface.init(this);
        UMShareAPI.get(this);
    }

    /** 关闭指定类名的Activity */
    public void finishActivity(String className) {
        // Iterates over a copy, so the loop is not disturbed if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares full class names, including the package.
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
            }
        }
    }

    /** 退出登录：关闭所有打开的Activity */
    public void clearSession() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
