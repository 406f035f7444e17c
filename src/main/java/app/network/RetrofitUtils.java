/*
 * Lazily built, process-wide Retrofit setup over one OkHttpClient. create() builds the client on
 * first use and fills versionName and deviceId, which HeaderInterceptor reads on each request. It
 * then builds the Gson-based Retrofit once and reuses it for every service. createScalars() shares
 * that client but builds a new Retrofit with a scalars converter on each call, so create() must
 * run first. The client chain adds headers, then applies the cache rules, then retries failed
 * responses.
 */
package app.network;

import kotlin.LazyKt;
import android.content.Context;

import app.data.context.AppContextHolder;
import app.misc.AppConfig;
import app.misc.AppInfoUtils;
import app.net.ApiClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitUtils {
    /**
     * Created by RetrofitUtilsInitializer on the first Companion.getInstance call. SYNCHRONIZED
     * mode gives concurrent first callers the same instance.
     */
    public static final Lazy<RetrofitUtils> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RetrofitUtilsInitializer.INSTANCE);
    public static final RetrofitUtils.Companion Companion = new RetrofitUtils.Companion((DefaultConstructorMarker) null);

    /**
     * Uses the Gson converter and the RxJava2 call adapter; it is built on the first create call
     * and reused afterwards.
     */
    public Retrofit retrofit;
    /**
     * Built only inside create(); createScalars requires it to exist already.
     */
    public OkHttpClient okHttpClient;
    public String versionName;
    public String deviceId;

    /** Companion.getInstance under the static name the Kotlin callers use. */
    public static RetrofitUtils getInstance() {
        return Companion.getInstance();
    }

    public final <T> T create(Class<T> aClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aClass, "service");
        // Only the first call builds anything; later calls just create service proxies from the
        // stored Retrofit.
        if (this.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            String baseUrl = ApiClient.baseUrl();
            builder.baseUrl(baseUrl);
            if (this.okHttpClient == null) {
                Context appContext = AppContextHolder.appContext;
                if (appContext == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                }

                // Must be filled before the first request goes out, because HeaderInterceptor
                // reads both fields through this instance.
                this.deviceId = AppInfoUtils.getChannel();
                // The version code is stored as text; for example, code 42 becomes "42".
                this.versionName = String.valueOf(AppInfoUtils.getVersionCode(appContext));
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                File externalCacheDir = appContext.getExternalCacheDir();
                String cacheDirName = "json";
                File cacheDir = new File(externalCacheDir, cacheDirName);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB disk cache in the "json" folder
                // under the external cache directory.
                Cache cache = new Cache(cacheDir, 104857600L);
                clientBuilder.cache(cache);
                // The same 30-second limit applies to reading, connecting and writing.
                long timeout = 30L;
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.readTimeout(timeout, unit);
                clientBuilder.connectTimeout(timeout, unit);
                unit = TimeUnit.SECONDS;
                clientBuilder.writeTimeout(timeout, unit);
                clientBuilder.retryOnConnectionFailure(true);
                Context context = AppContextHolder.appContext;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appContext");
                }

                // The mode decides the "o" header value that HeaderInterceptor sends.
                int mode = AppConfig.getMode(context);
                HeaderInterceptor headerInterceptor = new HeaderInterceptor(mode, this);
                // Application interceptors run in the order they are added. Every proceed made by
                // CacheInterceptor, including its cache-only attempt, therefore passes through
                // RetryInterceptor.
                clientBuilder.addInterceptor((Interceptor) headerInterceptor);
                CacheInterceptor cacheInterceptor = new CacheInterceptor();
                clientBuilder.addInterceptor((Interceptor) cacheInterceptor);
                int maxRetries = 3;
                RetryInterceptor retryInterceptor = new RetryInterceptor(maxRetries);
                clientBuilder.addInterceptor((Interceptor) retryInterceptor);
                OkHttpClient client = new OkHttpClient(clientBuilder);
                this.okHttpClient = client;
            }

            OkHttpClient client = this.okHttpClient;
            kotlin.jvm.internal.Intrinsics.checkNotNull(client);
            Retrofit.Builder clientRetrofitBuilder = builder.client(client);
            Converter.Factory converterFactory = GsonConverterFactory.create();
            clientRetrofitBuilder.addConverterFactory(converterFactory);
            CallAdapter.Factory callAdapterFactory = RxJava2CallAdapterFactory.create();
            clientRetrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            Retrofit built = clientRetrofitBuilder.build();
            this.retrofit = built;
        }

        Retrofit retrofit = this.retrofit;
        kotlin.jvm.internal.Intrinsics.checkNotNull(retrofit);

        return retrofit.create(aClass);
    }

    /**
     * Builds a new Retrofit on every call that returns plain strings and primitives instead of
     * JSON models. It shares the client, so if create() has not run, checkNotNull throws.
     */
    public final <T> T createScalars(Class<T> aClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aClass, "service");
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = okHttpClient;
        kotlin.jvm.internal.Intrinsics.checkNotNull(client);
        String baseUrl = ApiClient.baseUrl();
        Retrofit.Builder scalarsBuilder = builder.baseUrl(baseUrl).client(client);
        Converter.Factory converterFactory = ScalarsConverterFactory.create();
        scalarsBuilder.addConverterFactory(converterFactory);
        CallAdapter.Factory callAdapterFactory = RxJava2CallAdapterFactory.create();
        scalarsBuilder.addCallAdapterFactory(callAdapterFactory);
        Retrofit retrofit = scalarsBuilder.build();
        return retrofit.create(aClass);
    }


    //请求失败时重试，最多重试 maxRetries 次
    public static final class RetryInterceptor implements Interceptor {
        /**
         * Shared by every call through this interceptor and reset to 0 when a call finishes.
         */
        public int retryCount;
        public int maxRetries = 3;

        @Override
        public Response intercept(Chain chain) throws IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();

            Response proceed;
            // With maxRetries 3, there is one attempt plus up to three retries, four in all. The
            // last response is returned even if it still failed. Each failed response is closed
            // before the next attempt. An IOException from proceed propagates without a retry.
            for (proceed = chain.proceed(request); !proceed.isSuccessful(); proceed = chain.proceed(request)) {
                if (this.retryCount >= maxRetries) {
                    break;
                }

                this.retryCount = retryCount + 1;
                proceed.close();
            }

            retryCount = 0;
            return proceed;
        }

        public RetryInterceptor(int count) {
            super();
            // A count of zero or less keeps the default of 3.
            if (count > 0) {
                this.maxRetries = count;
            }

        }
    }

    public static final class Companion {
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/video/common/retrofit/RetrofitUtils;");
            properties[0] = property;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        /**
         * Builds the singleton on first access through the synchronized lazy.
         */
        public final RetrofitUtils getInstance() {
            return RetrofitUtils.instance$delegate.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
