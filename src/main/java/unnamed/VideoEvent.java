package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the video event call; type "view" counts one view.
 */
public class VideoEvent {
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("type")
    private String type;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
