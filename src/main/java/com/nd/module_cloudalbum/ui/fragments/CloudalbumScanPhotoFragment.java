/*
 * Shows one album photo in a zoomable PhotoView. It picks the best source available: a synced
 * local file, then a saved download, then the remote image (checked against the image loader's
 * disk cache). `newInstance` packs the photo and position into the arguments, and `onCreate` reads
 * them back. `onCreateView` binds the views and then calls `initData`, which runs `loadImage` and
 * attaches tap and long-press handlers. GIFs are decoded with GifDrawable where possible and
 * otherwise go through ImageUtils. Remote loads report to `mImgLoadingListener`, which drives the
 * NdLoading indicator and shows the normal-size URL once loading completes.
 */
package com.nd.module_cloudalbum.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.sdp.im.common.lib.Utils;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Image;
import com.nd.module_cloudalbum.sdk.bean.Photo;
import com.nd.module_cloudalbum.sdk.sync.util.SyncUtil;
import com.nd.module_cloudalbum.ui.activity.CloudalbumScanPhotoActivity;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.ImUtil;
import com.nd.module_cloudalbum.ui.util.ImageUtils;
import com.nd.module_cloudalbum.ui.util.LocalFileUtil;
import com.nd.module_cloudalbum.ui.util.LocalPathUtil;
import com.nd.sdp.android.common.res.widget.NdLoading;
import com.nd.sdp.imapp.fix.Hack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CloudalbumScanPhotoFragment extends CloudalbumAbsFragment {

	/**
	 * Bundle keys written by `newInstance` and read back in `onCreate`; the two sides must use the
	 * same constants.
	 */
	private static final String				PARAM_PHOTO		= "params_photo";
	private static final String				PARAM_POSITION	= "position";

	/**
	 * Parcelable photo restored from the arguments; it stays null when no arguments were set, and
	 * then `loadImage` shows nothing.
	 */
	private Photo							mPhoto			= null;
	/**
	 * Pager position passed to `newInstance`; it stays -1 until `onCreate` reads the arguments.
	 */
	private int								mPosition		= -1;

	/**
	 * Progress widget from the layout, updated only by `mImgLoadingListener`; it is null until
	 * `onCreateView` runs.
	 */
	private NdLoading						mNdLoading		= null;

	/**
	 * Zoomable target for every display path; `loadImage` and both listeners need it bound first.
	 */
	private PhotoView						mPhotoView		= null;

	/**
	 * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
	 * callers should use `newInstance` so the arguments are set.
	 */
	public CloudalbumScanPhotoFragment()
	{
		if (Boolean.FALSE)
		{
			System.out.println(Hack.class);
		}
	}

	/**
	 * Needs `mPhotoView` already bound, so it is called only at the end of `onCreateView`.
	 */
	private void initData()
	{
		loadImage();

		mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
		{
			{
				if (Boolean.FALSE)
				{
					System.out.println(Hack.class);
				}
			}

			@Override
			public void onPhotoTap(View view, float x, float y)
			{
				// Single taps toggle the host's full-screen flag and then apply it. Any other host
				// activity ignores the tap.
				final FragmentActivity context = getActivity();
				if (context instanceof CloudalbumScanPhotoActivity)
				{
					CloudalbumScanPhotoActivity mActivity = (CloudalbumScanPhotoActivity) context;
					mActivity.mShouldFullScreen = !mActivity.mShouldFullScreen;
					mActivity.photoFullScreen();
				}
			}

		});

		// The long-press menu is attached only when the album owner is the current user; for other
		// owners a long press does nothing here.
		if (ImUtil.isCurrentUser(mOwnerUri))
		{
			mPhotoView.setOnLongClickListener(new View.OnLongClickListener()
			{
				{
					if (Boolean.FALSE)
					{
						System.out.println(Hack.class);
					}
				}

				@Override
				public boolean onLongClick(View v)
				{
					// Returning true consumes the long press only when the host activity could
					// show its menu.
					boolean result = false;
					final FragmentActivity context = getActivity();
					if (context instanceof CloudalbumScanPhotoActivity)
					{
						CloudalbumScanPhotoActivity mActivity = (CloudalbumScanPhotoActivity) context;
						mActivity.showMoreMenu();
						result = true;
					}
					return result;
				}
			});
		}

	}

	/**
	 * Owner URI and type are set on the instance directly, while the photo and position travel in
	 * the arguments Bundle.
	 */
	public static CloudalbumScanPhotoFragment newInstance(String ownerUri, String ownerType, Photo photo, int position)
	{
		CloudalbumScanPhotoFragment f = new CloudalbumScanPhotoFragment();
		f.setOwnerUri(ownerUri);
		f.setOwnerType(ownerType);
		Bundle data = new Bundle();
		data.putParcelable(PARAM_PHOTO, photo);
		data.putInt(PARAM_POSITION, position);
		f.setArguments(data);
		return f;
	}

	/**
	 * The source is chosen in this order: synced file, then saved file from LocalFileUtil, then
	 * the network URL. Only the network path and the saved-file fallbacks report to
	 * `mImgLoadingListener`, so the loading indicator stays idle for synced files.
	 */
	public void loadImage()
	{
		// A photo with no Image leaves the view empty.
		if (mPhoto != null && mPhoto.getImage() != null)
		{
			final Image image = mPhoto.getImage();
			final String mime = image.getMime();

			AlbumOwner mOwner = getAlbumOwner();

			// 同步里面是否有图片
			if (SyncUtil.isImageFileAvailable(image.getSyncLocalPath()))
			{
				// On the synced path, GIF detection relies on the MIME string, matching either
				// "image/gif" or "gif" in any letter case.
				if ("image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime))
				{
					// 如果是gif，用GifDrawable显示，失败时按普通图显示
					String ssssImageUri = image.getSyncLocalPath();
					// This stays true if decoding throws, so the synced file falls back to a
					// regular bitmap display.
					boolean isLoadNormalUrl = true;
					try
					{
						GifDrawable gifFromFile = new GifDrawableBuilder().from(ssssImageUri).build();
						mPhotoView.setImageDrawable(gifFromFile);
						isLoadNormalUrl = false;
					}
					catch (IOException ex)
					{
						Log.w("ScanPhotoFragment", "Exception: ", ex);
					}

					if (isLoadNormalUrl)
					{
						// The raw path is wrapped with the loader's file scheme so ImageUtils can
						// load a local file.
						String localUri = ImageDownloader.Scheme.FILE.wrap(image.getSyncLocalPath());
						ImageUtils.display8888Image(mPhotoView, localUri);
					}

				}
				else
				{
					// 如果是普通图，采用同步的本地图片
					String localUri = ImageDownloader.Scheme.FILE.wrap(image.getSyncLocalPath());
					ImageUtils.display8888Image(mPhotoView, localUri);
				}

			}
			else
			{
				// 检测 本地路径下是否存在对应的Photo文件
				File savedFile = LocalFileUtil.getSavedPhotoFile(mPhoto, LocalPathUtil.getInstance().getEnv(), mOwner);
				// A null result or a missing file falls through to the network branch.
				if ((null != savedFile) && savedFile.exists())
				{
					Log.i("Robin", "查看大图，本地图片存在-->" + savedFile.getAbsolutePath());
					String filePathUri = savedFile.getAbsolutePath();
					String localUri = ImageDownloader.Scheme.FILE.wrap(filePathUri);
					// Unlike the synced path, GIF detection here inspects the saved file itself
					// rather than the MIME type.
					if (Utils.isGifFile(filePathUri))
					{
						boolean isLoadNormalUrl = true;
						try
						{
							GifDrawable gifFromFile = new GifDrawableBuilder().from(filePathUri).build();
							mPhotoView.setImageDrawable(gifFromFile);
							isLoadNormalUrl = false;
						}
						catch (IOException ex)
						{
							Log.w("ScanPhotoFragment", "Exception: ", ex);
						}

						// If GifDrawable fails, ImageUtils gets a second attempt at the same file,
						// with progress reporting.
						if (isLoadNormalUrl)
							ImageUtils.displayGifImage(mPhotoView, localUri, mImgLoadingListener);
					}
					else
					{
						ImageUtils.displayImage(mPhotoView, localUri, ImageUtils.mNoBgOptions, mImgLoadingListener);
					}

				}
				else
				{
					// Remote GIFs use the normal URL with no explicit size, so the original
					// animation is requested rather than a resized still.
					if ("image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime))
					{
						String normalUrl = CommonUtils.getImageNormalUrl(image.getSrc());
						// An empty URL means nothing is displayed and the loading indicator is
						// never started.
						if (!TextUtils.isEmpty(normalUrl))
						{
							File cacheFile = DiskCacheUtils.findInCache(normalUrl, ImageLoader.getInstance()
									.getDiskCache());
							// A cached file that is really a GIF is shown animated; otherwise it
							// is shown as a plain image with no background.
							if ((null != cacheFile) && Utils.isGifFile(cacheFile.getAbsolutePath()))
							{
								ImageUtils.displayGifImage(mPhotoView, normalUrl, mImgLoadingListener);
								Log.i("Robin", "查看大图，gif, 本地图片不存在，有Cache-->" + normalUrl);
							}
							else
							{
								ImageUtils.displayImage(mPhotoView, normalUrl, ImageUtils.mNoBgOptions,
										mImgLoadingListener);
								Log.i("Robin", "查看大图，gif, 本地图片不存在，无Cache-->" + normalUrl);
							}
						}
					}
					else
					{
						// Non-GIF photos request the `DEFAULT_BIG_SIZE` rendition instead of the
						// default normal URL.
						String normalUrl = CommonUtils.getImageNormalUrl(image.getSrc(), CommonUtils.DEFAULT_BIG_SIZE);
						if (!TextUtils.isEmpty(normalUrl))
						{
							File cacheFile = DiskCacheUtils.findInCache(normalUrl, ImageLoader.getInstance()
									.getDiskCache());
							// The MIME type can disagree with the content, so the cached bytes
							// decide whether the GIF display is used.
							if ((null != cacheFile) && Utils.isGifFile(cacheFile.getAbsolutePath()))
							{
								ImageUtils.displayGifImage(mPhotoView, normalUrl, mImgLoadingListener);
								Log.i("Robin", "查看大图，gif, 本地图片不存在-->" + normalUrl);
							}
							else
							{
								ImageUtils.displayImage(mPhotoView, normalUrl, ImageUtils.mNoBgOptions,
										mImgLoadingListener);
								Log.i("Robin", "查看大图，非gif, 本地图片不存在-->" + normalUrl);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Bridges ImageUtils callbacks to `mNdLoading`. Every callback is skipped once the fragment is
	 * detached.
	 */
	private final ImageUtils.ImgLoadingListener	mImgLoadingListener	= new ImageUtils.ImgLoadingListener()
																	{
																		{
																			if (Boolean.FALSE)
																			{
																				System.out.println(Hack.class);
																			}
																		}

																		@Override
																		public void onProgressUpdate(
																				String imageUri,
																				View view,
																				long current, long total)
																		{
																			// Progress is forwarded only when a positive total
																			// is reported.
																			if (!isDetached() && (total > 0))
																				mNdLoading.updateProgress(current,
																						total);
																		}

																		@Override
																		public void onLoadingStarted(String imageUri,
																				View view)
																		{
																			if (!isDetached())
																				mNdLoading.startLoading();
																		}

																		@Override
																		public void onLoadingProgress(long current,
																				long total)
																		{
																		}

																		@Override
																		public void onLoadingFailed(String imageUri,
																				View view, FailReason failReason)
																		{
																			if (!isDetached())
																				mNdLoading.finishLoading(false, null);
																		}

																		@Override
																		public void onLoadingComplete(String imageUri,
																				View view, Bitmap bitmap)
																		{
																			if (!isDetached())
																			{
																				// The indicator is closed first; the second display
																				// below passes a null listener, so it will not
																				// restart the indicator or call back here.
																				mNdLoading
																						.finishLoading(false, null);

																				// 加载完成后再按普通地址显示该图片
																				if ((null != mPhoto)
																						&& (null != mPhoto.getImage()))
																				{
																					// The normal URL has no size argument. For a non-GIF
																					// photo first loaded at `DEFAULT_BIG_SIZE`, this
																					// swaps in the normal-size image after the big one
																					// finishes.
																					String normalUrl = CommonUtils
																							.getImageNormalUrl(mPhoto
																									.getImage().getSrc());
																					if (!TextUtils.isEmpty(normalUrl))
																					{
																						File cacheFile = DiskCacheUtils
																								.findInCache(
																										normalUrl,
																										ImageLoader
																												.getInstance()
																												.getDiskCache());
																						// As in `loadImage`, the cached file's content
																						// decides between GIF and plain display.
																						if ((null != cacheFile)
																								&& Utils.isGifFile(cacheFile
																										.getAbsolutePath()))
																							ImageUtils
																									.displayGifImage(
																											mPhotoView,
																											normalUrl,
																											null);
																						else
																							ImageUtils
																									.displayImage(
																											mPhotoView,
																											normalUrl,
																											ImageUtils.mNoBgOptions,
																											null);
																					}

																				}
																			}
																		}

																		@Override
																		public void onLoadingCancelled(String imageUri,
																				View view)
																		{
																			// Cancelling closes the indicator the same way a
																			// failure does.
																			if (!isDetached())
																				mNdLoading.finishLoading(false, null);
																		}

																	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// With no arguments, `mPhoto` stays null and `mPosition` stays -1.
		if (getArguments() != null)
		{
			mPhoto = getArguments().getParcelable(PARAM_PHOTO);
			mPosition = getArguments().getInt(PARAM_POSITION);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.cloudalbum_fragment_scan_photo, container, false);
		mNdLoading = (NdLoading) v.findViewById(R.id.ndLoading);
		mPhotoView = (PhotoView) v.findViewById(R.id.photoview);
		// Runs after both views are found, because `loadImage` and the listeners write to
		// `mPhotoView`.
		initData();
		return v;
	}

}
