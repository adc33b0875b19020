package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the video list call. -1 means all for category, language, type and quality; the sort
 * codes are 1 new-to-old, 2 old-to-new, 3 most popular, 4 least popular.
 */
public class VideoRequest {
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("language_id")
    private int languageId;
    @SerializedName("video_type")
    private int videoType;
    @SerializedName("quality")
    private int quality;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("page")
    private int page;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
