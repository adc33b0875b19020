/*
 * OkHttpFactoryBuilder wraps one OkHttpClient.Builder; each setter changes it and returns this for
 * chaining, and build creates the client from whatever was set.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the OkHttp client: headers added to every request, and the timeouts.
 */
public class OkHttpFactory {
    public static class OkHttpFactoryBuilder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public OkHttpFactoryBuilder addHeaders(final Map<String, String> headers) {
            // The map is read on every request rather than copied, so entries changed later apply
            // to later requests; header replaces any value the request already had for that name.
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
                return chain.proceed(request.build());
            });
            return this;
        }

        public OkHttpFactoryBuilder setReadTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public OkHttpFactoryBuilder setConnectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public OkHttpClient build() {
            return builder.build();
        }
    }
}
