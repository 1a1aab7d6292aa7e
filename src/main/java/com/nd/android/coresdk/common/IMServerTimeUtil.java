/*
 * Estimates the server's current time in seconds. It stores a server timestamp together with the
 * local millisecond clock at the moment it arrived, then adds the local time that has passed
 * since. setServerTime keeps both values in memory and in the SharedPreferences file serverTimeSp.
 * computeServerTime uses memory when serverTime is set and otherwise reads storage, so the
 * estimate survives a process restart.
 */
package com.nd.android.coresdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 这个是为了避免本地跟服务器时间有差别。特做此功能
 *
 */
public class IMServerTimeUtil {
    /**从服务器提取的时间*/
    private long serverTime = 0;
    /**刚提取到的时间的时对应的时间戳*/
    private long startUpdateTime;

    /**
     * The singleton is created eagerly. The constructor is public, so other instances can exist;
     * each has its own memory state but reads and writes the same preferences file.
     */
    private static IMServerTimeUtil instance = new IMServerTimeUtil();

    public IMServerTimeUtil() {
    }

    public static IMServerTimeUtil getInstance(){
        return instance;
    }

    /**记录服务器时间及当前本地时间戳，并持久化*/
    public void setServerTime(long serverTime){
        this.serverTime = serverTime;
        // Local time is kept in milliseconds, while serverTime is treated as seconds by
        // computeServerTime.
        startUpdateTime = System.currentTimeMillis();

        Log.v("DEBUG", "serverTime:" + serverTime);
        Log.v("DEBUG", "mStartUpdateTime:" + startUpdateTime);

        SharedPreferences.Editor serverTimeEdit = IMSDKGlobalVariable.getContext()
                .getSharedPreferences("serverTimeSp", Context.MODE_PRIVATE).edit();
        // Both keys go into one edit and are written together by apply(), which commits
        // asynchronously.
        serverTimeEdit.putLong("serverTimekey", serverTime);
        serverTimeEdit.putLong("StartUpdateTimeKey", startUpdateTime);
        //提交
        serverTimeEdit.apply();
    }

    /**
     * 计算服务器时间，是当前时间到上次收取消息的时间差值+上次获取的时间<br>
     * 返回单位是秒
     * */
    public long computeServerTime(){
        long standardTime = serverTime;
        // Zero means setServerTime has not run in this process. serverTime stays zero afterwards,
        // so storage is read again on every call.
        if(serverTime == 0){
            //内存中没有时，从本地存储中读取
            SharedPreferences serverTimeSp = IMSDKGlobalVariable.getContext()
                    .getSharedPreferences("serverTimeSp", Context.MODE_PRIVATE);

            // With nothing stored, the defaults are local now in seconds and local now in
            // milliseconds, so the result falls back to local time.
            standardTime = serverTimeSp.getLong("serverTimekey",
                    System.currentTimeMillis() / 1000);
            startUpdateTime = serverTimeSp.getLong("StartUpdateTimeKey", System.currentTimeMillis());
            Log.v("DEBUG", "standardTime2:" + standardTime);
            Log.v("DEBUG", "mStartUpdatetime2:" + startUpdateTime);

        }
        // Elapsed milliseconds are truncated to seconds. Example: serverTime 1000 and a local
        // clock 5500 ms past startUpdateTime give 1000 + 5 = 1005.
        return standardTime + ((System.currentTimeMillis() - startUpdateTime) / 1000);
    }
}
