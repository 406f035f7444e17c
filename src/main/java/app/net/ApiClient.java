/*
 * Lazily builds one shared OkHttp client and Gson-based Retrofit instance, then creates API
 * service proxies from them. The first createService call needs AppContextHolder.appContext to be
 * set. It reads the channel meta-data and version code from the package and stores them in fields
 * that ParamsInterceptor reads on every request. It then adds the params, cache and retry
 * interceptors in that order. createScalarService reuses okHttpClient without building it, so
 * createService must have run first.
 */
package app.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.callbacks.AppFlags;

import app.data.context.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UninitializedPropertyAccessException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 接口请求
 */
public final class ApiClient {
 
    /**
     * SYNCHRONIZED mode makes concurrent first calls to getValue share one ApiClient, built
     * exactly once.
     */
    public static final Lazy<ApiClient> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new ApiClient());

    /**
     * Set only while createService builds the client, so it is null before then. If the meta-data
     * bundle lacks CHANNEL_VALUE, String.valueOf(null) stores the text "null", not "unknown".
     */
    public String channel;

    /**
     * Decimal text of the package version code, for example "0" when the package lookup throws
     * NameNotFoundException.
     */
    public String version;

    public OkHttpClient okHttpClient;

    public Retrofit retrofit;

     public static ApiClient getInstance() {
        return (ApiClient) ApiClient.instance.getValue();
    }

    public static ApiClient instance() {
        return getInstance();
    }

    // 接口地址，系统属性 xmys.baseUrl 可指向本机服务
    public static String baseUrl() {
        // Read on every call, so changing the property affects only Retrofit instances built
        // afterwards.
        return System.getProperty("xmys.baseUrl", "http://api.example/");
    }

     /**
      * Builds retrofit, and okHttpClient if needed, only on the first call; later calls reuse
      * them. Throws UninitializedPropertyAccessException when appContext is null.
      */
     public final <T> T createService(Class<T> service) {
         if (retrofit == null) {
             Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl());

             if (okHttpClient == null) {
                 Context ctx = AppContextHolder.appContext;
                 if (ctx == null) {
                     throw new UninitializedPropertyAccessException("lateinit property appContext has not been initialized");
                 }

                 // 设置渠道
                 Context ct = AppContextHolder.appContext;
                 if (ct == null) {
                     throw new UninitializedPropertyAccessException("lateinit property appContext has not been initialized");
                 }
                 String ch = "unknown";
                 try {
                     PackageManager pm = ct.getPackageManager();
                     if (pm != null) {
                         ApplicationInfo ai = pm.getApplicationInfo(ct.getPackageName(), PackageManager.GET_META_DATA);
                         Bundle bundle = ai.metaData;
                         if (bundle != null) {
                             ch = String.valueOf(bundle.get("CHANNEL_VALUE"));
                         }
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
                 channel = ch;

                 // 设置版本编号
                 PackageManager pm = ctx.getPackageManager();
                 int versionCode = 0;
                 try {
                     PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
                     // From API 28 the version code is a long; the int cast keeps only its low 32
                     // bits.
                     if (Build.VERSION.SDK_INT >= 28) {
                         versionCode = (int) pi.getLongVersionCode();
                     } else {
                         versionCode = pi.versionCode;
                     }
                 } catch (PackageManager.NameNotFoundException e)
                 {
                     e.printStackTrace();
                 }
                 version = String.valueOf(versionCode);

                 // 构建客户端
                 OkHttpClient.Builder builder = new OkHttpClient.Builder();

                 // 设置缓存
                 File file = new File(ctx.getExternalCacheDir(), "json");
                 if (!file.exists()) {
                     file.mkdirs();
                 }
                 Cache cache = new Cache(file, 100 * 1024 * 1024);
                 builder.cache(cache);

                 // 设定超时时间
                 builder.connectTimeout(30, TimeUnit.SECONDS);
                 builder.readTimeout(30, TimeUnit.SECONDS);
                 builder.writeTimeout(30, TimeUnit.SECONDS);

                 // 自动重连
                 builder.retryOnConnectionFailure(true);

                 AppFlags flags = AppFlags.INSTANCE;
                 Context appContext = AppContextHolder.appContext;
                 if (appContext == null) {
                     throw new UninitializedPropertyAccessException("lateinit property appContext has not been initialized");
                 }
                 // The mode is read once here, and the ParamsInterceptor built below keeps it for
                 // the client's whole life.
                 int mode = flags.getMode(appContext);

                 // 设置拦截器
                 builder.interceptors().add(new ParamsInterceptor(mode, this));
                 builder.interceptors().add(new CacheInterceptor());
                 builder.interceptors().add(new RetryInterceptor(3));

                 okHttpClient = builder.build();
             }

             Retrofit retrofit =  retrofitBuilder.client(okHttpClient)
                     .addConverterFactory(GsonConverterFactory.create())
                     .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
             this.retrofit = retrofit;
         }
         Retrofit r2 = this.retrofit;
         Objects.requireNonNull(r2);
         return r2.create(service);
     }

    /**
     * Builds a new Retrofit on every call, with the scalars converter for plain-text bodies.
     */
    public final <T> T createScalarService(Class<T> service) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl());

        return retrofitBuilder.client(this.okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(service);
    }

    // 重试拦截器
    public final static class RetryInterceptor implements Interceptor {

         public int maxRetries;

         public int retryCount;

         /**
          * A max of zero or below falls back to 3.
          */
         public RetryInterceptor(int max) {
             this.maxRetries = 3;
             if (max > 0) {
                 this.maxRetries = max;
             }
         }

         @Override
         public Response intercept(Interceptor.Chain chain) throws IOException {
             Request request = chain.request();
             Response response;
             for (response = chain.proceed(request); !response.isSuccessful() && this.retryCount < this.maxRetries;
                  response = chain.proceed(request)) {
                 ++this.retryCount;
                 response.close();
             }
             this.retryCount = 0;
             return response;
         }
     }

}
