/*
 * Narrows psp search results to sub-type accounts. The list comes from PspProvider, which is empty
 * for any offset past 0, and only items whose subType equals the value of
 * OfficialAccountType.TYPE_SUB are kept. Header and footer string resources are both reported as
 * 0.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.support.annotation.Keep;

import com.nd.module_im.search_v2.model.PspSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.contact.psp.enumConst.OfficialAccountType;

import rx.Observable;
import rx.functions.Func1;

/**
 * psp 的搜索
 */
@Keep
public class SubPspProvider extends PspProvider {
    public static final String SUB_PSP_PROVIDER = "im_sub_psp";

    @Override
    public String getSearchSourceCode() {
        return SUB_PSP_PROVIDER;
    }

    @Override
    public int getSectionHeaderStringResId() {
        return 0;
    }

    @Override
    public int getSectionFooterStringResId() {
        return 0;
    }

    @Override
    public Observable<List<SearchItem>> getSearchObservable(ISearchCondition condition) {
        // Each list the parent emits passes through filterSubAccounts before it reaches the
        // subscriber.
        return super.getSearchObservable(condition).map(new Func1<Object, List<SearchItem>>() {
            @Override
            public List<SearchItem> call(Object o) {
                List<SearchItem> resultList = (List<SearchItem>) o;
                return filterSubAccounts(resultList);
            }

            private List<SearchItem> filterSubAccounts(List<SearchItem> resultList) {
                // A null or empty list is returned as it is rather than as a new list.
                if (resultList == null || resultList.size() == 0) {
                    return resultList;
                }
                List<SearchItem> dataList = new ArrayList<>();
                for (SearchItem result : resultList) {
                    // Every item must be a PspSearchItem, or the cast throws. Kept items stay in
                    // their original order.
                    PspSearchItem summary = (PspSearchItem) result;
                    if (OfficialAccountType.TYPE_SUB.getValue().equals(summary.getSubType())) {
                        dataList.add(summary);
                    }
                }
                return dataList;
            }
        });
    }
}
