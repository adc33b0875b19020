/*
 * Gson fills these private fields from the JSON keys named in @SerializedName, and the getters
 * hand them out as received, without checks or copies; a key missing from the answer leaves its
 * field at false, null or 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the categories call: the categories and the languages, each with id and name.
 */
public class CategoryData {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("categories")
    private ArrayList<CategoryItem> categories;
    @SerializedName("languages")
    private ArrayList<LanguageItem> languages;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list object itself, so a change made by one caller is seen by every later
     * caller; it is null when the answer had no categories key.
     */
    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    public ArrayList<LanguageItem> getLanguages() {
        return languages;
    }

    public static class CategoryItem {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class LanguageItem {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
