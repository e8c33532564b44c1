/*
 * Application subclass that stores itself as a static instance and sets up libraries when the
 * process starts. onCreate initializes SDKInitializer and starts PushManager only when AppConfig
 * enables push. It then stores the instance, builds appHelper from it and hands AppConfig's video
 * setting to LibVLC. Finally it runs two more VLC setup calls and passes a new CrashReportHandler
 * to b.a().a.
 */
package com.example.examda.application;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.example.examda.data.AppConfig;
import com.igexin.sdk.PushManager;
import com.ruking.library.c.b.i;
import com.ruking.library.handler.b;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.LibVLC;
import org.videolan.vlc.b_2;

public class CrashApplication extends Application {

    /**
     * Stays null until onCreate has run.
     */
    private static CrashApplication instance = null;

    public static CrashApplication getInstance() {
        return instance;
    }
    
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 2, 2,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private i appHelper;
    public i getAppHelper() {
        return appHelper;
    }
    @Override
    public void onCreate() {
    	super.onCreate();
    	SDKInitializer.initialize(this);
    	// Push starts only when the stored config has it enabled.
    	if (AppConfig.getInstance(this).isPushEnabled()) {
			PushManager.getInstance().initialize(this);
		}
        CrashApplication.instance = this;
        appHelper = new i(CrashApplication.instance);
        
        // The video setting is handed to LibVLC before the other VLC setup calls run.
        LibVLC.setShipin_IF(AppConfig.getInstance(this).getVideoSetting());
        b_2.b(this);
        
	    org.videolan.vlc.a.a.a.a(this);
	    b.a().a(new CrashReportHandler(this));
    }
}
