/* Stand-in for OneSignal (a push service, not rebuilt here): it keeps the opened-handler, and
 * OneSignal.notificationTapped plays the service's part when the user taps a notification. */
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    private final ActionType type;

    public OSNotificationAction(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }
}
