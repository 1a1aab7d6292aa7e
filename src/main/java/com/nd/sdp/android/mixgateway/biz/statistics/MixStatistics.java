/*
 * Counts gateway traffic in one shared instance. requestBegin counts every request, and
 * mixRequestBegin counts each request sent inside a mixed group and remembers the group id. The
 * two mixRequestEnd overloads count successes and failures. The counting methods and export all
 * lock the same instance, so a snapshot never sees a half-done update. setStatistics only stores a
 * flag that isStatistics hands back; nothing in this class reads it.
 */
package com.nd.sdp.android.mixgateway.biz.statistics;

import android.content.Context;
import android.util.Log;

import com.nd.sdp.android.mixgateway.MixGateway;
import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.android.mixgateway.statistics.IStatisticsCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * 聚合请求统计：请求数、合并次数、成功与失败数；export 写入应用外部文件目录的 mix-gateway-statistics.json。
 */
public class MixStatistics implements IStatisticsCallback {

    /**
     * Eager singleton: every caller of instance() adds to the same counters.
     */
    private static final MixStatistics sInstance = new MixStatistics();
    private static boolean sStatistics;

    private long mRequests;
    private long mMixRequests;
    private long mSucceeded;
    private long mFailed;
    /**
     * Holds distinct mix group ids, and export writes only its size. Nothing here ever clears it.
     */
    private final Set<String> mGroups = new HashSet<>();

    public static MixStatistics instance() {
        return sInstance;
    }

    public static void setStatistics(boolean statistics) {
        sStatistics = statistics;
    }

    public static boolean isStatistics() {
        return sStatistics;
    }

    @Override
    public synchronized void requestBegin(RequestX request) {
        mRequests++;
    }

    @Override
    public synchronized void mixRequestBegin(String mixGroupId, RequestX request) {
        mMixRequests++;
        // An id already present leaves the set unchanged. For example, three requests in group g1
        // give mixRequests 3 but groups 1.
        mGroups.add(mixGroupId);
    }

    @Override
    public synchronized void mixRequestEnd(String alias, ResponseX response) {
        mSucceeded++;
    }

    @Override
    public synchronized void mixRequestEnd(String alias, GatewayException err) {
        mFailed++;
    }

    /**
     * Ends of whole mixed groups are not counted, so no counter changes here.
     */
    @Override
    public void requestEnd(String groupId) {
    }

    /**
     * @return 是否写出成功
     */
    public synchronized boolean export() {
        // Without a context, or without an external files dir (for example when storage is not
        // mounted), nothing is written and false is returned.
        Context context = MixGateway.instance().getContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        if (dir == null) {
            return false;
        }
        FileWriter writer = null;
        try {
            JSONObject json = new JSONObject();
            json.put("requests", mRequests);
            json.put("mixRequests", mMixRequests);
            json.put("groups", mGroups.size());
            json.put("succeeded", mSucceeded);
            json.put("failed", mFailed);
            // The file is overwritten on each export. Counters are not reset afterwards, so each
            // export shows totals since start.
            writer = new FileWriter(new File(dir, "mix-gateway-statistics.json"));
            writer.write(json.toString());
            // The finally block still closes the writer before true reaches the caller.
            return true;
        } catch (IOException | JSONException e) {
            // Both JSON and file errors end up logged and reported as false.
            Log.e("MixGateway", "export statistics: " + e.getMessage());
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w("MixGateway", "close: " + e.getMessage());
                }
            }
        }
    }
}
