/*
 * Ad service stand-in (stubs/): told when an interstitial ad is over, so the caller can go on.
 */
package vocsy.ads;

public interface CustomAdsListener {
    void onFinish();
}
