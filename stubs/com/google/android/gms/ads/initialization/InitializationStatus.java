/*
 * Ad service stand-in (stubs/): the result type of MobileAds.initialize, with no members.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
