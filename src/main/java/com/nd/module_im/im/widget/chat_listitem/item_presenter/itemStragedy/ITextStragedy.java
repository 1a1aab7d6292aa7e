package com.nd.module_im.im.widget.chat_listitem.item_presenter.itemStragedy;

import android.content.Context;

/**
 * 发出与收到的消息文字的不同样式
 */
public interface ITextStragedy {
    /**
     * @return 链接颜色的资源 id
     */
    int getLinkColor(Context context);
}
