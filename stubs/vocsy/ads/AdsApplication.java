/*
 * Ad service stand-in (stubs/): the real ad library's application base is not available here. This
 * one is a bare Application, so MyApplication starts as any application does.
 */
package vocsy.ads;

import android.app.Application;

public class AdsApplication extends Application {
}
