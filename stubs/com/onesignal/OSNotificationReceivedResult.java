// Stand-in for the push SDK's received-notification record, handed to
// NotificationExtenderService.onNotificationProcessing: only the payload's additional data (the
// sender's custom key/values) is kept.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload = new OSNotificationPayload();

    public OSNotificationReceivedResult(JSONObject additionalData) {
        payload.additionalData = additionalData;
    }
}
