/*
 * Gson fills VideoData and each VideoItem from the answer's keys, and the VideoItem setters let
 * code build or change a video by hand. Views and size arrive as strings rather than numbers and
 * are kept as the server wrote them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the video list, popular, search and details calls: the success flag, the server's
 * message and the videos.
 */
public class VideoData {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("videos")
    private List<VideoItem> videos;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list Gson built, or null when the answer had no videos key, so an empty result
     * may arrive as null or as an empty list.
     */
    public List<VideoItem> getVideos() {
        return videos;
    }

    /**
     * One video. It is passed between screens as the "pass_video_data" extra, so it is
     * Serializable.
     */
    public static class VideoItem implements Serializable {
        /**
         * Every field of VideoItem is a String or an int, so Java serialization of the item needs
         * nothing more; a new field must keep that property or be transient.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("category")
        private String category;
        @SerializedName("language")
        private String language;
        /**
         * The numeric key that goes with the language name; a missing key leaves 0.
         */
        @SerializedName("language_id")
        private int languageId;
        /**
         * views and size are strings in the JSON and are kept as the server formatted them, not
         * parsed.
         */
        @SerializedName("views")
        private String views;
        @SerializedName("thumbnail")
        private String thumbnail;
        @SerializedName("path")
        private String path;
        @SerializedName("size")
        private String size;
        @SerializedName("video_of_day")
        private int videoOfDay;

        public int getId() {
            return id;
        }

        /**
         * The setters change this object only; a copy already passed to another screen through the
         * extra is unaffected.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public int getLanguageId() {
            return languageId;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getVideoOfDay() {
            return videoOfDay;
        }

        public void setVideoOfDay(int videoOfDay) {
            this.videoOfDay = videoOfDay;
        }
    }
}
