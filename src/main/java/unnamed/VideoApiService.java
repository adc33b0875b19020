/*
 * Retrofit implements this interface, turning each call into an HTTP request whose body Gson
 * writes from the @Body object; every call but getCategories is a POST. The two getVideos
 * overloads differ only by body type, and the body type picks the path.
 */
package unnamed;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The video API's calls, relative to the base address (R.string.api_base_url, or the
 * "api.base.url" system property).
 */
public interface VideoApiService {
    @POST("api/register")
    Call<RegisterResponse> register(@Body RegisterRequest request);

    @POST("api/videos")
    Call<VideoData> getVideos(@Body VideoRequest request);

    @POST("api/popular")
    Call<VideoData> getVideos(@Body VideoListRequest request);

    @GET("api/categories")
    Call<CategoryData> getCategories();

    @POST("api/video_details")
    Call<VideoData> getVideoDetails(@Body VideoDetailsRequest request);

    @POST("api/search")
    Call<VideoData> searchVideos(@Body SearchData request);

    @POST("api/report")
    Call<RegisterResponse> reportVideo(@Body ReportRequest request);

    @POST("api/video_event")
    Call<RegisterResponse> sendVideoEvent(@Body VideoEvent event);

    /**
     * The multipart body is sent as built, so the caller assembles all of its parts.
     */
    @POST("api/upload")
    Call<RegisterResponse> uploadVideo(@Body MultipartBody body);
}
