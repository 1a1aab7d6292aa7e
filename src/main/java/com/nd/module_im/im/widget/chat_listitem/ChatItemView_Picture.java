/*
 * Shows a picture message as a 120 dp square thumbnail and, when it is tapped, opens
 * ChatPictureGallery with this view as the IPictureItem. toPictureKey turns the bound message's
 * transmit body into a PictureKeyMessage. PictureUrlUtils derives the thumbnail, full and original
 * URLs from that key, for display and for the gallery.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.coresdk.message.body.impl.transmitMessageBody.TransmitBody;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.DisplayUtil;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.module_im.im.util.PictureUrlUtils;
import com.nd.module_im.im.widget.ChatImageLoader;
import com.nd.module_im.im.widget.chat_listitem.gallery.ChatPictureGallery;
import com.nd.module_im.im.widget.chat_listitem.gallery.IPictureItem;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.OriginalImageData;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 图片消息：缩略图，点击打开图库
 */
public class ChatItemView_Picture extends BaseChatItemView implements IPictureItem {

    public ChatItemView_Picture(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_chat_picture);
        int size = DisplayUtil.dip2px(context, 120);
        image.setLayoutParams(new android.widget.FrameLayout.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatPictureGallery.openGallery(ChatItemView_Picture.this);
            }
        });
        return image;
    }

    /**
     * @return 图片索引形式的这条消息，不是图片（视频）消息时为 null
     */
    protected PictureKeyMessage toPictureKey() {
        // Reads mMessage rather than a parameter, so it reflects the message setData last stored;
        // it returns null when there is no transmit body.
        TransmitBody body = MessageUtils.getTransmitBody(mMessage);
        if (body == null) {
            return null;
        }
        return new PictureKeyMessage(mMessage.getLocalMsgID(), mMessage.getConversationId(), body.getName(),
                MessageUtils.getLocalPath(mMessage), body.getDentryId(), body.getMd5(), mMessage.getTime());
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        PictureKeyMessage key = toPictureKey();
        String url = key == null ? null : PictureUrlUtils.getThumbUrl(key);
        ImageView image = (ImageView) mContentView;
        // With no URL, the tag is cleared so a later valid URL is not mistaken for one already
        // loaded, and the error image is shown.
        if (TextUtils.isEmpty(url)) {
            image.setTag(null);
            image.setImageResource(R.drawable.general_picture_error);
        } else if (!url.equals(image.getTag())) {
            image.setTag(url);
            ChatImageLoader.getImageLoader().displayImage(url, image);
        }
    }

    @Override
    public View getImageView() {
        return mContentView;
    }

    @Override
    public String getConversationId() {
        // Before any message is bound, this falls back to the id set through setConversationId.
        return mMessage == null ? mConversationId : mMessage.getConversationId();
    }

    @Override
    public String getLocalMsgId() {
        return mMessage == null ? null : mMessage.getLocalMsgID();
    }

    @Override
    public GalleryData getThumbAndFullData() {
        PictureKeyMessage key = toPictureKey();
        if (key == null) {
            return null;
        }
        // The thumbnail, full and original URIs all come from the same key, along with its picture
        // id.
        return OriginalImageData.create(Uri.parse(PictureUrlUtils.getThumbUrl(key)), Uri.parse(PictureUrlUtils.getUrl(key)),
                Uri.parse(PictureUrlUtils.getOriginUrl(key)), key.getPictureId());
    }
}
