package com.nd.smartcan.appfactory;

import com.nd.smartcan.appfactory.vm.PageUri;

/**
 * 应用工厂的页面接口。
 */
public interface IApfPage {

    /**
     * @return 页面地址能否打开
     */
    boolean isValidPageUrl(PageUri pageUri);
}
