package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the register call: the push id and the device's ANDROID_ID.
 */
public class RegisterRequest {
    @SerializedName("register_id")
    private String registerId;
    @SerializedName("device_id")
    private String deviceId;

    public RegisterRequest(String registerId, String deviceId) {
        this.registerId = registerId;
        this.deviceId = deviceId;
    }
}
