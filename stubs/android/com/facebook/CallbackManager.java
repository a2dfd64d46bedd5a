/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

/**
 * Hands the result of a sign-in to the callback that the login button registered: RESULT_OK signs
 * the local user in, RESULT_CANCELED is a cancel, anything else an error.
 */
public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 64206;

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void register(FacebookCallback<LoginResult> callback);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private FacebookCallback<LoginResult> callback;

                @Override
                public void register(FacebookCallback<LoginResult> callback) {
                    this.callback = callback;
                }

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
                        return false;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        AccessToken token = new AccessToken(LoginResult.LOCAL_USER_ID);
                        AccessToken.setCurrentAccessToken(token);
                        callback.onSuccess(new LoginResult(token));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Sign-in failed (result " + resultCode + ")"));
                    }
                    return true;
                }
            };
        }
    }
}
