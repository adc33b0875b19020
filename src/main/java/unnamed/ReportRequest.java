/*
 * Gson writes the three fields under the names in @SerializedName; a video_id never set goes out
 * as 0, and null strings are left out by Gson's default settings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the report call.
 */
public class ReportRequest {
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("type")
    private String type;
    @SerializedName("message")
    private String message;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
