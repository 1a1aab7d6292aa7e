package com.nd.component;

import android.content.Context;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 应用工厂的主页组件：页面 main（参数 pageid 为页面配置的 id，如 tab）是按配置列出页签的主页。
 */
public class MainComponent extends ComponentBase {

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("main".equals(pageUri.getPageName())) {
            return new PageWrapper(MainActivity.class.getName(), pageUri);
        }
        return null;
    }
}
