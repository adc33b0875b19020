/*
 * Keeps two lists of videos, downloads and watch history, in one SQLite database made of two
 * tables with the same columns, all of them TEXT. Each public method picks a table and hands off
 * to a private helper (contains, add or delete), so both lists share the same queries. Numeric
 * fields are stored as text. Lookups and deletes bind their arguments as parameters and match on
 * three columns at once.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the downloaded videos and the watched ones (history), each row holding
 * the v_* columns of one video.
 */
public class VideoDbHelper extends SQLiteOpenHelper {
    private static final String DOWNLOADS = "downloads";
    private static final String HISTORY = "history";
    /**
     * Both tables are created from this one list, so the keys that add puts must match these names
     * exactly.
     */
    private static final String COLUMNS = "(v_id TEXT, v_thumbnail TEXT, v_path TEXT, v_size TEXT, v_view TEXT,"
            + " v_category TEXT, v_title TEXT, v_language TEXT, v_language_id TEXT, v_video_of_day TEXT)";

    public VideoDbHelper(Context context) {
        // Version 1 of the file; onCreate runs only when the database does not exist yet.
        super(context, "video_status.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + DOWNLOADS + " " + COLUMNS);
        db.execSQL("CREATE TABLE " + HISTORY + " " + COLUMNS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every row with no filter or ordering; the caller owns the cursor and must close it.
     */
    public Cursor getDownloads() {
        return getReadableDatabase().query(DOWNLOADS, null, null, null, null, null, null);
    }

    public Cursor getHistory() {
        return getReadableDatabase().query(HISTORY, null, null, null, null, null, null);
    }

    public boolean containsDownload(String id, String category, String title) {
        return contains(DOWNLOADS, id, category, title);
    }

    public boolean containsWatched(String id, String category, String title) {
        return contains(HISTORY, id, category, title);
    }

    public void addDownload(VideoData.VideoItem video) {
        add(DOWNLOADS, video);
    }

    public void addWatched(VideoData.VideoItem video) {
        add(HISTORY, video);
    }

    public void deleteDownload(String id, String path, String title) {
        delete(DOWNLOADS, id, path, title);
    }

    public void deleteHistory(String id, String path, String title) {
        delete(HISTORY, id, path, title);
    }

    /**
     * All three values must match exactly. The cursor is closed before returning, and any count
     * above zero counts as present, so duplicate rows still give true.
     */
    private boolean contains(String table, String id, String category, String title) {
        try (Cursor cursor = getReadableDatabase().query(table, null,
                "v_id = ? AND v_category = ? AND v_title = ?", new String[]{id, category, title}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Each call inserts a new row, and the table has no key, so adding the same video twice stores
     * it twice.
     */
    private void add(String table, VideoData.VideoItem video) {
        ContentValues values = new ContentValues();
        // Numbers go through String.valueOf, so id 2 is stored as "2", and contains and delete
        // must be given that text form.
        values.put("v_id", String.valueOf(video.getId()));
        values.put("v_thumbnail", video.getThumbnail());
        values.put("v_path", video.getPath());
        values.put("v_size", video.getSize());
        values.put("v_view", video.getViews());
        values.put("v_category", video.getCategory());
        values.put("v_title", video.getTitle());
        values.put("v_language", video.getLanguage());
        values.put("v_language_id", String.valueOf(video.getLanguageId()));
        values.put("v_video_of_day", String.valueOf(video.getVideoOfDay()));
        getWritableDatabase().insert(table, null, values);
    }

    private void delete(String table, String id, String path, String title) {
        // Removes every row that matches all three values; if none match, nothing changes.
        getWritableDatabase().delete(table, "v_id = ? AND v_path = ? AND v_title = ?", new String[]{id, path, title});
    }
}
