/*
 * Ad service stand-in (stubs/): the callback MobileAds.initialize takes.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
