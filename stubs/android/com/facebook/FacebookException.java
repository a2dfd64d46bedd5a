/* Stand-in for Facebook Login (a sign-in service, not rebuilt here): the login button signs in
 * one local user of this device and reports it through the registered callback. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
