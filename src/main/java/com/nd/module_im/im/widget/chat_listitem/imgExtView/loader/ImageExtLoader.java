package com.nd.module_im.im.widget.chat_listitem.imgExtView.loader;

import com.nd.sdp.android.common.ui.gallery.page.image.OriginalImage;
import com.nd.sdp.android.common.ui.gallery.page.image.OriginalImageViewBinder;

/**
 * 富文本内嵌图片在图库中的显示：先缩略图，可看原图
 */
public class ImageExtLoader<T extends OriginalImage> extends OriginalImageViewBinder<T> {
}
