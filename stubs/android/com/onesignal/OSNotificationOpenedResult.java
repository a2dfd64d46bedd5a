/* Stand-in for OneSignal (a push service, not rebuilt here): it keeps the opened-handler, and
 * OneSignal.notificationTapped plays the service's part when the user taps a notification. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenedResult {
    private final JSONObject data;
    private final OSNotificationAction action;

    public OSNotificationOpenedResult(JSONObject data, OSNotificationAction action) {
        this.data = data;
        this.action = action;
    }

    /** The data the notification was sent with. */
    public JSONObject toJSONObject() {
        return data;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
