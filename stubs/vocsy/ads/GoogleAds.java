/*
 * Ad service stand-in (stubs/): shows no ads. The banner leaves its slot empty, and the
 * interstitial shows nothing and reports onFinish at once, so the caller's next step runs.
 */
package vocsy.ads;

import android.app.Activity;
import android.view.View;

public class GoogleAds {
    private static final GoogleAds instance = new GoogleAds();

    public static GoogleAds getInstance() {
        return instance;
    }

    public void admobBanner(Activity activity, View container) {
    }

    public void showCounterInterstitialAd(Activity activity, CustomAdsListener listener) {
        listener.onFinish();
    }
}
