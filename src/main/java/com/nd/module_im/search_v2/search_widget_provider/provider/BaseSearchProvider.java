/*
 * Adapts a SearchType to the search widget's provider contract. The observable runs the subclass's
 * search type with the widget's keyword, offset and count, and binding shows one name line per
 * item. Each row tap is routed to onSearchResultClick. Subclasses supply the search type and the
 * click hooks; the footer, empty view, recycling and destroy hooks are left as defaults or no-ops.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.module_im.R;
import com.nd.module_im.search_v2.model.ConversationItem;
import com.nd.module_im.search_v2.model.PersonSearchItem;
import com.nd.module_im.search_v2.model.PspSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.module_im.search_v2.search_widget_provider.viewholder.OrgNodeViewHolder;
import com.nd.module_im.search_v2.type.SearchType;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * IM 的搜索结果：按 getSearchType 搜索；默认的一行显示名称，点击交给 onSearchResultClick
 */
public abstract class BaseSearchProvider implements ISearchProvider<SearchItem> {

    protected abstract SearchType getSearchType();

    /**
     * These hooks are package-private, so only providers in this package can implement them.
     */
    abstract void onSearchResultClick(View view, SearchItem item);

    abstract void onAvatarClick(View view, SearchItem item);

    @Override
    public Observable<List<SearchItem>> getSearchObservable(final ISearchCondition condition) {
        // The search runs synchronously inside subscribe, on whatever scheduler the caller
        // subscribes on. It emits a single list and then completes, and any exception is delivered
        // through onError instead of escaping.
        return Observable.create(new Observable.OnSubscribe<List<SearchItem>>() {
            @Override
            public void call(Subscriber<? super List<SearchItem>> subscriber) {
                try {
                    // Copies into a new list typed as SearchItem, because search returns List<?
                    // extends SearchItem>.
                    subscriber.onNext(new ArrayList<SearchItem>(getSearchType().search(condition.getKeyword(),
                            condition.getOffset(), condition.getCount())));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every provider that keeps this default gets the org-node row layout, which has one name
        // text view.
        return new OrgNodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_chat_layout_searchwidget_org_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final SearchItem item) {
        // The id is the fallback label for item types not checked below, such as
        // MessageSearchItem.
        String name = item.getId();
        if (item instanceof PspSearchItem) {
            name = ((PspSearchItem) item).getName();
        } else if (item instanceof PersonSearchItem) {
            name = ((PersonSearchItem) item).getName();
        } else if (item instanceof ConversationItem) {
            name = ((ConversationItem) item).getName();
        }
        ((OrgNodeViewHolder) holder).nameView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchResultClick(v, item);
            }
        });
    }

    /**
     * @return 没有“查看更多”
     */
    @Override
    public int getSectionFooterStringResId() {
        return 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public View getSearchNoneView(ViewGroup parent, String keyword) {
        return null;
    }

    @Override
    public void onDestroy() {
    }
}
