/*
 * Supplies the long-press plugin that the gallery uses on its pages.
 */
package com.nd.module_im.im.widget.chat_listitem.gallery;

import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.SDPLongClickPlugin;

/**
 * 自定图库长按菜单的界面
 */
public interface IGalleryLongClickPluginProvider {
    SDPLongClickPlugin getGalleryLongClickPlugin();
}
