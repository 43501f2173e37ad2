/*
 * Builds one OkHttp client with 30-second timeouts, a User-Agent interceptor and basic logging,
 * and wraps it in Retrofit with only the scalars converter. It then exposes the generated
 * ApiService through the api field. Construction fails early if the base URL lacks a trailing
 * slash or the service interface is generic. Companion.get creates the first ApiClient on demand
 * and stores it in instance, and search is a shortcut onto searchUsers.
 */
package app.api;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClient {
    /**
     * Null until Companion.get first runs, which is the only shown writer.
     */
    public static ApiClient instance;

    public final ApiService api;

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // client timeouts
        builder.readTimeout(30, unit);
        builder.writeTimeout(30, unit);
        builder.connectTimeout(30, unit);
        // Interceptors run in the order they are added, so the logging interceptor receives
        // requests that already carry the extra User-Agent header.
        builder.addInterceptor(new ApiClient.UserAgentInterceptor());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = new OkHttpClient(builder);

        // the base URL is a setting: the system property api.base_url, else the service's own URL
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("api.base_url", "https://api.service.example/"));
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // With the scalars converter alone, bodies come back as String, matching every
        // Response<String> in ApiService.
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create()).build();

        // the service must be a non-generic interface, and so must every interface it extends
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            // Breadth-first walk that checks each interface and then queues its superinterfaces
            // until none remain.
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder1 = new StringBuilder("Type parameters are unsupported on ");
                builder1.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder1.append(" which is an interface of ");
                    builder1.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder1.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }

        this.api = retrofit.create(ApiService.class);
    }

    public final Object search(String userId, int gold, int searchType
        , String sex, String attachment, int hasProfileImage, int hasProfileVideo
        , int hasProfileVoice, Continuation<? super retrofit2.Response<String>> continuation) {
        // Retrofit leaves null query values out of the URL, so min_age, max_age, prefecture_cd,
        // prof1 to prof4 and limit are never sent from here, while profVoice is always sent as 0.
        return this.api.searchUsers(userId, gold, searchType, sex, null, null, attachment, null
            , null, null, null, null, 0, hasProfileImage, hasProfileVideo, hasProfileVoice, null
            , continuation);
    }

    public static final class Companion {
        public static ApiClient get() {
            ApiClient apiClient = ApiClient.instance;
            if (apiClient == null) {
                synchronized (ApiClient.class) {
                    // Read again under the class lock, so a caller that waited on the lock reuses
                    // the client just stored instead of building a second one.
                    apiClient = ApiClient.instance;

                    if (apiClient == null) {
                        apiClient = new ApiClient();
                        ApiClient.instance = apiClient;
                    }
                }
            }

            return apiClient;
        }
    }

    public static final class UserAgentInterceptor implements Interceptor {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Headers.Builder headersBuilder = request.headers().newBuilder();
            // add appends rather than replaces, so a User-Agent already on the request is kept
            // beside this one.
            headersBuilder.add("User-Agent", "Connect/1.2.0.0 Android");
            Headers headers = headersBuilder.build();
            // Only the headers change; the method, URL and body carry over to the rebuilt request.
            return chain.proceed(request.newBuilder().headers(headers).build());
        }
    }
}
