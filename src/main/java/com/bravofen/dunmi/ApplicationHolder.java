package com.bravofen.dunmi;

import android.app.Application;
import android.content.Context;

/**
 * The running Application, set by MainApplication.onCreate before anything else runs. Callers read
 * it as the fields application and applicationContext, or through getApplicationContext().
 */
public class ApplicationHolder {
    public static Application application;
    public static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    static void init(Application app) {
        application = app;
        applicationContext = app.getApplicationContext();
    }
}
