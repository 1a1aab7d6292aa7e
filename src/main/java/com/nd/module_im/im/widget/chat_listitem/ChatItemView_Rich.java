/*
 * Chat row for rich-text messages. Each bound message goes to a RichItemPresenter, and this view
 * implements the presenter's View interface. Through it the presenter sets the styled text and
 * link color and reads the text back, and drawable callbacks for inline images are passed on to
 * the TextView.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.RichItemPresenter;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 富文本（HTML）消息：文字与内嵌图片，图片可点开
 */
public class ChatItemView_Rich extends BaseChatItemView implements RichItemPresenter.View {

    private RichItemPresenter mPresenter;

    public ChatItemView_Rich(Context context, boolean isSend) {
        super(context, isSend);
        // Passing this lets the presenter drive the content view. isSend is the same flag the row
        // was built with.
        mPresenter = new RichItemPresenter(context, this, isSend);
    }

    @Override
    protected View createContentView(Context context) {
        TextView text = new TextView(context);
        text.setId(R.id.tv_chat_rich);
        text.setBackgroundResource(R.drawable.im_chat_bubble);
        // Without LinkMovementMethod, clickable spans in the text, such as links and tappable
        // images, would not react to touches.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        return text;
    }

    @Override
    protected void bindContent(ISDPMessage message) {
        // The text is not set here. It arrives later through setMessage.
        mPresenter.setText(message);
    }

    @Override
    public void setMessage(Spanned msg) {
        ((TextView) mContentView).setText(msg);
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable callback, long when) {
        // Scheduling on the TextView runs animation frames on that view's handler.
        mContentView.scheduleDrawable(drawable, callback, when);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The whole TextView is redrawn, because a span drawable has no view region of its own.
        mContentView.invalidate();
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable callback) {
        mContentView.unscheduleDrawable(drawable, callback);
    }

    @Override
    public void setTextLinkColor(Spanned spanned, int color) {
        ((TextView) mContentView).setLinkTextColor(color);
    }

    @Override
    public CharSequence getMessageText() {
        return ((TextView) mContentView).getText();
    }

    @Override
    public void recycle() {
        super.recycle();
        // Cancelling after the base recycle stops the presenter's work for the old message before
        // the row is reused.
        mPresenter.cancel();
    }
}
