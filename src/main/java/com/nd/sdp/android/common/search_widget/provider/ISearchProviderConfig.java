/*
 * Optional for a provider; without it, SectionFragment shows 3 items per section.
 */
package com.nd.sdp.android.common.search_widget.provider;

/**
 * 搜索来源在聚合结果中显示的条数
 */
public interface ISearchProviderConfig {

    int getDefaultSectionItemCount();
}
