/*
 * Wraps the Android DownloadManager behind a lazily created single instance that enqueues
 * downloads and reports their outcome to one listener. Each start method enqueues a request and
 * records the returned id in downloadQueue. It registers downloadReceiver for
 * ACTION_DOWNLOAD_COMPLETE only when the queue goes from empty to non-empty, so one registration
 * covers all pending ids. The receiver removes each completed id it recognises, queries its status
 * and calls onDownloadFinished or onDownloadFailed, then unregisters itself once the queue is
 * empty. destory unregisters the receiver and clears the queue directly.
 */
package com.nd.smartcan.core.download;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.File;
import java.util.ArrayList;

/**
 * 下载管理器单例
 */
public class DownloadHandler {
    private static final String TAG = "DownloadHandler";

    /**
     * Obtained from the application context in the constructor; stays null when the constructor
     * returns early on a null context.
     */
    private DownloadManager manager;
    /**
     * 下载完成广播(系统)
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @TargetApi(9)
        @Override
        public void onReceive(Context context, Intent intent) {
            // The queue is only created by the first start call, so a broadcast arriving before
            // any download was started is ignored.
            if (downloadQueue == null) {
                return;
            }
            // get complete download id
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // match against the download queue and notify the listener
            if (downloadQueue.contains(completeDownloadId) == true) {
                // The id is removed before querying, so it counts as handled even if the cursor
                // has no row, and a repeated broadcast for the same id is skipped.
                downloadQueue.remove(completeDownloadId);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(completeDownloadId);
                Cursor c = manager.query(query);
                // When there is no row for the id, failure code -1 is reported; otherwise any
                // status other than STATUS_SUCCESSFUL, such as STATUS_FAILED, is passed to
                // onDownloadFailed unchanged.
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = c.getInt(columnIndex);
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        // The listener receives the local URI string of the downloaded file rather
                        // than a bare file name.
                        String fileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if (null != listener) {
                            listener.onDownloadFinished(fileName);
                        }
                    } else {
                        if (null != listener) {
                            listener.onDownloadFailed(status);
                        }
                    }
                } else {
                    if (null != listener) {
                        listener.onDownloadFailed(-1);
                    }
                }
                c.close();
            }
            // Pairs with the registration in the start methods: the receiver is registered when
            // the first id goes into an empty queue and unregistered here when the last one
            // leaves, so the next start registers it again.
            if (downloadQueue.size() == 0) {
                // if there is no any new download item added then release receiver
                context.unregisterReceiver(this);
            }
        }
    };
    /**
     * Single callback for all downloads; when null, completed ids are still removed from the queue
     * but nothing is reported.
     */
    private DownloadListener listener;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private DownloadHandler(Context context, DownloadListener downloadListener) {
    	if(null == context || null == context.getApplicationContext()){
    		Logger.w(TAG, "null == context || null == context.getApplicationContext()");
    		return;
    	}
        // Only the application context is stored; it outlives any single component and is what
        // registers the receiver in the two-argument start method.
        this.context = context.getApplicationContext();
        this.listener = downloadListener;
        manager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * to store download item
     */
    private ArrayList<Long> downloadQueue;// store the download queue

    private static volatile DownloadHandler sInstance;

    /**
     * Double-checked locking on the volatile sInstance creates the handler once, and the context
     * and listener arguments only take effect on that first call.
     */
    public static DownloadHandler getInstance(Context context, DownloadListener downloadListener) {
        if (sInstance == null) {
            synchronized (DownloadHandler.class) {
                if (sInstance == null) {
                    sInstance = new DownloadHandler(context, downloadListener);
                }
            }
        }
        return sInstance;
    }

    private Context context;
    // Returns a name for the file being downloaded by the Downloads provider.
    // URL中获取文件名
    private String getFilename(String url) {
        String filename = "";
        if (TextUtils.isEmpty(url)) {
            return filename;
        }
        String newURL = url.replace("\\", "/");
        newURL = newURL.toLowerCase().trim();
        int pos = newURL.lastIndexOf("/");
        if (pos >= 0) {
            filename = newURL.substring(pos + 1);
        }
        return filename;
    }

    /**
     * start a new file download task
     *
     * @param url         file download url
     * @param noticeTitle title that can displayed on notification bar
     * @throws ResourceException
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD) 
    public void startNewDownloadTask(String url, String noticeTitle) throws ResourceException {

        // No destination is set, so DownloadManager stores the file in its default location.
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request req = new DownloadManager.Request(downloadUri);
        String noticeTitleText = noticeTitle;

        if (!TextUtils.isEmpty(noticeTitleText)) {
            req.setTitle(noticeTitleText);
        }

        long downloadId = manager.enqueue(req);
        if (null == downloadQueue) {
            downloadQueue = new ArrayList<Long>();
        }
        // Registration happens only for the first pending id, before it is added, so overlapping
        // downloads share one registration.
        if (downloadQueue.size() == 0) {
            context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        downloadQueue.add(downloadId);
    }

    /**
     * 判断是否有sdcard
     * @return sd卡根目录，不存在时返回null
     */
    private File getSDPath() {
        File sdDir = null;
        // Returns the external storage root only while its state is MEDIA_MOUNTED, otherwise null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        return sdDir;
        
    }
    
    
    /**
     * start a new file download task
     *
     * @param url         file download url
     * @param noticeTitle title that can displayed on notification bar
     * @throws ResourceException
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD) 
    public void startNewDownloadTask(Context context,String url, String noticeTitle) throws ResourceException {

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request req = new DownloadManager.Request(downloadUri);
        
        // The caller's application context replaces the stored context and becomes the one that
        // holds the receiver registration.
        this.context = context.getApplicationContext();
        
        // The result serves only as a mounted-storage check: when mounted, the file goes to the
        // app's external files directory under the name derived from the URL; otherwise
        // DownloadManager's default location is used.
        File sdDir = getSDPath();
        if (sdDir != null) {
            req.setDestinationInExternalFilesDir(context, null, getFilename(url));
        }
  
        String noticeTitleText = noticeTitle;
  
        if (!TextUtils.isEmpty(noticeTitleText)) {
            req.setTitle(noticeTitleText);
        }
 
        long downloadId = manager.enqueue(req);
        if (null == downloadQueue) {
            downloadQueue = new ArrayList<Long>();
        }
        if (downloadQueue.size() == 0) {
            this.context.registerReceiver(downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        downloadQueue.add(downloadId);
    }
    
    /**
     * start a new file download task
     *
     * @param url file download url
     * @throws ResourceException
     * @see {@link #startNewDownloadTask(String, String)}
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD) 
    public void startNewDownloadTask(String url) throws ResourceException {
        // A null title leaves the request untitled, because the two-argument overload skips
        // setTitle for empty values.
        startNewDownloadTask(url, null);
    }

    public void destory(Context context){
        // Unregisters through the argument's application context and empties the queue, so
        // downloads still running are no longer reported to the listener.
        context.getApplicationContext().unregisterReceiver(downloadReceiver);
        if (downloadQueue != null) {
            downloadQueue.clear();
        }
    }
}
