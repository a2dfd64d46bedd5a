/* Stand-in for OneSignal (a push service, not rebuilt here): it keeps the opened-handler, and
 * OneSignal.notificationTapped plays the service's part when the user taps a notification. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The extra data the notification was sent with. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
