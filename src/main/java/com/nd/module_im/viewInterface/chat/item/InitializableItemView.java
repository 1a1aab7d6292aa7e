/*
 * A single hook for views whose setup is split from their construction.
 */
package com.nd.module_im.viewInterface.chat.item;

/**
 * 创建后、设置完监听等再初始化的消息视图
 */
public interface InitializableItemView {
    void initView();
}
