/* Stand-in for OneSignal (a push service, not rebuilt here): it keeps the opened-handler, and
 * OneSignal.notificationTapped plays the service's part when the user taps a notification. */
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;
    private final OSNotificationAction action;

    public OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
