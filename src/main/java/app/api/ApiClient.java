package app.api;

import c7.a0_2;

import c8.RealInterceptorChain;

import e7.Continuation;

import j8.b_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.coroutines.BuiltInConverters;
import app.coroutines.CallAdapter;
import app.coroutines.CompletableFutureCallAdapterFactory;
import app.coroutines.DefaultCallAdapterFactory;
import app.coroutines.OptionalConverterFactory;
import app.coroutines.Platform;
import app.coroutines.Retrofit;
import app.coroutines.b0_2;

import n8.e_2;

import x7.Headers;
import x7.HttpUrl;
import x7.Interceptor;
import x7.OkHttpClient;
import x7.Request;
import x7.RequestBody;
import x7.Response;

import app.concurrent.Util;

public final class ApiClient {
    public static ApiClient instance;

    public static final ApiClient.Companion Companion = new ApiClient.Companion();

    public final ApiService api;

    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException
        , NoSuchProviderException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // client timeouts
        builder.s = Util.b(unit);
        builder.t = Util.b(unit);
        builder.r = Util.b(unit);
        builder.c.add(new ApiClient.UserAgentInterceptor());
        b_2 loggingInterceptor = new b_2();
        loggingInterceptor.c = 1;
        builder.c.add(loggingInterceptor);
        OkHttpClient client = new OkHttpClient(builder);

        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, "https://api.service.example/");
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new e_2());
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        allCallAdapterFactories.addAll(platform.hasJava8Types
            ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE
                , defaultCallAdapterFactory})
            : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1
            + (platform.hasJava8Types ? 1 : 0));
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types
            ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
            : Collections.emptyList());
        Retrofit retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories)
            , Collections.unmodifiableList(allCallAdapterFactories));

        // the service must be a non-generic interface, and so must every interface it extends
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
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

        // load every abstract service method up front
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(currentPlatform.hasJava8Types && method.isDefault())
                    && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        this.api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader()
            , new Class[]{ApiService.class}, new b0_2(retrofit));
    }

    public final Object search(String userId, int gold, int searchType
        , String sex, String attachment, int hasProfileImage, int hasProfileVideo
        , int hasProfileVoice, Continuation continuation) {
        return this.api.searchUsers(userId, gold, searchType, sex, null, null, attachment, null
            , null, null, null, null, 0, hasProfileImage, hasProfileVideo, hasProfileVoice, null
            , continuation);
    }

    public static final class Companion {
        public final ApiClient get() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException
            , NoSuchProviderException {
            ApiClient apiClient = ApiClient.instance;
            if (apiClient == null) {
                synchronized (this) {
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
        public final Response intercept(RealInterceptorChain chain) {
            Request request = chain.request;
            // initial tag map of a fresh request builder, replaced by the copy below
            new LinkedHashMap<>();
            String method = request.method;
            RequestBody body = request.body;
            Map tags = request.tags;
            Map tagsCopy;
            if (tags.isEmpty()) {
                tagsCopy = new LinkedHashMap<>();
            } else {
                tagsCopy = new LinkedHashMap<>(tags);
            }
            Headers.Builder headersBuilder = request.headers.newBuilder();
            headersBuilder.a("User-Agent", "Connect/1.2.0.0 Android");
            HttpUrl url = request.url;
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.a;
            Map immutableTags;
            if (tagsCopy.isEmpty()) {
                immutableTags = a0_2.d();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tagsCopy));
            }
            return chain.proceed(new Request(url, method, headers, body, immutableTags));
        }
    }
}
