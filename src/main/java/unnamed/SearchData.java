/*
 * Builder copies only category and query into a new SearchData, so page stays 0 as built here;
 * Gson sends the result under category_id, query and page.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the search call. Its Builder travels to SearchVideoActivity as the "search_data" extra.
 */
public class SearchData {
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("query")
    private String query;
    @SerializedName("page")
    private int page;

    /**
     * Each build call makes a fresh SearchData, so one Builder can produce several bodies with the
     * same category and query.
     */
    public static class Builder implements Serializable {
        private int categoryId;
        private String query;

        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public String getQuery() {
            return query;
        }

        public SearchData build() {
            SearchData data = new SearchData();
            data.categoryId = categoryId;
            data.query = query;
            return data;
        }
    }
}
