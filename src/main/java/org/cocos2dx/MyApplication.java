/*
 * Stores the running Application in a static field at process start, then calls guangGao's init
 * before any activity is created.
 */
package org.cocos2dx;

import android.app.Application;

import org.guangGao;

public class MyApplication extends Application {
    public static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        guangGao.getInstance().init();
    }
}
