/*
 * Holds one shared Universal Image Loader display setup for square images. A single color resource
 * stands in while an image loads, when its URI is empty and when loading fails. Loaded images are
 * cached in memory and in a disk cache with a size cap.
 */
package com.nd.android.square;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class ImageConfig {
	
	/**
	 * Built once when the class loads, so getCacheDir runs then and AppFactory must already hold
	 * the application context. The disk cap is 32 * 1024 * 1024 = 33,554,432 bytes.
	 */
	public static final  DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.color.square_main_item_icon_color) 		// 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.color.square_main_item_icon_color) 		// 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.color.square_main_item_icon_color) 			// 设置图片加载/解码过程中错误时候显示的图片
			.cacheInMemory(true) 						// 设置下载的图片缓存在内存中
			.cacheOnDisk(true) 							// 设置下载的图片缓存在磁盘中
			.imageScaleType(ImageScaleType.NONE_SAFE) 	// 设置图片的缩放方式
			.considerExifParams(true)					// 打开JPEG图像EXIF参数（旋转，翻转）
			.writeLog(true)
			.discCache(new TotalSizeLimitedDiscCache(getCacheDir(), 32 * 1024 * 1024))
			.build();

	static {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public static File getCacheDir() {
		return StorageUtils.getIndividualCacheDirectory(AppFactory.instance().getApplicationContext(), "square");
	}

}
