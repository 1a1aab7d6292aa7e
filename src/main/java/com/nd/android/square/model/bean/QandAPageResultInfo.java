/*
 * Jackson wrapper whose only property is a PageInfo written under the page_info key, the shape
 * handed to web pages.
 */
package com.nd.android.square.model.bean;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.pagesdk.bean.PageInfo;

/**
 * 交给网页的页面结果：{"page_info": 页面}。
 */
public class QandAPageResultInfo {

    @JsonProperty("page_info")
    private PageInfo pageInfo;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
