/*
 * Static helpers for finding, measuring, deleting and automatically clearing cached files.
 * getCacheSet gathers candidate paths from the cache_info arrays of pages and skips database
 * entries. filter then drops nested directories, so culculateSize and delete do not handle the
 * same bytes twice. isNeedClearCache compares a byte total with a megabyte threshold. The alarm
 * helpers schedule and cancel a broadcast to ClearCacheReceiver. autoClearCache starts
 * AutoClearCacheService with that threshold.
 */
package com.nd.setting.module.cache;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheUtil {

    private CacheUtil(){
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static final int CACHE_TYPE_DB = 0x01;
    public static final int CACHE_TYPE_IMG = 0x02;
    public static final int CACHE_TYPE_CACHE = 0x03;
    public static final int CACHE_TYPE_SDCARD = 0x04;

    private static final  String TAG = CacheUtil.class.getSimpleName();

    private static final String CLEAR_CACHE_ALARM = "com.nd.social.setting.clear.cache.clock";

    public static final String EVENT_GET_CACHE_INFO = "event_appsetting_get_cache_info";

    public static final String CACHE_INFO = "cache_info";
    public static final String CACHE_TYPE = "type";
    public static final String CACHE_PATHS = "paths";

    /**存储参数的Bundle key值,通过他获取   MAX_CLEAR_CACHE_TRIGGER_VALUE 的值*/
    public static final String AUTO_CLEAR_CACHE_KEY = "AUTO_CLEAR_CACHE_KEY";
    /**用户配置的最大触发清除缓存的值，其单位是MB*/
    public static final String MAX_CLEAR_CACHE_TRIGGER_VALUE = "MAX_CLEAR_CACHE_TRIGGER_VALUE";
    /**触发自动清理缓存的tag */
    public static final String AUTO_CLEAR_CACHE_TAG = "ATUO_CLEAR_CACHE_TAG";
    /*触发自动清理缓存的默认值(单位MB) */
    public static final long MAX_CLEAR_CACHE_TRIGGER_DEFAULT_VALUE = 0;
    /*触发自动清理缓存轮询的间隔时间key(单位毫秒) */
    public static final String INTERVAL_TICK_MILLIS_KEY = "intervalMillis";

    //过滤父子文件夹,如果两个文件夹是父子文件夹关系，那么只保留父文件夹
    public static Set<String> filter(Set<String> paths) {

        Logger.e(TAG,"filter function start");

        HashSet<String> retSet = new HashSet<String>();

        if(paths != null){

            // Paths that don't exist or aren't directories are dropped entirely, including plain
            // files. Every pair is compared, so the cost is quadratic. Example: {"/a", "/a/b/c"}
            // keeps only "/a", because "/a/b/c" starts with "/a/".
            for (String p1 : paths) {
                File out = new File(p1);
                if(!out.exists() || !out.isDirectory())
                    continue;

                boolean flag = false;

                for (String p2 : paths) {

                    File in = new File(p2);

                    if(!in.exists() || !in.isDirectory())
                        continue;

                    String pOut = out.getAbsolutePath();
                    String pIn  = in.getAbsolutePath();
                    // A directory is dropped when another existing directory is one of its
                    // ancestors and the two don't share a parent; kept paths are
                    // stored in absolute form.
                    if(!pOut.equals(pIn) && pOut.startsWith(pIn.endsWith(File.separator) ? pIn : pIn + File.separator)
                            && !out.getParent().equals(in.getParent())){

                        flag = true;
                        break;

                    }

                }

                if(!flag)retSet.add(out.getAbsolutePath());

            }
        }

        return retSet;
    }

    public static long getSize(File file){

        // A missing file counts as 0, and so does a directory whose listing fails.
        if(!file.exists())return 0;

        long rtn = 0;

        if(file.isDirectory()){

            File[] fl = file.listFiles();

            if(fl == null)
                return 0;

            for (File f : fl) {
                rtn += getSize(f);
            }

        }else{
            rtn += file.length();
        }

        return rtn;
    }

    /**
     * Overlapping paths are counted once per occurrence, so run filter first; paths must not be
     * null.
     */
    public static long culculateSize(Set<String> paths){

        long size = 0;

        for (String p : paths) {
            size += getSize(new File(p));
        }

        return size;
    }


    public static Set<String> getCacheSet(MapScriptable... pages){

        HashSet<String> tmpSet = new HashSet<String>();

        if(pages != null){

            for (MapScriptable page : pages) {

                Object o = page.get(CACHE_INFO);
                JSONArray jsonArray;
                // A page whose cache_info is missing or not a JSONArray contributes nothing.
                if(o instanceof JSONArray){
                    jsonArray = (JSONArray)o;
                }else{
                    jsonArray = new JSONArray();
                }

                for (int i=0; i<jsonArray.length(); i++) {

                    // Each entry is cast to JSONObject, so a non-object element throws
                    // ClassCastException.
                    JSONObject jsonObject = (JSONObject)jsonArray.opt(i);

                    int type = jsonObject.optInt(CACHE_TYPE);
                    JSONArray paths = jsonObject.optJSONArray(CACHE_PATHS);

                    if(type == CACHE_TYPE_DB) //sqlitedb file, give up
                        continue;

                    if(paths == null)
                        continue;

                    for (int j=0; j<paths.length(); j++) {

                        String p = paths.optString(j);

                        if(p != null){

                            // Paths are trimmed, and duplicates collapse in the set.
                            tmpSet.add(p.trim());

                        }

                    }

                }

            }
        }

        return tmpSet;
    }


    public static void delete(File file){

        // Children are deleted depth-first, so a directory is empty when its own turn comes.
        if(file.isDirectory()){

            File[] files = file.listFiles();

            if(files != null){
                for (File f : files) {
                    Logger.d(TAG, "delete:" + f.getAbsolutePath());
                    delete(f);
                }
            }
        }

        // The file is renamed to its path plus the current millisecond time and deleted under that
        // name. Neither result is checked: if the rename fails, the new name doesn't exist and the
        // original file stays.
        File dst = new File(file.getAbsolutePath() + System.currentTimeMillis());

        file.renameTo(dst);
        dst.delete();
    }

    public static String formatSize(long size){
        // Anything below 0.1 MB, which is 104,857.6 bytes, reports "0.1 M", including zero.
        if(size - 1024 * 1024 * 0.1 < 0){

            return "0.1" + " M";

        }else{

            // Locale.US keeps a dot as the decimal mark. For example 5,242,880 bytes gives "5.0
            // M", and 2,147,483,648 bytes gives 2048 MB, which prints as "2.0 G".
            float m = ((float)size) / (1024 * 1024);

            if(m - 1024 >= 0){

                m = m / 1024;
                return String.format(Locale.US, "%.1f%s", m, " G");

            }else{

                return String.format(Locale.US, "%.1f%s", m, " M");
            }
        }

    }

    public static boolean isNeedClearCache(long bytesSize, long maxTrigerValue) {

        // Bytes are converted to megabytes as a double. For example 314,572,800 bytes is 300.0,
        // which exceeds a trigger of 200 and returns true.
        double size = bytesSize / (1024 * 1024 * 1.0);
        Logger.e(TAG, "cache size: " + size);
        return (size > maxTrigerValue) && maxTrigerValue > 0;
    }

    public static void startClearCacheBroadcast(Context ctx, long startTick, long intervalMillis) {

        Intent intent = new Intent(ctx, ClearCacheReceiver.class);
        intent.setAction(CLEAR_CACHE_ALARM);
        // The interval travels as an extra for the receiver to read.
        intent.putExtra(INTERVAL_TICK_MILLIS_KEY, intervalMillis);
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, 0);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // From API 19 setWindow delivers once, somewhere between startTick and startTick plus the
        // interval, and does not repeat. Older versions repeat every interval. startTick is
        // wall-clock milliseconds because of RTC_WAKEUP.
        if (Build.VERSION.SDK_INT >= 19) {
            am.setWindow(AlarmManager.RTC_WAKEUP, startTick, intervalMillis, sender);
        } else {
            am.setRepeating(AlarmManager.RTC_WAKEUP, startTick, intervalMillis, sender);
        }
    }

    public static void stopClearCacheBroadcast(Context ctx) {

        // Cancel only matches when the intent has the same component and action and request code 0
        // as the one scheduled; extras play no part in the match.
        Intent intent = new Intent(ctx, ClearCacheReceiver.class);
        intent.setAction(CLEAR_CACHE_ALARM);
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, 0);
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }


    /**
     * 开启服务，清理缓存
     */
    public static void autoClearCache(Context ctx, long maxTrigerValue) {
        Logger.e(TAG, "start to auto clear cache");
        try{
            Intent serviceIntent = new Intent(ctx, AutoClearCacheService.class);
            serviceIntent.putExtra(MAX_CLEAR_CACHE_TRIGGER_VALUE, maxTrigerValue);
            serviceIntent.putExtra(AUTO_CLEAR_CACHE_KEY, AUTO_CLEAR_CACHE_TAG);
            // The service receives the trigger and the tag under their keys. A RuntimeException
            // from starting it is logged and swallowed, so callers never see the failure.
            ctx.startService(serviceIntent);
        }catch(RuntimeException e){
            // 忽略无法启动服务的异常
            Logger.e(TAG,"启动服务失败");
        }

    }
}
