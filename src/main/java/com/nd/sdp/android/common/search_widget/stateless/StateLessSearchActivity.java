/*
 * Runs a search with no input box. start packs the provider codes and the condition into an
 * Intent. onCreate turns the codes into provider classes through SearchManager's map and routes
 * one results fragment. It then titles the action bar with the keyword and publishes that keyword
 * as the query. Codes with no registered class are dropped, and if none remain the activity closes
 * at once.
 */
package com.nd.sdp.android.common.search_widget.stateless;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.sdp.android.common.search_widget.BaseSearchActivity;
import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.android.common.search_widget.fragment.MoreResultFragment;
import com.nd.sdp.android.common.search_widget.fragment.SectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 无状态搜索：以给定的条件搜索给定的来源，没有搜索框
 */
public class StateLessSearchActivity extends BaseSearchActivity {

    public static void start(Context context, List<String> providerCodes, IStateLessSearchCondition condition) {
        Intent intent = new Intent(context, StateLessSearchActivity.class);
        // The codes are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. The condition is sent as a Serializable, which is why its interface extends
        // Serializable.
        intent.putStringArrayListExtra("PARAM_PROVIDER_CODES", new ArrayList<String>(providerCodes));
        intent.putExtra("PARAM_CONDITION", condition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IStateLessSearchCondition condition = (IStateLessSearchCondition) getIntent().getSerializableExtra("PARAM_CONDITION");
        List<Class<?>> providerClasses = new ArrayList<Class<?>>();
        for (String code : getIntent().getStringArrayListExtra("PARAM_PROVIDER_CODES")) {
            Class<?> clazz = SearchManager.INSTANCE.getSearchProviderMap().get(code);
            if (clazz != null) {
                providerClasses.add(clazz);
            }
        }
        // Every code was unknown, so there is nothing to search. The activity finishes and returns
        // before it touches the action bar or the condition.
        if (providerClasses.isEmpty()) {
            finish();
            return;
        }
        // A single provider gets its full result list, and two or more providers get one section
        // each. searchMode and extraParams come from BaseSearchActivity.
        routeFragment(providerClasses.size() == 1
                        ? MoreResultFragment.newInstance(providerClasses.get(0), searchMode, extraParams)
                        : SectionFragment.newInstance(providerClasses, searchMode, extraParams),
                "TAG_STATELESS_FRAGMENT");
        getSupportActionBar().setTitle(condition.getKeyword());
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        publishQuery(condition.getKeyword());
    }
}
