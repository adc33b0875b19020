// Stand-in for the push SDK's notification payload: only the sender's custom key/values.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
