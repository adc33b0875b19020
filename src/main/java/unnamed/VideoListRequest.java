package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the popular videos call.
 */
public class VideoListRequest {
    @SerializedName("page")
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
