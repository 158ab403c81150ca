/*
 * Exits the app by finishing every listed activity through AppContext, then killing the current
 * process right away.
 */
package com.dalvitra.iyiqi;

import android.os.Process;

/**
 * 应用程序退出管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /** 关闭所有Activity并结束进程 */
    public void exit() {
        AppContext.getInstance().clearSession();
        Process.killProcess(Process.myPid());
    }
}
