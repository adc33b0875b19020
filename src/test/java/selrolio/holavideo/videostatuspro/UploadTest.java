package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.upload_video.UploadActivity;

import unnamed.CategoryData;

import videoapi.VideoApiServer;
import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Fresh per test from TestSupport.setUp; its uploads list grows by one entry per accepted
     * upload.
     */
    private VideoApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MainActivity.languages is static and outlives each test in this JVM, so it is emptied to
        // keep the form's language choices under the test's control.
        MainActivity.languages.clear();
    }

    @Test
    public void theMenuOpensTheFormWhichPostsTheVideoTheDataAndACompressedThumbnail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.aMain_viewPager)).setCurrentItem(2);
        // After tab 2 is shown, waits until the three languages are in the static list, so the
        // form's spinner has them.
        TestSupport.waitFor(() -> MainActivity.languages.size() == 3);
        shadowOf(main).clickMenuItem(R.id.main_upload);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Spinner languages = upload.findViewById(R.id.aUpload_spLanguage);
        assertEquals("Hindi English Tamil", spinnerTexts(languages));
        // Index 1 is English, the language the posted data must carry.
        languages.setSelection(1);

        File video = new File("stubs/videoapi/public/video_3.mp4");
        Uri picked = Uri.parse("content://media.test/document/video%3A6006"); // a provider's id, named by its cursor
        // The resolver answers a display-name query for the picked URI with a one-row cursor,
        // which is where the shown file name comes from; the registered stream gives the bytes.
        RoboCursor name = new RoboCursor();
        name.setColumnNames(Collections.singletonList(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{"video_3.mp4"}});
        shadowOf(app.getContentResolver()).setCursor(picked, name);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(video));
        pick(upload, R.id.aUpload_flSelectVideo, picked);
        Uri thumbnail = Uri.parse("content://media.test/images/thumb_3.png");
        shadowOf(app.getContentResolver()).registerInputStream(thumbnail,
                new FileInputStream("stubs/videoapi/public/thumb_3.png"));
        pick(upload, R.id.aUpload_flSelectImage, thumbnail);
        assertEquals("video_3.mp4", text(upload, R.id.aUpload_lblFileName));
        assertEquals("thumb_3.png", text(upload, R.id.aUpload_lblThumbnailName));

        fill(upload, "Asha", "asha@example.com", "Sunset");
        // The index taken before the tap points at this test's upload even if earlier entries
        // exist.
        int before = server.uploads().size();
        tapUpload(upload);
        TestSupport.waitFor(upload::isFinishing);

        assertEquals("Video uploaded successfully", ShadowToast.getTextOfLatestToast());
        VideoApiServer.Upload sent = server.uploads().get(before);
        assertEquals(before + 1, server.uploads().size());
        assertEquals("{\"user_name\":\"Asha\",\"email\":\"asha@example.com\",\"language\":\"English\","
                + "\"video_title\":\"Sunset\",\"video_size\":\"24 kB\"}",
                sent.data().toString());
        assertEquals("video_3.mp4", sent.videoFileName());
        // The video goes out byte for byte as picked, while the PNG thumbnail arrives under a .jpg
        // name and starts with the JPEG start-of-image bytes FF D8, so it has been re-encoded.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(sent.videoFile()));
        byte[] image = Files.readAllBytes(sent.imgFile());
        assertTrue(sent.imgFileName().endsWith(".jpg"));
        assertTrue("a JPEG", image[0] == (byte) 0xff && image[1] == (byte) 0xd8);
    }

    @Test
    public void theFormIsCheckedInOrderAndTheVideoMayBeExactlyFiveMegabytes() throws Exception {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        EditText name = upload.findViewById(R.id.aUpload_edtUserName);
        EditText email = upload.findViewById(R.id.aUpload_edtEmail);
        EditText title = upload.findViewById(R.id.aUpload_edtVideoTitle);

        // Each tap flags only the first invalid field: the one-space name, then this email, then
        // the empty title, and only then the missing language, which comes as a toast.
        fill(upload, " ", "asha@example", "");
        tapUpload(upload);
        assertEquals(upload.getString(R.string.invalid_username), String.valueOf(name.getError()));
        assertNull(email.getError());

        name.setText("Asha");
        tapUpload(upload);
        assertNull(name.getError());
        assertEquals(upload.getString(R.string.invalid_email), String.valueOf(email.getError()));

        email.setText("asha@example.com");
        tapUpload(upload);
        assertNull(email.getError());
        assertEquals(upload.getString(R.string.invalid_title), String.valueOf(title.getError()));

        title.setText("Sunset");
        tapUpload(upload);
        assertNull(title.getError());
        assertEquals(upload.getString(R.string.invalid_language), ShadowToast.getTextOfLatestToast());

        // With the list empty the form cannot get past the language, so one entry is added and a
        // fresh form is built with it as the only choice.
        MainActivity.languages.add(new Gson().fromJson("{\"id\":2,\"name\":\"English\"}", CategoryData.LanguageItem.class));
        upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        fill(upload, "Asha", "asha@example.com", "Sunset");
        tapUpload(upload);
        // Neither file is picked yet, so the file message shows.
        assertTrue(TestSupport.showsText(upload, upload.getString(R.string.upload_thumbnail_video)));
        File video = new File(app.getCacheDir(), "big.mp4");
        // The file is picked before its length is set, and the later size changes still decide the
        // outcome, so the size check happens at the tap, not at the pick.
        pick(upload, R.id.aUpload_flSelectVideo, Uri.fromFile(video));
        UploadActivity form = upload;
        // Waits for the first message to go, so the next check sees a message shown by the second
        // tap.
        TestSupport.waitFor(() -> !TestSupport.showsText(form, form.getString(R.string.upload_thumbnail_video)));
        tapUpload(upload);
        assertTrue(TestSupport.showsText(upload, upload.getString(R.string.upload_thumbnail_video)));

        pick(upload, R.id.aUpload_flSelectImage, Uri.fromFile(new File("stubs/videoapi/public/thumb_1.png").getAbsoluteFile()));
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over the limit, which must be
            // refused with a toast and no upload.
            file.setLength(5 * 1024 * 1024 + 1);
        }
        // Cleared so the toast read next can only come from this tap.
        ShadowToast.reset();
        int before = server.uploads().size();
        tapUpload(upload);
        assertEquals(upload.getString(R.string.not_exceed_more_mb), ShadowToast.getTextOfLatestToast());

        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(5 * 1024 * 1024);
        }
        tapUpload(upload);
        TestSupport.waitFor(upload::isFinishing);
        assertEquals(5 * 1024 * 1024, server.uploads().get(before).videoFileSize());
        assertEquals("5 MB", server.uploads().get(before).data().get("video_size").getAsString());
    }

    @Test
    public void aFailedCallShowsItsMessageAndKeepsTheForm() throws Exception {
        MainActivity.languages.add(new Gson().fromJson("{\"id\":1,\"name\":\"Hindi\"}", CategoryData.LanguageItem.class));
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        fill(upload, "Asha", "asha@example.com", "Sunset");
        // A copy in the cache dir, so deleting it leaves the stub media in place.
        File video = copy("video_1.mp4");
        pick(upload, R.id.aUpload_flSelectVideo, Uri.fromFile(video));
        pick(upload, R.id.aUpload_flSelectImage, Uri.fromFile(new File("stubs/videoapi/public/thumb_1.png").getAbsoluteFile()));
        assertTrue(video.delete()); // gone before the upload: its body cannot be written

        tapUpload(upload);
        String error = upload.getString(R.string.error_network_client_error);
        TestSupport.waitFor(() -> TestSupport.showsText(upload, error));
        // The failure message shows and the form stays open with its input for another try.
        assertFalse(upload.isFinishing());
    }

    private static void pick(Activity activity, int button, Uri picked) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click only after the last one's post ran
        activity.findViewById(button).performClick();
        // Answers the picker intent the click started with RESULT_OK and the given URI as its
        // data.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static void tapUpload(UploadActivity upload) {
        // Runs posted work first so Butter Knife's debounce from the last click has been reset.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.aUpload_llVideoUpload).performClick();
    }

    private static void fill(Activity activity, String name, String email, String title) {
        ((EditText) activity.findViewById(R.id.aUpload_edtUserName)).setText(name);
        ((EditText) activity.findViewById(R.id.aUpload_edtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.aUpload_edtVideoTitle)).setText(title);
    }

    private File copy(String media) throws Exception {
        File file = new File(app.getCacheDir(), media);
        Files.copy(new File("stubs/videoapi/public", media).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String spinnerTexts(Spinner spinner) {
        StringBuilder texts = new StringBuilder();
        // Each entry's view is built through the adapter, so the texts are read without opening
        // the spinner; names are joined by single spaces.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            texts.append(i == 0 ? "" : " ").append(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText());
        }
        return texts.toString();
    }
}
