/*
 * Defines a loader backend. A backend runs requests, downloads files and decodes a bitmap for a
 * given width and height. It exposes its memory cache, disk cache, target class and key generator,
 * and releases memory in onTrimMemory.
 */
package com.velsavan.android.monet.core;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.velsavan.android.monet.core.key.IKeyGenerator;
import com.velsavan.android.monet.core.target.NonTarget;

import java.io.File;

/**
 * 加载器
 */
public interface LoadWorker {

    int getPrior();

    void doRequest(LoadRequest request);

    File downloadFile(LoadRequest request);

    /**
     * 缓存恢复自动压缩的图片
     *
     * @return 未压缩原始图片,
     */
    Bitmap get(@NonNull LoadRequest<NonTarget> request, int width, int height) throws Exception;

    void onTrimMemory(@NonNull LoadContext context);

    MemCache getMemCache();

    DiskCache getDiskCache();

    Class getTargetClass();

    @NonNull
    IKeyGenerator getKeyGenerator();

    void setKeyGenerator(@NonNull IKeyGenerator keyGenerator);


}
