/*
 * Setters fill the object field by field, and Gson turns it into JSON under the @SerializedName
 * keys; video_size is a string, and fields whose setters were never called stay null, which Gson
 * leaves out by default.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The upload form's fields, sent as the JSON part "upload_data" of the upload call.
 */
public class UploadRequest {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("language")
    private String language;
    @SerializedName("video_title")
    private String videoTitle;
    @SerializedName("video_size")
    private String videoSize;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}
