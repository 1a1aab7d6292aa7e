package com.nd.sdp.android.common.search_widget;

import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 聚合搜索组件（aggregationsearchcomponent）。没有页面：搜索界面由 {@link SearchManager} 打开，
 * 搜索来源与搜索配置由各模块在 AndroidManifest 的 meta-data 中登记。
 */
public class SearchWidgetComponent extends ComponentBase {
}
