/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
