package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;

import videostatus.holavideo.videostatuspro.R;

/**
 * Builds the API client on the application's OkHttp client. The base address is
 * R.string.api_base_url unless the "api.base.url" system property names another; answers are
 * delivered on the main thread.
 */
public class RetrofitFactory {
    public static class RetrofitFactoryBuilder {
        public ApiClient build() {
            TheVideoStatusApp app = TheVideoStatusApp.getInstance();
            Gson gson = new Gson();
            final Handler mainThread = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", app.getString(R.string.api_base_url)))
                    .client(app.getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(mainThread::post)
                    .build();
            return new ApiClient(retrofit, gson);
        }
    }
}
