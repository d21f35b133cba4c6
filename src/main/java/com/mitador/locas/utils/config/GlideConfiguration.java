/*
 * Glide module that points the disk cache at the folder FileUtils.getSaveFolder returns for
 * "locas/cache/image" and asks decoders to prefer ARGB_8888. registerComponents adds nothing, so
 * Glide's default loaders stay in place.
 */
package com.mitador.locas.utils.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.mitador.locas.utils.FileUtils;

/**
 * glide 配置文件
 */
public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        //指定图片缓存目录
        DiskCache.Factory diskCacheFactory = new DiskCache.Factory() {

            public DiskCache build() {
                // Called by Glide when it creates the cache; 100 * 1024 * 1024 is 104,857,600
                // bytes, the size beyond which least recently used files are evicted.
                return DiskLruCacheWrapper.get(FileUtils.getSaveFolder("locas/cache/image"), 100 * 1024 * 1024);
            }
        };
        builder.setDiskCache(diskCacheFactory);
        //使用ARGB_8888解码图片
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
