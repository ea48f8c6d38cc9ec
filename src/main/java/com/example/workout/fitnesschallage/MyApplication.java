/*
 * Sets up process-wide state before any screen runs. A static initializer installs a default
 * uncaught-exception handler when the class loads. onCreate then stores the application as a
 * static context, loads a shared scale animation, seeds preferences through
 * SharedPrefrerenceFactory, and starts Mobile Ads. Static getters give the rest of the app the
 * context, a lazily created private SharedPreferences and a grid item width. getAppContext and
 * getAppPreferences return null until onCreate has run, so code that reads them (for example,
 * DailyPlanAdapter's typeface field) must not run earlier.
 */
package com.example.workout.fitnesschallage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.workout.fitnesschallage.utils.SharedPrefrerenceFactory;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import vocsy.ads.AdsApplication;

public class MyApplication extends AdsApplication {
    private final static String LOG_TAG = "MyApplication";

    /**
     * Assigned in onCreate and null before it; adapters start it on tapped views so every click
     * plays the same animation instance.
     */
    public static Animation scaleAnim;
    public static boolean isSettingForEveryDay=true;
    public static boolean shoulShowFullAdd;
    static {
        if(Const.LOG_ENABLE)
            Log.d(LOG_TAG, "Challenge Workout Start - MyApplication static initializer");

        // Setup handler for uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if(Const.LOG_ENABLE)
                    Log.e(LOG_TAG, "UNCAUGHT EXCEPTION: ", ex);

                // Only an uncaught exception on the main thread terminates the process.
                if (Looper.myLooper() == Looper.getMainLooper())
                    System.exit(-1);
            }
        });

        configureStrictMode();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private static Context mContext;
    public static Context getAppContext() {
        return mContext;
    }

    private static SharedPreferences mSharedPreferences;
    /**
     * Returns null before onCreate has set mContext; after that, the first call opens the private
     * preferences file under the class lock and later calls reuse the cached object.
     */
    public static SharedPreferences getAppPreferences() {
        synchronized (MyApplication.class) {
            if (mContext == null)
                return null;

            if (mSharedPreferences == null) {
                mSharedPreferences = mContext.getSharedPreferences("YourSecretPreferences", Context.MODE_PRIVATE);
            }

            return mSharedPreferences;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {

        Log.d(LOG_TAG, "MyApplication onCreate()");

        super.onCreate();

        // Must be set before anything calls getAppContext or getAppPreferences, because both
        // return null until this assignment.
        mContext = MyApplication.this;
        scaleAnim = AnimationUtils.loadAnimation(this, R.anim.scale);

        SharedPrefrerenceFactory.getInstant().initForFirstTime();


        // The completion callback is empty, so the ads initialization result is ignored and
        // onCreate does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    /**
     * Stays 0 until setGridItemWidth is called.
     */
    private static int gridItemWidth;

    public static int getGridItemWidth() {
        return gridItemWidth;
    }

    public static void setGridItemWidth(int gridItemWidth) {
        MyApplication.gridItemWidth = gridItemWidth;

    }

    private static void configureStrictMode() {
    }

}
