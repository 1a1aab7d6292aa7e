package com.nd.sdp.android.common.search_widget;

/**
 * 搜索方式：LOCAL 随输入即时搜索（本地数据），NET 提交后才搜索（网络数据）
 */
public enum SearchMode {
    LOCAL,
    NET
}
