/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private CallbackManager callbackManager;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in succeeds at once, as the service's screen would answer.
                if (callbackManager != null) {
                    callbackManager.onActivityResult(CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
                }
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.register(callback);
    }
}
