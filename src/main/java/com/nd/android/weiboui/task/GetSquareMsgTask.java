/*
 * Fetches message counts for a list of page category items in the background and reports each
 * updated item as soon as it is ready. For each item whose addition JSON has a valid msg_url,
 * handleNetMode expands ${event} macros through processMsgUrl and GETs the URL into a
 * MicroblogItemMsgExt. It then copies the count and tip flag onto the item and publishes it, and
 * onProgressUpdate passes it to the Callback on the UI thread. Items are changed in place, so the
 * caller's own item objects end up holding the new counts.
 */
package com.nd.android.weiboui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.weiboui.bean.MicroblogItemMsgExt;
import com.nd.android.weiboui.utils.weibo.WeiboLogTool;
import com.nd.commonResource.activity.WebViewActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.network.ClientResource;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页获取消息数的task
 */
public class GetSquareMsgTask extends AsyncTask<Void, PageCategoryItem, Void> {
    private static final String TAG = "GetMsgTask";

    /**
     * Receives each item after its count and tip flag are set, with one call per item that was
     * fetched; it runs on the UI thread.
     */
    public interface Callback {
        void onProgressUpdate(PageCategoryItem result);
    }

    private Context mActivity;
    private Callback mCallback;
    private List<PageCategoryItem> mCategoryList;

    public GetSquareMsgTask(Context context, Callback callback, List<PageCategoryItem> categoryItems) {
        mActivity = context;
        mCategoryList = categoryItems;
        mCallback = callback;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        handleNetMode();
        return null;
    }

    private void handleNetMode() {
        String addition;
        String msgUrl;
        // Items with an empty addition, an invalid msg_url or a null response are skipped and
        // never reach the callback.
        for (PageCategoryItem item : mCategoryList) {
            addition = item.getAddition();
            if (!TextUtils.isEmpty(addition)) {
                // JSON and resource errors are caught inside the loop, so a bad item skips only
                // itself and the other items are still processed.
                try {
                    JSONObject add = new JSONObject(addition);
                    msgUrl = add.optString("msg_url");

                    if (WebViewActivity.isValidUrl(msgUrl)) {
                        msgUrl = processMsgUrl(msgUrl);
                        ClientResource clientResource = new ClientResource(msgUrl);
                        // Blocking GET on the worker thread; the response is mapped straight to
                        // MicroblogItemMsgExt.
                        MicroblogItemMsgExt itemMsg = clientResource.get(MicroblogItemMsgExt.class);
                        if (itemMsg != null) {
                            itemMsg.setCategoryItemId(item.getItemId());
                            item.setMsgCount(itemMsg.getMsgCount());
                            item.setShowTip(itemMsg.getHasTip());
                            // AsyncTask delivers this to onProgressUpdate on the UI thread.
                            publishProgress(item);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ResourceException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onProgressUpdate(PageCategoryItem... values) {
        super.onProgressUpdate(values);
        // Only the first value is forwarded, since handleNetMode publishes one item per call.
        if (values != null && values.length != 0 && mCallback != null) {
            mCallback.onProgressUpdate(values[0]);
        }
    }

    /**
     * Replaces each ${event} macro in the url with the "max_data" value returned by that event.
     */
    private String processMsgUrl(String msgUrl) {
        // Lazy match of a dollar sign and braces around one or more non-whitespace characters, so
        // "${a}${b}" gives two macros, not one.
        Pattern pattern = Pattern.compile("\\$\\{\\S+?\\}");
        Matcher matcher = pattern.matcher(msgUrl);
        StringBuilder sb = new StringBuilder();
        int start;
        int end;
        int lastEnd = 0;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            // Copies the literal text between the previous match and this one; lastEnd records
            // where the last match ended.
            if (lastEnd != start) {
                sb.append(msgUrl.substring(lastEnd, start));
            }
            lastEnd = end;

            String eventName = matcher.group();
            // Strips the leading "${" and the trailing "}" to get the event name.
            eventName = eventName.substring(2, eventName.length() - 1);
            Object value = null;
            // Fires the event synchronously and reads "max_data" from its first result. An empty
            // result, a null value or a failing get drops the macro from the URL with nothing put
            // in its place. Example: "a${e}b" where event e returns max_data 7 becomes "a7b".
            MapScriptable[] mapScriptable = AppFactory.instance().triggerEventSync(mActivity, eventName, null);
            if (mapScriptable != null && mapScriptable.length != 0) {
                try {
                    value = mapScriptable[0].get("max_data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                sb.append(value);
            }
            WeiboLogTool.d(TAG, "参数宏：" + matcher.group() + "   ,事件名：" + eventName + "  , 值：" + value);
        }

        // Appends any text after the last macro; a URL with no macros is rebuilt unchanged.
        if (lastEnd != msgUrl.length()) {
            sb.append(msgUrl.substring(lastEnd, msgUrl.length()));
        }
        WeiboLogTool.d(TAG, "msg_url:" + msgUrl + "  ; after replace：" + sb.toString());
        return sb.toString();
    }
}
