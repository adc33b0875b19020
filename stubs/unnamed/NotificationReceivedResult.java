// Stand-in for the push SDK's received-notification record, handed to
// com.onesignal.NotificationExtenderService.a(NotificationReceivedResult): only the payload's
// additional data (the sender's custom key/values) is kept.
package unnamed;

import org.json.JSONObject;

public class NotificationReceivedResult {
    public static class Payload {
        public JSONObject additionalData;
    }

    public Payload payload = new Payload();

    public NotificationReceivedResult(JSONObject additionalData) {
        payload.additionalData = additionalData;
    }
}
