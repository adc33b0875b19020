package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the calls that only report an outcome: register, report, view event and upload.
 */
public class RegisterResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
