/*
 * Application subclass whose onCreate only calls the platform's default startup.
 */
package com.ralmero.crosswordsearchfree;

import android.app.Application;

public class MyApplication extends Application {
    
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
