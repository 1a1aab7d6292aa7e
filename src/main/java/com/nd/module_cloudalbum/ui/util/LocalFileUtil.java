/*
 * Saves cloud album photos to local storage and finds saved copies again. Folders sit under
 * external storage's Cloudalbum folder when storage is mounted, otherwise under the app cache
 * directory; that base path and the last business folder are cached in static fields. The shared
 * saveImageFile tries three sources in order: a copy from ImageLoader's disk cache, a direct HTTP
 * download, or a JPEG encode of a bitmap loaded through ImageLoader. Gallery saves then send a
 * media-scanner broadcast so the file is indexed. The async variant runs the same work on a new
 * thread through RxUtil and reports to toasts and an OnImageSaveListener on the main thread.
 */
package com.nd.module_cloudalbum.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.sdp.im.common.lib.Utils;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Image;
import com.nd.module_cloudalbum.sdk.bean.Photo;
import com.nd.module_cloudalbum.sdk.util.TaskExecutor;
import com.nd.smartcan.appfactory.AppFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 本地文件工具类
 */
public class LocalFileUtil {

    /**
     * Last folder built by getBusinessPath, reused while the same business name is asked for. It
     * is volatile so other threads see the cached value.
     */
    private static volatile File businessPath = null;
    /**
     * Set on the first getBasePath call and never reset, so a later change in storage state does
     * not move it.
     */
    private static File mBasePath = null;
    /**
     * Used both as the folder name inside the cache dir and as the replacement for ':' in owner
     * ids.
     */
    private static final String PATH_UNDERLINE = "_";

    private LocalFileUtil() {

    }

    /**
     * Builds the external path directly rather than through getBusinessPath, so it never touches
     * the cache-dir fallback.
     */
    public static void clearBusinessPlayFiles(String businessName) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/Cloudalbum/"
                + businessName;
        File f = new File(path);
        if (f.exists()) { //判断是否存在
            deleteFile(f);
        }
    }

    /**
     * Depth-first, so children go before their directory, because File.delete removes only empty
     * directories; delete results are ignored.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        file.delete();
    }

    /**
     * 根据URL下载图片
     */
    private static File downloadImageByURL(String url, String filePath) {
        URL myFileUrl;
        InputStream is = null;
        OutputStream outputStream = null;
        try {
            // Bytes go to a ".tmp" sibling and are renamed only after the stream ends, so a failed
            // transfer leaves filePath as it was; a stale .tmp from an earlier attempt is removed
            // first.
            File tmpFile = new File(filePath + ".tmp");
            if (tmpFile.exists()) {
                tmpFile.delete();
            }

            myFileUrl = new URL(url);
            URLConnection conn = myFileUrl.openConnection();
            // Only connecting is limited, to 10 000 ms; reading uses the connection's own read
            // timeout.
            conn.setConnectTimeout(10000); // 设置超时时间

            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) " +
                            "Gecko/20100115 Firefox/3.6"); // 设置请求属性

            is = conn.getInputStream();
            // When the server declares gzip content encoding, the body is wrapped so the saved
            // file holds decoded bytes.
            if (conn.getContentEncoding() != null
                    && conn.getContentEncoding().equalsIgnoreCase("gzip")) {
                is = new GZIPInputStream(conn.getInputStream());
            }

            if (is != null) {
                // Copies 256 bytes per read until read returns -1.
                byte[] buffer = new byte[256];
                int len = -1;

                outputStream = new FileOutputStream(tmpFile);
                while ((len = is.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }
            // An existing file at the target is deleted so the rename can take its place; the
            // target File is returned as the result.
            File realFile = new File(filePath);
            if (realFile.exists()) {
                realFile.delete();
            }
            tmpFile.renameTo(realFile);
            return realFile;
        } catch (Exception e) {
            Log.w("David", "downloadImageByURL exception", e);
            return null;
        } finally {
            // Runs on success and failure alike, so both streams are closed once opened.
            try {
                if (is != null) {
                    is.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.w("David", "downloadImageByURL exception", e);
            }
        }
    }

    /**
     * Synchronized so concurrent first calls agree on one path: external/Cloudalbum (created if
     * missing) when mounted, otherwise a "_" entry in the app cache dir.
     */
    public static synchronized File getBasePath() {
        if (mBasePath == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                mBasePath = new File(
                        Environment.getExternalStorageDirectory().getPath() + "/Cloudalbum");
                if (!mBasePath.exists()) {
                    mBasePath.mkdirs();
                }
            } else {
                mBasePath = new File(AppFactory.instance().getApplicationContext().getCacheDir(), PATH_UNDERLINE);
            }
        }
        return mBasePath;
    }

    /**
     * 获取云相册下载相册文件的目录
     */
    public static File getBusinessPath(String businessName) {
        // The last path is cached and reused only when the same businessName is passed again.
        // It has the same cache-dir fallback as getBasePath.
        File path = businessPath;
        // The cache is reused only by folder name: "foo" after "foo" returns the cached File,
        // "bar" rebuilds it. The method is not synchronized, so two threads may each build and
        // store a path.
        if (path == null || !path.getName().equals(businessName)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                path = new File(
                        Environment.getExternalStorageDirectory().getPath() + "/Cloudalbum/"
                                + businessName);
                if (!path.exists()) {
                    path.mkdirs();
                }
            } else {
                path = new File(AppFactory.instance().getApplicationContext().getCacheDir(), PATH_UNDERLINE);
            }
            businessPath = path;
        }
        return path;
    }

    /**
     * Returns the text after the last dot of an existing file's name, e.g. "/a/b.photo.JPG" gives
     * "JPG"; a missing file, no dot, or a trailing dot as in "x." gives "".
     */
    public static String getFileExtensionName(String filePath) {
        File file = new File(filePath);
        Log.e("getFileExtensionName", "filePath=" + filePath);
        if (!file.exists()) {
            return "";
        }
        String filename = file.getName();
        Log.e("getFileExtensionName", "filename=" + filename);
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    /**
     * 获取云相册相册图片本地保存目录
     */
    public static File getSavedPhotoDir(String businessName, AlbumOwner albumOwner) {
        // Layout is base/download/<businessName>/<owner>, with ':' in the owner turned to '_'
        // (e.g. "a:b" becomes "a_b"); a null owner leaves the last segment empty, so files land in
        // the business folder.
        File dir = new File(getBasePath().getAbsolutePath() + File.separator + "download"
                + File.separator + businessName + File.separator
                + (albumOwner != null ? albumOwner.getCompletedOwner().replace(":", PATH_UNDERLINE) : "")
        );
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取云相册图片本地保存的文件
     *
     * @return 返回null时明该文件不存在
     */
    public static File getSavedPhotoFile(Photo photo, String businessName, AlbumOwner albumOwner) {
        File file = null;
        File dir = getSavedPhotoDir(businessName, albumOwner);
        String filePath = dir.getAbsolutePath();
        String fileName = getSavedPhotoName(photo);
        // A GIF mime ("image/gif" or "gif", any case) is checked only as .gif, so a missing GIF
        // returns null without trying other extensions.
        if (photo != null && photo.getImage() != null) {
            String mime = photo.getImage().getMime();
            if ("image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime)) {
                file = new File(filePath, fileName + ".gif");
                if (file.exists()) {
                    return file;
                } else {
                    return null;
                }
            }
        }
        // Other photos are probed in the order .gif, .jpg, .png, .bmp and the first existing file
        // wins.
        file = new File(filePath, fileName + ".gif");
        if (!file.exists()) {
            file = new File(filePath, fileName + ".jpg");
            if (!file.exists()) {
                file = new File(filePath, fileName + ".png");
                if (!file.exists()) {
                    file = new File(filePath, fileName + ".bmp");
                    if (!file.exists()) {
                        file = null;
                    }
                }
            }
        }
        return file;
    }

    /**
     * 获取云相册相册文件本地保存时的文件名称
     */
    public static String getSavedPhotoName(Photo photo) {
        String fileName = null;
        // A null photo or empty id falls back to the current millis, so such names differ between
        // calls and getSavedPhotoFile will not find an earlier save.
        if (photo == null || TextUtils.isEmpty(photo.getPhotoId())) {
            fileName = String.valueOf(System.currentTimeMillis());
        } else {
            fileName = photo.getPhotoId();
        }
        return fileName;
    }

    /**
     * 判断指定文件是否存在
     *
     * @param fileFullPath 文件路径
     */
    public static boolean isExistFile(String fileFullPath) {
        // Null or "" returns false without touching the file system.
        if (TextUtils.isEmpty(fileFullPath)) {
            return false;
        }
        File file = new File(fileFullPath);
        return file.exists();
    }

    /**
     * 保存图片格式为*.jpg的图片
     *
     * @return 保存失败时返回null
     */
    private static File saveBitmapImage(Bitmap src, File dirFile, String imageName) {
        File file = null;
        FileOutputStream outputStream = null;
        // A null or recycled bitmap returns null before any file is created.
        if (src == null || src.isRecycled()) return file;
        file = new File(dirFile, imageName);
        try {
            // Always encodes JPEG at quality 100 whatever the source, which is why callers name
            // the file ".jpg".
            outputStream = new FileOutputStream(file);
            // 说明：压缩图片时，当format为PNG时，不管指定的quality是什么，压缩过程都是不会损失图片质量
            src.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// quality取值0～100，100为最高质量
            outputStream.flush();
            Log.i("David", "saveImageFile :: jpg :: Bitmap save");
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns null, though a partly written file may remain on disk.
            file = null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 保存自定义的云相册中的图片到指定目录
     * 指定的图片文件名格式直接拼接上文件类型后，保存文件
     */
    public static String saveBusinessImage(String businessName, String fullpathImageName,
            Image image) {
        String fileFullPath = null;
        File dirFile = null;
        // Any missing business name, file name or image returns null before any disk or network
        // work.
        if (TextUtils.isEmpty(businessName) || TextUtils.isEmpty(fullpathImageName)
                || fullpathImageName == null || image == null) {
            return fileFullPath;
        } else {
            dirFile = getBusinessPath(businessName);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        String syncfileString = null;
        // Loads the bitmap synchronously on the calling thread; it is used only when the disk
        // cache has no copy and the image is not a GIF.
        String originalImageUrl = CommonUtils.getImageNormalUrl(image.getSrc());
        Bitmap src = ImageLoader.getInstance().loadImageSync(originalImageUrl);
        if (TextUtils.isEmpty(fullpathImageName)) {
            fullpathImageName = String.valueOf(System.currentTimeMillis());
        }

        String mime = image.getMime();
        // Both branches differ only in the GIF flag. On success the returned path is that of the
        // File SyncUtil.saveImageFix returns for a path under external/Cloudalbum, not of the file
        // saveImageFile wrote.
        if ("image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime)) {
            File file = saveImageFile(originalImageUrl, src, dirFile, fullpathImageName, true);
            if (file != null) {
                syncfileString = Environment.getExternalStorageDirectory().getPath()
                        + "/Cloudalbum/" + businessName + fullpathImageName;
                file = com.nd.module_cloudalbum.sdk.sync.util.SyncUtil.saveImageFix(syncfileString, image);
                fileFullPath = file.getAbsolutePath();
            }
        } else {
            File file = saveImageFile(originalImageUrl, src, dirFile, fullpathImageName, false);
            if (file != null) {
                syncfileString = Environment.getExternalStorageDirectory().getPath()
                        + "/Cloudalbum/" + businessName + fullpathImageName;
                file = com.nd.module_cloudalbum.sdk.sync.util.SyncUtil.saveImageFix(syncfileString, image);
                fileFullPath = file.getAbsolutePath();
            }
        }
        return fileFullPath;
    }

    /**
     * 根据图片链接，保存图片到指定目录。如果缓存能找到原图，就不走网络下载
     *
     * @return 文件的全路径
     */
    private static File saveImageFile(File dirFile, String fullpathImageName, String src,
            boolean isGifFile) {
        // Prepares the arguments for the main overload: returns null without a folder, creates the
        // folder, loads the bitmap through ImageLoader, and uses the current millis for an empty
        // name.
        File file = null;
        if (dirFile == null) {
            return file;
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String originalImageUrl = CommonUtils.getImageNormalUrl(src);
        Bitmap bmp = ImageLoader.getInstance().loadImageSync(originalImageUrl);
        if (TextUtils.isEmpty(fullpathImageName)) {
            fullpathImageName = String.valueOf(System.currentTimeMillis());
        }

        return saveImageFile(originalImageUrl, bmp, dirFile, fullpathImageName, isGifFile);
    }

    /**
     * 根据图片链接，保存图片到指定目录。如果缓存能找到原图，就不走网络下载
     *
     * @return 文件的全路径
     */
    private static File saveImageFile(String originalImageUrl, Bitmap bitmap, File dirFile,
            String fullpathImageName, boolean isGifFile) {
        File file = null;
        // A disk-cache hit is copied, with the extension chosen by checking the cached bytes
        // rather than the mime. If a photo marked GIF is cached as non-GIF data, it is saved as
        // .jpg.
        File cacheFile = DiskCacheUtils
                .findInCache(originalImageUrl, ImageLoader.getInstance().getDiskCache());
        if (cacheFile != null && cacheFile.exists()) {
            String exName = ".jpg";
            if (Utils.isGifFile(cacheFile.getAbsolutePath())) {
                exName = ".gif";
            }
            Log.i("David", "saveImageFile :: " + exName + " :: copy");
            file = new File(dirFile, fullpathImageName + exName);
            Utils.copyfile(cacheFile, file, true);
        } else if (isGifFile) {
            file = downloadImageByURL(originalImageUrl,
                    dirFile + File.separator + fullpathImageName + ".gif");
            Log.i("David", "saveImageFile :: gif :: downloadImageByURL");
        } else {
            // A non-GIF without a usable bitmap is downloaded; otherwise the loaded bitmap is
            // written as JPEG.
            if (bitmap == null || bitmap.isRecycled()) {
                file = downloadImageByURL(originalImageUrl,
                        dirFile + File.separator + fullpathImageName + ".jpg");
                Log.i("David", "saveImageFile :: jpg :: downloadImageByURL");
            } else {
                file = saveBitmapImage(bitmap, dirFile, fullpathImageName + ".jpg");
            }
        }
        return file;
    }


    /**
     * 保存图片到到图库中并发送更新到图库的广播 <br>
     * <font color='red'>要求在非UI线程中调用</font>
     *
     * @param photo   Photo
     * @param showTip 是否弹出消息提示
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(final Photo photo, boolean showTip,
            String businessName, AlbumOwner albumOwner) {
        // A null photo or image fails before any disk or network work; the rest runs synchronously
        // on the caller's thread.
        if (photo == null || photo.getImage() == null) {
            return false;
        }
        final Context context = AppFactory.instance().getApplicationContext();
        File dirFile = getSavedPhotoDir(businessName, albumOwner);
        String fileName = getSavedPhotoName(photo);
        String imageSrcUrl = photo.getImage().getSrc();

        String mime = photo.getImage().getMime();
        File file = saveImageFile(dirFile, fileName, imageSrcUrl,
                "image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime));

        // Success means any non-null File; the scanner broadcast goes out from the calling thread.
        final boolean isSuccess = file != null;
        final File handlerFile = file;
        if (isSuccess) {
            sendMediaScannerBroadcast(context, handlerFile);
        }
        if (showTip) {
            // The toast is handed to TaskExecutor; on success the saved path is formatted into the
            // tip string.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (isSuccess) {
                        ToastUtils.display(context,
                                String.format(
                                        context.getResources().getString(R.string.cloudalbum_photosave_tip),
                                        handlerFile.getAbsoluteFile()));
                    } else {
                        ToastUtils.display(context, R.string.cloudalbum_save_image_failed);
                    }
                }
            });
        }
        return isSuccess;
    }

    /**
     * 异步保存图片到本地
     *
     * @param photo        要保存的图片实体
     * @param showTip      是否要显示保存结果提示
     * @param onSavePhoto  保存图片结果回调监听器
     */
    public static Subscription saveImageToGalleryAsync(final Photo photo, final boolean showTip,
            final OnImageSaveListener onSavePhoto, final String businessName,
            final AlbumOwner albumOwner) {
        // Returns no subscription when there is nothing to save; RxUtil.unsubscribeIfNotNull
        // accepts that null.
        if (photo == null || photo.getImage() == null) {
            return null;
        }

        final Context applicationContext = AppFactory.instance().getApplicationContext();
        final String imageSrcUrl = photo.getImage().getSrc();
        // call runs on a new thread and emits either one File or one error per subscription.
        Subscription subscription = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                File dirFile = getSavedPhotoDir(businessName, albumOwner);
                String fileName = getSavedPhotoName(photo);
                String mime = photo.getImage().getMime();
                boolean isGif = "image/gif".equalsIgnoreCase(mime) || "gif".equalsIgnoreCase(mime);
                final File file = saveImageFile(dirFile, fileName, imageSrcUrl, isGif);

                // The existence check also turns a returned but absent file into an error.
                if (file != null && file.exists()) {
                    subscriber.onNext(file);
                } else {
                    subscriber.onError(new Exception("saveImageToGalleryAsync failure"));
                }
                // Sent in both cases; after onError the Rx contract keeps it from reaching the
                // subscriber, whose onCompleted is empty anyway.
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<File>subscribeOnNewThreadAndObserveOnAndroidMainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs on the main thread, so toasts and listener code may touch the UI.
                        if (showTip) {
                            ToastUtils.display(applicationContext, R.string.cloudalbum_save_image_failed);
                        }
                        if (onSavePhoto != null) {
                            onSavePhoto.onSavedFailed();
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        // The scanner broadcast goes out before the listener and the toast.
                        sendMediaScannerBroadcast(applicationContext, file);
                        if (onSavePhoto != null) {
                            onSavePhoto.onSavedSuccessfully(photo, file);
                        }
                        if (showTip) {
                            ToastUtils.display(applicationContext,
                                    String.format(
                                            applicationContext.getResources().getString(R.string.cloudalbum_photosave_tip),
                                            file.getAbsoluteFile()));
                        }
                    }
                });
        // Returned so the caller can unsubscribe and stop the callbacks.
        return subscription;
    }

    /**
     * ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media scanner to index that file so
     * it appears in the gallery.
     */
    private static void sendMediaScannerBroadcast(Context context, File file) {
        final Intent actionIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        actionIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(actionIntent);
    }

    /**
     * saveImageToGalleryAsync calls exactly one of these per save, on the main thread.
     */
    public interface OnImageSaveListener {
        public void onSavedSuccessfully(Photo photo, File file);

        public void onSavedFailed();
    }
}
