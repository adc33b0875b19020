/*
 * Scans one file into the media store in three steps: the constructor connects, the connected
 * callback starts the scan, and completion disconnects.
 */
package selrolio.holavideo.videostatuspro.videodetails;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Adds a downloaded file to the media library, so galleries and players find it.
 */
public class MediaFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection connection;
    private final File file;

    public MediaFileScanner(Context context, File file) {
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // Scanning works only once the connection is up. The null MIME type lets the scanner infer
        // the type from the file's extension.
        connection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
