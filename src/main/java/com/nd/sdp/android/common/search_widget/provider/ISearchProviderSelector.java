/*
 * Single flag a provider implements to say whether it is active.
 */
package com.nd.sdp.android.common.search_widget.provider;

/**
 * 搜索来源按配置决定是否启用：不启用的不会被登记
 */
public interface ISearchProviderSelector {

    boolean isActive();
}
