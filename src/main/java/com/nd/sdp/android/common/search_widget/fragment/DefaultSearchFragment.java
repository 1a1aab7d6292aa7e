/*
 * Shows the recent searches of one SearchPortal, which is passed in as a serialized argument. Each
 * history entry becomes a clickable TextView that hands its SearchRequest back to the host
 * activity. The history title is hidden when there are no entries.
 */
package com.nd.sdp.android.common.search_widget.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.common.search_widget.R;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest;
import com.nd.sdp.android.common.search_widget.sdk.model.SuggestItem;

import java.util.List;

import rx.Observable;

/**
 * 搜索词为空时的默认页：本搜索配置的搜索历史，点击即以该词搜索
 */
public class DefaultSearchFragment extends Fragment {

    /**
     * Contract the host activity must implement; the fragment casts getActivity() to it, so any
     * other host throws a ClassCastException on click.
     */
    public interface SearchViewCallback {

        void onProvidersSelected(List<String> searchProviders);

        void clearSearchFocus();

        Observable<Boolean> getSearchFocusChanges();

        Observable<String> getQueryChanges();

        void onRecentSearchClick(SearchRequest request);

        Observable<String> getSubmittedQueries();

        void onSuggestItemClick(SuggestItem suggestItem);
    }

    /**
     * Stores the portal under the "portal" key that onCreateView reads back, so instances must be
     * created through this factory.
     */
    public static DefaultSearchFragment newInstance(SearchPortal searchPortal) {
        DefaultSearchFragment fragment = new DefaultSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("portal", searchPortal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_widget_fragment_default, container, false);
        LinearLayout history = (LinearLayout) view.findViewById(R.id.ll_search_history);
        SearchPortal portal = (SearchPortal) getArguments().getSerializable("portal");
        // History is read from SharedPreferences on the main thread each time the view is built,
        // in stored order, newest first.
        List<SearchRequest> requests = portal.getRecentSearches(inflater.getContext());
        view.findViewById(R.id.tv_search_history_title).setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
        for (final SearchRequest request : requests) {
            TextView item = (TextView) inflater.inflate(R.layout.search_widget_item_history, history, false);
            item.setText(request.getKeyword());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchViewCallback) getActivity()).onRecentSearchClick(request);
                }
            });
            history.addView(item);
        }
        return view;
    }
}
