/*
 * Wraps a Bitmap in an ImageSpan for inline text, and builds placeholder bitmaps by inflating a
 * layout and snapshotting the inflated view through ImageUtils.shapshotView.
 */
package com.nd.android.weiboui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.android.weiboui.utils.common.ImageUtils;
import com.nd.sdp.imapp.fix.Hack;

public class MyImageSpan extends ImageSpan{
	
	public MyImageSpan(Context context, Bitmap bitmap) {
		super(context, bitmap);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 创建一个隐私占位图.
	 */
	@SuppressLint("InflateParams")
	public static Bitmap generantePlaceHolder(Context context) {
		return generantePlaceHolder(context, R.layout.weibo_view_secret_imageholder);
	}
	
	/**
	 * 创建一个隐私占位图.
	 */
	public static Bitmap generantePlaceHolder(Context context, int placeholderRes) {
		// A null root means no parent layout params are applied; the view is never attached and is
		// only drawn into the returned bitmap.
		View placeHolderView =  LayoutInflater.from(context).inflate(placeholderRes, null);
		return ImageUtils.shapshotView(placeHolderView);
	}
}
