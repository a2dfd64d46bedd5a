/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    /** The one user that this stand-in signs in. */
    public static final String LOCAL_USER_ID = "local-user";

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
