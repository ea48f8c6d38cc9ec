/*
 * Ad service stand-in (stubs/): there is no ad SDK to start; initialize does nothing and never
 * calls back, as MyApplication ignores the result.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
