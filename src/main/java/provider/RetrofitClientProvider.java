package provider;

import android.util.Pair;

import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import converters.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Creates the Retrofit services of the app. Every service shares one HTTP client (its connection
 * pool and timeouts); the headers given for a service are added to each of its requests.
 */
public class RetrofitClientProvider {

    private static final long TIMEOUT_SECONDS = 60;

    private static RetrofitClientProvider instance;

    private final OkHttpClient baseClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    public static synchronized RetrofitClientProvider getInstance() {
        if (instance == null)
            instance = new RetrofitClientProvider();
        return instance;
    }

    /**
     * @param service the Retrofit interface
     * @param baseUrl the address the interface's relative paths are resolved against; it must
     *                end with "/"
     * @param headers name/value pairs sent with every request; null or empty for none
     */
    public <T> T createService(Class<T> service, String baseUrl, List<Pair<String, String>> headers) {
        OkHttpClient client = baseClient;
        if (headers != null && !headers.isEmpty()) {
            client = baseClient.newBuilder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        for (Pair<String, String> header : headers) {
                            if (header != null && header.first != null && header.second != null)
                                request.header(header.first, header.second);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // replies are handed to the main thread, as Retrofit does on a device
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        return retrofit.create(service);
    }
}
