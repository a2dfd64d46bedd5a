/* Stand-in for Google AdMob (an ad service, not rebuilt here): no ad ever loads; every load
 * reports its failure through the caller's callback or listener, on the main thread. */
package com.google.android.gms.ads;

public class LoadAdError {
    /** What the service answers when it has no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
