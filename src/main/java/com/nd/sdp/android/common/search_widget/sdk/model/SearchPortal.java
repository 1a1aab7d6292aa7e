/*
 * Serializable search configuration that holds a portal code, its provider codes, and a per-portal
 * search history. The history is stored as a JSON array string in a private SharedPreferences
 * file. submitSearch and getRecentSearches share a key derived from the code, so each portal has
 * its own history. The hint and default-keyword getters return fixed empty values.
 */
package com.nd.sdp.android.common.search_widget.sdk.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 搜索配置：一组搜索来源，以及按配置代号保存的搜索历史
 */
public class SearchPortal implements Serializable {

    private static final String PREFERENCES = "search_widget_history";
    /**
     * History keeps at most this many keywords, the newest one included.
     */
    private static final int MAX_HISTORY = 10;

    private String code;
    private ArrayList<String> providerCodes;

    public SearchPortal(String code, List<String> providerCodes) {
        this.code = code;
        // Copied into a new list, so later changes to the caller's list do not affect the portal;
        // null becomes empty.
        this.providerCodes = providerCodes == null ? new ArrayList<String>() : new ArrayList<String>(providerCodes);
    }

    public String getCode() {
        return code;
    }

    public List<String> getProviderCodes() {
        return providerCodes;
    }

    /**
     * @return 0 不显示提示；其他值时搜索框显示提示，空搜索提交时搜索默认关键词。
     * 配置只来自 meta-data（没有搜索配置服务），其中没有提示，故为 0
     */
    public int getHintMode() {
        return 0;
    }

    public String getHintText() {
        return null;
    }

    public String getDefaultKeyword() {
        return null;
    }

    /**
     * 提交一次搜索：记入本配置的搜索历史（同一关键词只留最新一次）
     */
    public Observable<SearchRequest> submitSearch(final Context context, final String sessionId,
                                                  final SearchRequest request) {
        return Observable.create(new Observable.OnSubscribe<SearchRequest>() {
            @Override
            public void call(Subscriber<? super SearchRequest> subscriber) {
                // Runs only when subscribed; the read, merge and write all happen on the
                // subscribing thread.
                List<SearchRequest> history = getRecentSearches(context);
                JSONArray array = new JSONArray();
                try {
                    // Example: history [b, a, c] with new keyword a becomes [a, b, c]. The new
                    // entry goes first and the older a is dropped as a duplicate.
                    array.put(new JSONObject().put("keyword", request.getKeyword())
                            .put("time", request.getTime()).put("session", sessionId));
                    for (SearchRequest old : history) {
                        // Once 10 entries exist the rest are skipped. Only the newest entry
                        // carries the session id, so older entries lose it when rewritten.
                        if (array.length() < MAX_HISTORY && !old.getKeyword().equals(request.getKeyword())) {
                            array.put(new JSONObject().put("keyword", old.getKeyword()).put("time", old.getTime()));
                        }
                    }
                } catch (JSONException e) {
                    subscriber.onError(e);
                    return;
                }
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold the new list for the next read.
                preferences(context).edit().putString(historyKey(), array.toString()).apply();
                subscriber.onNext(request);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * @return 本配置的搜索历史，最近的在前
     */
    public List<SearchRequest> getRecentSearches(Context context) {
        List<SearchRequest> history = new ArrayList<SearchRequest>();
        String json = preferences(context).getString(historyKey(), null);
        // No stored value, or an empty string, means no history.
        if (TextUtils.isEmpty(json)) {
            return history;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                SearchRequest request = new SearchRequest();
                request.setKeyword(array.getJSONObject(i).getString("keyword"));
                // optLong gives 0 when the time is missing.
                request.setTime(array.getJSONObject(i).optLong("time"));
                history.add(request);
            }
        } catch (JSONException e) {
            // Any malformed entry discards the whole history instead of returning part of it.
            history.clear();
        }
        return history;
    }

    /**
     * Example: code "main" uses the key history_main, and a null code gives history_null.
     */
    private String historyKey() {
        return "history_" + code;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
