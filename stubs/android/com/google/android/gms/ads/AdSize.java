/* Stand-in for Google AdMob (an ad service, not rebuilt here): no ad ever loads; every load
 * reports its failure through the caller's callback or listener, on the main thread. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
