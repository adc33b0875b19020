package unnamed;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * The app's API client: the service built by Retrofit, and the Gson that turns requests into
 * JSON.
 */
public class ApiClient {
    private final Gson gson;
    private final VideoApiService service;

    ApiClient(Retrofit retrofit, Gson gson) {
        this.gson = gson;
        this.service = retrofit.create(VideoApiService.class);
    }

    public VideoApiService getService() {
        return service;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
