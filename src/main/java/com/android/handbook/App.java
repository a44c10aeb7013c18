package com.android.handbook;

import android.app.Application;

/**
 * The application. Keeps the running instance so that code without a Context (the database
 * manager, toasts) can reach the application context.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
