package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the video details call, which answers with the related videos.
 */
public class VideoDetailsRequest {
    @SerializedName("video_id")
    private int videoId;

    public VideoDetailsRequest(int videoId) {
        this.videoId = videoId;
    }
}
