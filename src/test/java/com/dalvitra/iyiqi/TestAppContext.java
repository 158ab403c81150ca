/*
 * Replaces AppContext when Robolectric runs the app, doing its own two setup steps before the
 * parent's onCreate.
 */
package com.dalvitra.iyiqi;

import com.dalvitra.iyiqi.stub.StandInServer;
import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric (the host) runs it: Robolectric uses a "Test" + application class
 * in the same package. The host has no native-library folder, so SoLoader is put in its test mode
 * before Fresco starts, and the backend setting points at the stand-in server.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        StandInServer.start();
        SoLoader.setInTestMode();
        // Called last, so the parent's setup already sees both settings.
        super.onCreate();
    }
}
