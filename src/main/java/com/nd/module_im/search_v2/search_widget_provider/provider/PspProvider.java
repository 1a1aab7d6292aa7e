/*
 * Provides psp search results on top of the inherited search for a PspSearchType, returning
 * results for the first page only. A row tap starts a chat intent targeting ChatFragment_Psp,
 * built from the item's psp id, name and type. An avatar tap defers to the item's own onClick.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.content.Intent;
import android.support.annotation.Keep;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.psp.ui.activity.ChatFragment_Psp;
import com.nd.module_im.search_v2.model.PspSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.module_im.search_v2.type.SearchType;
import com.nd.module_im.search_v2.type.PspSearchType;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * psp 的搜索
 */
@Keep
public class PspProvider extends BaseSearchProvider {
    /**
     * Source code this provider reports through getSearchSourceCode; SubPspProvider reports its
     * own.
     */
    public static final String PSP_PROVIDER = "im_psp";

    @Override
    public Observable<List<SearchItem>> getSearchObservable(ISearchCondition condition) {
        // Any offset past 0 yields an empty list without searching, so asking for more never
        // fetches a second page.
        if (condition.getOffset() > 0) {
            // psp 不分页
            return Observable.just(new ArrayList<SearchItem>());
        }
        return super.getSearchObservable(condition);
    }

    @Override
    public String getSearchSourceCode() {
        return PSP_PROVIDER;
    }

    @Override
    protected SearchType getSearchType() {
        return new PspSearchType(null);
    }

    @Override
    public int getSectionHeaderStringResId() {
        return R.string.im_psp_psp_name;
    }

    @Override
    void onAvatarClick(View view, SearchItem item) {
        // Items must be PspSearchItem; the cast throws for any other type.
        PspSearchItem searchItem = (PspSearchItem) item;
        searchItem.onClick(view);
    }

    @Override
    public int getSectionFooterStringResId() {
        return R.string.im_chat_view_more_psp;
    }

    @Override
    public int getItemViewType(SearchItem searchItem) {
        return 0;
    }

    @Override
    void onSearchResultClick(View view, SearchItem searchItem) {
        PspSearchItem item = (PspSearchItem) searchItem;
        // The intent is built and started from the tapped view's context.
        Intent intent = ActivityUtil.getChatIntent(view.getContext(), item.getPspId(), item.getName(),
                item.getType(), ChatFragment_Psp.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public SearchMode getSearchMode() {
        return SearchMode.LOCAL;
    }
}
