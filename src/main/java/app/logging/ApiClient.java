package app.logging;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client: holds the base URL, the OkHttp client, its interceptors and the answer resolver
 * that ConfigReporter copies in from LoggerConfig, and builds the Retrofit that requests go through.
 */
public final class ApiClient {

    public static final Holder lock = new Holder();

    private String baseUrl;
    private OkHttpClient client;
    private List<Interceptor> keys = new ArrayList<>();
    private Resolver resolver;
    private Retrofit retrofit;

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = null;
    }

    public synchronized void setClient(OkHttpClient client) {
        this.client = client;
        retrofit = null;
    }

    public synchronized void setKeys(List<Interceptor> keys) {
        this.keys = keys != null ? keys : new ArrayList<Interceptor>();
        retrofit = null;
    }

    public synchronized void setResolver(Resolver resolver) {
        this.resolver = resolver;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized Resolver getResolver() {
        return resolver;
    }

    /** The Retrofit for the configured base URL, client and interceptors (built once per configuration). */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = client != null ? client.newBuilder() : new OkHttpClient.Builder();
            for (Interceptor interceptor : keys) {
                builder.addInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static final class Holder {
        private final ApiClient instance = new ApiClient();

        public ApiClient getInstance() {
            return instance;
        }

        /** The resolver each request passes its answers through (null when none is configured). */
        public Resolver create() {
            return instance.getResolver();
        }
    }
}
