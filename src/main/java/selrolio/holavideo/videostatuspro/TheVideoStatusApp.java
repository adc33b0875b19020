/*
 * Application class that keeps a static reference to itself for code that has no Context of its
 * own, and lazily creates shared networking objects. It installs fonts when the base context is
 * attached and runs AppInitializer in onCreate. getHttpClient builds and caches one OkHttpClient
 * with a JSON content type header, and getApiClient caches one ApiClient.
 */
package selrolio.holavideo.videostatuspro;

import android.app.Application;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.ApiClient;
import unnamed.AppInitializer;
import unnamed.FontInitializer;
import unnamed.OkHttpFactory;
import unnamed.RetrofitFactory;

public class TheVideoStatusApp extends Application {
    private static TheVideoStatusApp instance;
    private OkHttpClient httpClient;
    private ApiClient apiClient;

    public static TheVideoStatusApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.initialize(this);
    }

    public OkHttpClient getHttpClient() {
        // Built on first use and cached, so later calls return the same client and its connection
        // settings.
        if (httpClient == null) {
            OkHttpFactory.OkHttpFactoryBuilder okHttpFactoryBuilder = new OkHttpFactory.OkHttpFactoryBuilder();
            ArrayMap<String, String> appSpecificHeaders = new ArrayMap<>();
            appSpecificHeaders.put("Content-Type", "application/json");
            okHttpFactoryBuilder.addHeaders(appSpecificHeaders);
            // Both the read and connect timeouts are 270 seconds, that is 4.5 minutes.
            httpClient = okHttpFactoryBuilder
                    .setReadTimeout(270, TimeUnit.SECONDS)
                    .setConnectTimeout(270, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new RetrofitFactory.RetrofitFactoryBuilder().build();
        }
        return apiClient;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so fonts are installed before AppInitializer and
        // before any activity exists.
        FontInitializer.install(this);
    }


}
