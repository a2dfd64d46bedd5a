/* Stand-in for OneSignal (a push service, not rebuilt here): it keeps the opened-handler, and
 * OneSignal.notificationTapped plays the service's part when the user taps a notification. */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    private static OSNotificationOpenedHandler openedHandler;

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Delivers a tapped notification that carries data to the app's handler. */
    public static void notificationTapped(JSONObject data) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(data),
                    new OSNotificationAction(OSNotificationAction.ActionType.Opened)));
        }
    }
}
