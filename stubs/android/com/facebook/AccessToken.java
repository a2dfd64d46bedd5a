/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
