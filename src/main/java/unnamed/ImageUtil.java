package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes a smaller JPEG copy of an image for upload.
 */
public class ImageUtil {
    private static final int MAX_SIDE = 816;

    /**
     * Returns the path of the compressed copy (in the temporary folder), or the original path if
     * the image cannot be read or written.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            File copy = File.createTempFile("thumbnail_", ".jpg");
            try (OutputStream out = new FileOutputStream(copy)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
