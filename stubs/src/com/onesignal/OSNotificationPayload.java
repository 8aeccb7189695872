// Stand-in for the OneSignal SDK's OSNotificationPayload: what a notification carries.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    /** Custom data sent with the notification; may be null. */
    public final JSONObject additionalData;

    public OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
