/*
 * Configures Glide at startup. applyOptions picks a disk cache directory, chooses a bitmap decode
 * format from the device's low-memory state, and sizes the memory caches from a
 * MemorySizeCalculator scaled by 1.2. getDiskCachePath prefers external cache storage and falls
 * back to the cacheDir field, which applyOptions fills first.
 */
package com.video.common.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import util.UrlResolver;

public final class MyGlideModule extends AppGlideModule {
    public String cacheDir;


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        cacheDir = context.getCacheDir().getPath();
        // 629145600 bytes is 600 × 1024 × 1024, a 600 MiB disk cache; later assignments to
        // builder.i replace this one.
        builder.i = new DiskLruCacheFactory(UrlResolver.resolve(getDiskCachePath(context), "/glide"), 629145600);

        /**
         * 判断设备是否处于低内存运行状态
         */
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving bitmap memory on a
            // low-memory device; if the ActivityManager is null, neither format is set.
            if (memoryInfo.lowMemory) {
                RequestOptions requestOptions = RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565);
                builder.m = new e_2(builder, requestOptions);

            } else {
                RequestOptions requestOptions = RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888);
                builder.m = new e_2(builder, requestOptions);

            }
        }

        // 为Glide加载器指定一个MemorySizeCalculator，用来重新设置，内存缓存和BitmapPool的bitmap内存池大小
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        calculatorBuilder.d = 2.0F;
        MemorySizeCalculator calculator = new MemorySizeCalculator(calculatorBuilder);
        // 设置内存缓存大小
        builder.f = new LruResourceCache(calculator.b);
        // 设置磁盘缓存大小,本地缓存，也就是缓存原始数据
        builder.i = new l2.g_2(context, 629145600);
        // Replaces both earlier builder.i values, so only this factory takes effect.
        builder.i = new DiskLruCacheFactory(UrlResolver.resolve(getDiskCachePath(context), "/glide"), 629145600);


        // Read from the built calculator. For the 1.2× resizes, (int) truncates: b = 10,000,000
        // gives 12,000,000, and b = 7 gives 8.
        int bitmapPoolSize = calculator.b;
        int memoryCacheSize = calculator.a;

        //设置内存缓存为计算大小的1.2倍
        builder.f = new LruResourceCache((int) (bitmapPoolSize * 1.2));
        builder.d = new k2.j_2((int) (memoryCacheSize * 1.2));
    }

    public final String getDiskCachePath(Context context) {
        String sdPath = null;
        // Uses the external cache only when storage is mounted and getExternalCacheDir is
        // non-null; otherwise it returns the cacheDir field, which is null if applyOptions has not
        // run.
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                sdPath = null;
            } else {
                sdPath = cacheDir.getAbsolutePath();
            }
            if (sdPath != null) {
                return sdPath;
            }
        }
        return cacheDir;
    }
}
