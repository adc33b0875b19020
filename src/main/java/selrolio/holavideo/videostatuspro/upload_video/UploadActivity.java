/*
 * Collects an uploader's name, email, video title and language, plus one video and one thumbnail
 * image, then sends them to the server as a single multipart form. Picker intents started from
 * onViewClicked come back through onActivityResult, which stores the chosen files in videoPath and
 * thumbnailPath. The upload click validates the text fields in order, requires both paths and a
 * video of at most 5 MB, and hands the built body to uploadVideo. The thumbnail picker first needs
 * the storage permission, and onRequestPermissionsResult reopens it once that is granted. The
 * network callback ends in showUploadResponse, which closes the screen, or in showError, which
 * leaves it open so the user can try again.
 */
package selrolio.holavideo.videostatuspro.upload_video;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;
import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.utils.Loader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.BaseActivity;
import unnamed.LanguageAdapter;
import unnamed.UploadRequest;
import unnamed.NetworkUtil;
import unnamed.FileUtil;
import unnamed.RegisterResponse;
import unnamed.ImageUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import videostatus.holavideo.videostatuspro.R;

public class UploadActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.aUpload_edtUserName)
    EditText mAUploadEdtUserName;
    @BindView(R.id.aUpload_edtEmail)
    EditText mAUploadEdtEmail;
    @BindView(R.id.aUpload_edtVideoTitle)
    EditText mAUploadEdtVideoTitle;
    @BindView(R.id.aUpload_spLanguage)
    Spinner mAUploadSpLanguage;
    @BindView(R.id.aUpload_flSelectVideo)
    FrameLayout mAUploadFlSelectVideo;
    @BindView(R.id.loader)
    Loader mLoader;
    @BindView(R.id.aUpload_rlMainView)
    RelativeLayout mAUploadRlMainView;
    @BindView(R.id.aUpload_lblFileName)
    TextView mAUploadLblFileName;
    @BindView(R.id.aUpload_lblThumbnailName)
    TextView mAUploadLblThumbnailName;


    /**
     * Request codes tell onActivityResult and onRequestPermissionsResult which request returned,
     * so each must stay distinct from the others.
     */
    private static final int REQUEST_PICK_VIDEO = 1;
    private static final int STORAGE_PERMISSION_CODE = 2;
    private static final int REQUEST_THUMBNAIL_IMAGE = 104;

    /**
     * Holds every path from the most recent video pick, in the order the picker returned them.
     */
    private List<String> selectedPaths;
    /**
     * Both stay null until a pick succeeds, and the upload click will not build a request while
     * either one is empty. A later pick of the same kind overwrites the earlier path.
     */
    private String thumbnailPath, videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_upload);
        ButterKnife.bind(this);

        setupToolbar(mToolbar, getString(R.string.upload_video));

        // The spinner's positions match the indices of MainActivity.languages, and the upload step
        // relies on this when it reads getSelectedItemPosition.
        LanguageAdapter languageAdapter = new LanguageAdapter(this, MainActivity.languages);
        mAUploadSpLanguage.setAdapter(languageAdapter);

    }

    public void showLoader(int text) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // The binding's unbind sets mLoader to null, so a network callback that arrives after that
        // must not touch it.
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
    }

    public void showNoInternetError() {
        hideLoader();
        showSnackbar(mAUploadRlMainView, getString(R.string.error_network_no_internet));
    }

    public void showError(int errorCode, String errorMsg) {
        hideLoader();
        showSnackbar(mAUploadRlMainView, errorMsg);
    }

    public void showUploadResponse(RegisterResponse uploadResponse) {
        hideLoader();
        showToast(uploadResponse.getMessage());
        // The screen closes only on a successful upload, so entered data survives errors.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored. A cancelled pick leaves the previous
        // path and label as they were.
        if (requestCode == REQUEST_PICK_VIDEO) {
            if (resultCode == RESULT_OK) {
                selectedPaths = extractSelectedPaths(requestCode, data);
                // After the loop, videoPath holds the last entry. For example, if three videos are
                // picked, the third path is the one used.
                for (int i = 0; i < selectedPaths.size(); i++) {
                    //Extracting path
                    videoPath = selectedPaths.get(i);
                }
                File file = new File(videoPath);
                mAUploadLblFileName.setText(file.getName());

            }
        } else if (requestCode == REQUEST_THUMBNAIL_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The thumbnail always comes from the single data Uri, unlike the video, which may
                // arrive as ClipData.
                thumbnailPath = FileUtil.getPath(getApplicationContext(), data.getData());
                File file = new File(thumbnailPath);
                mAUploadLblThumbnailName.setText(file.getName());

            }
        }
    }

    /**
     * A multi-selection arrives in ClipData and a single pick arrives in getData. Both cases are
     * reduced to one list of paths in pick order.
     */
    private List<String> extractSelectedPaths(int requestCode, Intent data) {
        List<String> selectionResult = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item videoItem = clipData.getItemAt(i);
                Uri videoURI = videoItem.getUri();
                String filePath = getPathFromUri(this, videoURI);
                selectionResult.add(filePath);
            }
        } else {
            Uri videoURI = data.getData();
            String filePath = getPathFromUri(this, videoURI);
            selectionResult.add(filePath);
        }
        return selectionResult;
    }

    @OnClick({R.id.aUpload_flSelectVideo, R.id.aUpload_llVideoUpload, R.id.aUpload_flSelectImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aUpload_flSelectVideo:
                // ACTION_OPEN_DOCUMENT exists only from API 19, so older devices fall back to
                // ACTION_GET_CONTENT through a chooser. Both branches ask for mp4 and allow
                // multiple selection.
                if (Build.VERSION.SDK_INT < 19) {
                    Intent intent = new Intent();
                    intent.setType("video/mp4");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.select_video)), REQUEST_PICK_VIDEO);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setType("video/mp4");
                    startActivityForResult(intent, REQUEST_PICK_VIDEO);
                }
                break;
            case R.id.aUpload_llVideoUpload:
                // Validation runs only when a network is available. Old field errors are cleared
                // first, so after a check only the first field that fails shows an error.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    mAUploadEdtUserName.setError(null);
                    mAUploadEdtEmail.setError(null);
                    mAUploadEdtVideoTitle.setError(null);

                    if (isEmpty(mAUploadEdtUserName.getText().toString().trim())) { //empty username
                        mAUploadEdtUserName.setError(getString(R.string.invalid_username));
                    } else if (isEmpty(mAUploadEdtEmail.getText().toString().trim()) || !Patterns.EMAIL_ADDRESS.matcher(mAUploadEdtEmail.getText().toString().trim()).matches()) { //empty or invalid email
                        mAUploadEdtEmail.requestFocus();
                        mAUploadEdtEmail.setError(getString(R.string.invalid_email));
                    } else if (isEmpty(mAUploadEdtVideoTitle.getText().toString().trim())) { //empty title
                        mAUploadEdtVideoTitle.requestFocus();
                        mAUploadEdtVideoTitle.setError(getString(R.string.invalid_title));
                    } else if (MainActivity.languages == null || MainActivity.languages.size() == 0) {
                        showToast(getString(R.string.invalid_language));
                    } else {
                        UploadRequest uploadRequest = new UploadRequest();
                        uploadRequest.setUserName(mAUploadEdtUserName.getText().toString().trim());
                        uploadRequest.setEmail(mAUploadEdtEmail.getText().toString().trim());
                        uploadRequest.setLanguage(MainActivity.languages.get(mAUploadSpLanguage.getSelectedItemPosition()).getName());
                        uploadRequest.setVideoTitle(mAUploadEdtVideoTitle.getText().toString().trim());

                        // The builder is created before the file check and is simply discarded if
                        // either path is missing.
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        // Both video and thumbnail are required
                        if (isEmpty(videoPath) || isEmpty(thumbnailPath)) {
                            showSnackbar(mAUploadRlMainView, getString(R.string.upload_thumbnail_video));
                        } else {
                            File file = new File(videoPath);
                            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A file of exactly
                            // that size gives 5.0 and passes, while one byte more gives a little
                            // over 5 and is rejected.
                            if (isFileUnder5Mb(file.getPath()) ) {

                                RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("video_file", file.getName(), requestFile);
                                builder.addPart(body);
                                // The size is set before uploadRequest is serialized into
                                // upload_data, so the JSON includes it. The form parts go out in
                                // this order: video_file, upload_data, img_file.
                                uploadRequest.setVideoSize(formatFileSize(file.getPath()));
                                builder.addFormDataPart("upload_data", TheVideoStatusApp.getInstance().getApiClient().toJson(uploadRequest));
                                builder.setType(MultipartBody.FORM);

                                // The part sent is the file at the path returned by
                                // ImageUtil.compressImage, not the image exactly as picked.
                                file = new File(ImageUtil.compressImage(thumbnailPath));
                                RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), file);
                                body = MultipartBody.Part.createFormData("img_file", file.getName(), requestImage);
                                builder.addPart(body);
                                hideKeyboard(mAUploadEdtUserName);
                                uploadVideo(builder.build());
                            } else
                                showToast(getString(R.string.not_exceed_more_mb));
                        }
                    }
                } else {
                    showToast(getString(R.string.error_network_no_internet));
                }
                break;
            case R.id.aUpload_flSelectImage:
                // Only the thumbnail picker depends on the storage permission; the video picker
                // opens without a check.
                if (hasStoragePermission()) {
                    openImagePicker();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {

        switch (requestCode) {
            case STORAGE_PERMISSION_CODE:
                // An empty grantResults array counts as a denial. Only the first entry is read
                // because only one permission is requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    showSnackbar(mAUploadRlMainView, getString(R.string.enable_permission));
                }
                break;
        }
    }

    private void openImagePicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        // Up to API 23 the picker uses ACTION_GET_CONTENT; above that it uses ACTION_OPEN_DOCUMENT
        // with the openable category. Both go through a chooser under the same request code.
        if (Build.VERSION.SDK_INT <= 23)
            intent.setAction(Intent.ACTION_GET_CONTENT);
        else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image_gallery)), REQUEST_THUMBNAIL_IMAGE);
    }

    private boolean isFileUnder5Mb(String path) {
        File file = new File(path);
        // Bytes are divided by 1024 twice, giving mebibytes as a fraction, so the size comparison
        // is not rounded.
        double fileSize = (double) file.length() / 1024;
        double fSize = fileSize / 1024;
        if (fSize > 5) {
            return false;
        } else {
            return true;
        }
    }

    public String formatFileSize(String filePath) {
        File file = new File(filePath);
        long size = file.length();
        // A zero or negative length returns "0" with no unit, which also keeps Math.log10 away
        // from zero.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the whole part of log base 1024 of the size. For example, 1,572,864 bytes
        // gives about 2.06, so 2, and the text is 1,572,864 / 1024² = "1.5 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public void uploadVideo(MultipartBody requestBody) {
        // Connectivity is checked again here because uploadVideo is public and can be called
        // without going through the click path.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.please_wait);
            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so they can update views directly.
            apiService.uploadVideo(requestBody).enqueue(new Callback<RegisterResponse>() {

                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    // A null body, such as when the response is not successful, shows a generic
                    // message. A body whose success flag is false shows the server's own message.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            showUploadResponse(response.body());
                        } else {
                            showError(102, response.body().getMessage());
                        }
                    } else {
                        showError(102, getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    // onFailure covers transport errors such as timeouts or an unreachable host,
                    // not server-side rejections.
                    showError(103, TheVideoStatusApp.getInstance().getString(R.string.error_network_client_error));
                }
            });
        } else {
            showNoInternetError();
        }
    }
}
