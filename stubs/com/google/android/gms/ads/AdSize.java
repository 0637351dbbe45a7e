// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Has no width or height, unlike the library's.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
