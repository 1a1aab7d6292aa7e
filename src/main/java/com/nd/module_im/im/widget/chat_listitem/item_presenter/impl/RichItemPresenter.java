/*
 * Turns a chat message's HTML-like raw text into a Spanned that has inline images, and opens a
 * full-screen gallery when one of those images is tapped. setText runs getRichSpan twice. The
 * first pass is synchronous and uses cached bitmaps or a placeholder so the text shows at once.
 * The second pass runs on an io thread, loads each bitmap through Monet and hands the result back
 * to the main thread. The View interface receives both results and supplies the text currently
 * shown, which ImageClickSpan reads to build the gallery list. cancel stops the pending load and
 * clears the stored raw text so the next setText renders again.
 */
package com.nd.module_im.im.widget.chat_listitem.item_presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

import com.nd.module_im.R;
import com.nd.module_im.ImUrlConfig;
import com.nd.module_im.common.utils.IMStringUtils;
import com.nd.module_im.im.widget.chat_listitem.gallery.ChatPictureGallery;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.loader.ImageExtLoader;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.model.ImageExtData;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.itemStragedy.ITextStragedy;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.itemStragedy.TextReceiveStragedy;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.itemStragedy.TextSendStragedy;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.res.partialSkin.PartialSkinUtils;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.Gallery;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velsavan.android.monet.wrapper.Monet;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the state of one chat list item: the last raw message, the in-flight image load and the
 * pixel bounds used to size every inline image.
 */
public class RichItemPresenter {

    private Context mContext;
    private View mView;
    /**
     * Last raw message rendered; setText compares against it to skip repeats, and getRichSpan
     * reads it when it runs.
     */
    private String mRawMsg;
    /**
     * Background image load for the current message; setText replaces it and cancel unsubscribes
     * it.
     */
    private Subscription mSubscription;
    /**
     * Bounds in pixels read once from dimension resources; getRichSpan clamps the driving side of
     * each image to them.
     */
    private int mMaxImgHeight;
    private int mMaxImgWidth;
    private int mMinImgWidth;
    private int mMinImgHeight;
    /**
     * Chosen once from isSender; only its link color is used here.
     */
    private final ITextStragedy mTextStragedy;
    /**
     * Local id of the message last passed to setText, attached to every gallery item built on
     * click.
     */
    private String mLocalMsgId;

    /**
     * 图片点击事件
     */
    private class ImageClickSpan extends ClickableSpan {
        /**
         * Raw src attribute from the img tag, not the expanded URL, so it can be compared across
         * spans and expanded to both thumbnail and original.
         */
        private final String src;
        private final long size;
        /**
         * Null when the tag's width or height failed to parse; only the gif check reads it.
         */
        private final String mime;

        public ImageClickSpan(String src, long size, String mime) {
            this.src = src;
            this.size = size;
            this.mime = mime;
        }

        @Override
        public void onClick(android.view.View widget) {
            if (widget.getTag() != null) {
                // a tag on the view suppresses this click once
                widget.setTag(null);
                return;
            }
            // The gallery needs an Activity; a context that does not wrap one, or a finishing
            // Activity, opens nothing.
            Activity activity = StyleUtils.contextWrapperToActivity(mContext);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            int pos = 0;
            List<GalleryData> imgList = new ArrayList<>();
            // The view must return the Spannable it was given by setMessage, or this cast fails;
            // every image span in the shown text becomes a gallery candidate.
            Spannable msg = (Spannable) mView.getMessageText();
            ImageClickSpan[] imageSpans = msg.getSpans(0, msg.length(),
                    ImageClickSpan.class);
            for (int i = 0; i < imageSpans.length; i++) {
                ImageClickSpan imageClickSpan = imageSpans[i];
                Uri imgUri = null;
                // A null thumbnail URL leaves imgUri null but does not drop the image.
                String fullImageUrl = IMStringUtils.getFullImageUrl(imageClickSpan.src,
                        ImUrlConfig.THUMBNAIL);

                if (fullImageUrl != null) {
                    imgUri = Uri.parse(fullImageUrl);
                }

                String original = null;
                // GIF originals use the URL form without extension.
                if ("gif".equalsIgnoreCase(imageClickSpan.mime)) {
                    original = IMStringUtils
                            .getFullImageUrlWithoutExt(imageClickSpan.src, ImUrlConfig.ORIGINAL);
                } else {
                    original = IMStringUtils
                            .getFullImageUrl(imageClickSpan.src, ImUrlConfig.ORIGINAL);
                }
                // Images without an original URL are left out of the gallery, so pos counts only
                // the images that were added.
                if (TextUtils.isEmpty(original)) {
                    continue;
                }
                Uri originUri = Uri.parse(original);
                imgList.add(ImageExtData.create(imgUri, originUri, mLocalMsgId));

                // pos is the tapped image's index in imgList, not in imageSpans: with spans A, B,
                // C, B having no original and C tapped, imgList is [A, C] and pos is 1. If two
                // spans share a src, the later one wins.
                if (src.equals(imageClickSpan.src)) {
                    pos = imgList.size() - 1;
                }
            }
            Gallery.with(activity)
                    .data(imgList)
                    .position(pos)
                    .loader(Loader.with(activity).plugin(ChatPictureGallery.createLongClickPlugin()).gesture(ChatPictureGallery.createSingleTapOptions())
                    .register(ImageExtData.class, new ImageExtLoader<>()))
                    .start();
        }
    }

    /**
     * Lets getRichSpan build the same layout while each caller decides where drawables come from;
     * width and height are the display bounds already computed.
     */
    private interface ImageGetter {
        Drawable getDrawable(String src, int width, int height);
    }

    /**
     * Surface that shows the text; the presenter calls it from the main thread.
     */
    public interface View {
        void setMessage(Spanned msg);

        void scheduleDrawable(Drawable drawable, Runnable callback, long when);

        void invalidateDrawable(Drawable drawable);

        void unscheduleDrawable(Drawable drawable, Runnable callback);

        void setTextLinkColor(Spanned spanned,@ColorInt int color);

        /**
         * Must return the Spannable last passed to setMessage, since ImageClickSpan casts it and
         * reads its spans.
         */
        CharSequence getMessageText();
    }

    /**
     * Relays drawable animation invalidation and scheduling to the view that hosts the text.
     */
    private class GifDrawableCallback implements Drawable.Callback {

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            mView.invalidateDrawable(who);
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            mView.scheduleDrawable(who, what, when);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            mView.unscheduleDrawable(who, what);
        }
    }

    /**
     * Resource lookups happen here, so the context must have resources available at construction.
     */
    public RichItemPresenter(Context context, View view, boolean isSender) {
        mContext = context;
        mView = view;

        mMaxImgHeight = mContext.getResources().getDimensionPixelSize(R.dimen.im_chat_rich_img_max_height);
        mMaxImgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.im_chat_rich_img_max_width);
        mMinImgHeight =  mContext.getResources().getDimensionPixelSize(R.dimen.im_chat_rich_img_min_height);
        mMinImgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.im_chat_rich_img_min_width);

        if (isSender) {
            mTextStragedy = new TextSendStragedy();
        } else {
            mTextStragedy = new TextReceiveStragedy();
        }
    }

    /**
     * 设置消息
     */
    public void setText(ISDPMessage message) {

        // A message whose raw text matches the last one shown is skipped completely, including the
        // image reload. cancel() clears the raw text, so the same message is loaded again after it.
        if (message.getRawMessage().equals(mRawMsg)) {
            return;
        }

        // Both fields are set before either pass, because getRichSpan and ImageClickSpan read them
        // rather than taking parameters.
        mLocalMsgId = message.getLocalMsgID();
        mRawMsg = message.getRawMessage();
        // The first pass runs on the caller's thread and only checks the image loader's memory
        // cache by thumbnail URL, so it never waits on the network.
        Spanned cachedSpan = getRichSpan(new ImageGetter() {
            @Override
            public Drawable getDrawable(String src, int width, int height) {
                Drawable drawable;
                // memory cache
                List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri
                        (src, ImageLoader.getInstance().getMemoryCache());
                // Takes the first cached bitmap for the URL, whatever size it was cached at;
                // bounds are set later by getRichSpan.
                if (bitmaps != null && !bitmaps.isEmpty()) {
                    final Bitmap cache = bitmaps.get(0);
                    drawable = new BitmapDrawable(mContext.getResources(), cache);
                } else {
                    // The placeholder is non-null in normal cases, so images in the first pass
                    // still get their click span.
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.general_picture_normal);
                }
                return drawable;
            }
        });
        // Shown at once; the second pass replaces it when its bitmaps arrive.
        mView.setMessage(cachedSpan);

        // Cancels the previous message's load so its result cannot overwrite this message in a
        // reused item.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(Subscriber<? super Spanned> subscriber) {

                Spanned msg = getRichSpan(new ImageGetter() {
                    @Override
                    public Drawable getDrawable(String src, int width, int height) {
                        BitmapDrawable drawable = null;
                        Logger.d("RicheItemPresenter", "begin load image url=" + src);

                        Bitmap bitmap = null;
                        try {
                            // get blocks until the bitmap is decoded at the display size, which is
                            // why this pass runs on Schedulers.io.
                            bitmap = Monet.with(mContext).load(src).get(width, height);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A null bitmap returns null, and getRichSpan then shows the error image
                        // without a click span.
                        if (bitmap != null) {
                            drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                        } else {
                            Logger.w("RichItemPresenter", String.format("drawable:null src:%s", src));
                        }
                        return drawable;
                    }
                });

                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Spanned>() {
                    @Override
                    public void call(Spanned spannedString) {
                        mView.setMessage(spannedString);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @NonNull
    private SpannableStringBuilder getRichSpan(ImageGetter imageGetter) {
        SpannableStringBuilder msg;
        try {
            // Carriage-return entities become line breaks before parsing.
            Document doc = Jsoup.parse(mRawMsg.replaceAll("&#x0D;", "<br>"));
            // Only the children of the body's first element are walked; an empty body makes
            // child(0) throw, and the catch returns empty text.
            final Elements children = doc.body().child(0).children();
            msg = new SpannableStringBuilder();

            final int length = children.size();
            for (int i = 0; i < length; i++) {
                final Element child = children.get(i);
                if ("img".equals(child.tagName())) {
                    // Starts the image on a new line unless the previous element already ends with
                    // a break.
                    if (i > 0 && !children.get(i - 1).html().endsWith("<br>")) {
                        msg.append("\n");
                    }
                    // The space is the one character both spans cover, from start to end.
                    int start = msg.length();
                    msg.append(" ");
                    int end = start + 1;

                    String src = child.attr("src");
                    // The thumbnail URL is used for loading, while the click span keeps the raw
                    // src.
                    src = IMStringUtils.getFullImageUrl(src, ImUrlConfig.THUMBNAIL);

                    // A missing or non-numeric size stays 0.
                    long size = 0;
                    try {
                        size = Long.parseLong(child.attr("size"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    float hei = 1;
                    float wid = 1;
                    // the aspect ratio stays 1:1 unless both size attributes parse
                    float ratioHei = 1;
                    float ratioWid = 1;
                    String mime = null;
                    // mime is read only if both dimensions parse. If height parses but width
                    // fails, hei keeps its value while wid and both ratios stay 1.
                    try {
                        hei = Integer.parseInt(child.attr("height"));
                        wid = Integer.parseInt(child.attr("width"));
                        mime = child.attr("mime");
                        ratioHei = hei;
                        ratioWid = wid;
                    } catch (NumberFormatException e) {
                        Logger.w(getClass().getName(), "wrong height");
                    }
                    // True only when the image is wider than tall; a square goes to the height
                    // branch. With no valid size, hei = wid = 1, height becomes the minimum and
                    // width equals it.
                    boolean heightIsMax = (wid / hei) > (hei / wid);
                    int mHeight, mWidth;
                    if (heightIsMax) {
                        // Width is clamped to the min and max bounds and height follows the ratio
                        // unclamped: with a 200 px max width, an 800x400 image becomes 200x100.
                        mWidth = (int)wid == 0 || wid > mMaxImgWidth ? mMaxImgWidth : (int)wid;
                        mWidth = mWidth == 0 || mWidth < mMinImgWidth ? mMinImgWidth : mWidth;
                        mHeight = (int)(ratioHei / ratioWid * mWidth);
                    } else {
                        // Height is clamped the same way and width follows the ratio.
                        mHeight = (int)hei == 0 || hei > mMaxImgHeight ? mMaxImgHeight : (int)hei;
                        mHeight = mHeight == 0 || mHeight < mMinImgHeight ? mMinImgHeight : mHeight;
                        mWidth = (int)(ratioWid / ratioHei * mHeight);
                    }

                    Drawable drawable = imageGetter.getDrawable(src, mWidth, mHeight);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, mWidth, mHeight);
                        msg.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msg.setSpan(new ImageClickSpan(child.attr("src"), size, mime), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // A failed load shows the error image with no click span, so it cannot be
                        // tapped and is not in the gallery.
                        Drawable errImage = ContextCompat.getDrawable(mContext, R.drawable.general_picture_error);
                        if (errImage != null) {
                            errImage.setBounds(0, 0, mWidth, mHeight);
                            msg.setSpan(new ImageSpan(errImage, ImageSpan.ALIGN_BASELINE), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // Ends the image line unless the next element starts with a break or the image
                    // is the last child.
                    if (i != length - 1 && !children.get(i + 1).html().startsWith("<br>")) {
                        msg.append("\n");
                    }
                } else {
                    msg.append(Html.fromHtml(child.html()));
                }
            }
            // The strategy's link color resource goes through the partial skin lookup before the
            // view applies it.
            @ColorInt int color = PartialSkinUtils.getColor(mContext, (mTextStragedy
                    .getLinkColor(mContext)));
            mView.setTextLinkColor(msg, color);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("RichItemPresenter", e.getMessage());
            msg = new SpannableStringBuilder();
        }
        return msg;
    }

    /**
     * Stops the background load; clearing mRawMsg makes the next setText render even the same
     * message again.
     */
    public void cancel() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRawMsg = null;
    }
}
