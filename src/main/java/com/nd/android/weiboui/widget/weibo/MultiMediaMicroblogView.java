/*
 * Fills in a microblog view's forwarded original, shared link and image grid, and covers secret
 * images until they are unlocked. updateContentViewStub rebuilds the link and image parts from
 * mMicroblogInfo on every bind. It refills mImages and mCovers in step, so index i of each belongs
 * to image attachment i. initSecretViewMultiMedia then hands each image and its cover, together
 * with the microblog's visibility, to MultiMediaViewHanlder.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.SharedLinkInfo;
import com.nd.android.weiboui.business.SecretUnlockManager;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.attachView.MultiMediaViewHanlder;
import com.nd.android.weiboui.widget.weibo.viewHolder.MicroblogLinkHolder;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.weibo.GlobalSetting;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import utils.ContentUtils;
import utils.UserInfoDisplayManager;

/**
 * 带附件的微博：正文之下是分享的链接与图片（每行三张，隐私图片加遮盖），转发的微博再显示原微博。
 */
public class MultiMediaMicroblogView extends MicroblogView implements MicroblogViewFactory.MicroblogMoodViewProxy {

    /**
     * Number of image cells per row before a new row starts.
     */
    private static final int IMAGES_PER_ROW = 3;

    /**
     * Created on the first link microblog and reused after that.
     */
    private MicroblogLinkHolder mLinkHolder;
    /**
     * Remembered so a later bind without a forwarded original can hide it.
     */
    private View mForward;
    private LinearLayout mImageContainer;
    /**
     * Parallel to mImages: the cover at index i sits over the image at index i.
     */
    private final List<SecretCoverView> mCovers = new ArrayList<SecretCoverView>();
    private final List<ImageView> mImages = new ArrayList<ImageView>();

    public MultiMediaMicroblogView(Context context, ViewConfig viewConfig) {
        super(context, viewConfig);
    }

    /**
     * 原微博：“作者: 正文”，点击打开原微博。
     */
    @Override
    public void setRooMicroblog(final MicroblogInfoExt root) {
        // A null original hides any forward area created earlier, and creates none.
        if (root == null) {
            if (mForward != null) {
                mForward.setVisibility(GONE);
            }
            return;
        }
        View forward = getForwardContainer();
        mForward = forward;
        forward.setVisibility(VISIBLE);
        final TextView tv = (TextView) forward.findViewById(R.id.tvWeiboContent);
        // The plain text is computed before the user lookup, so the default display and the named
        // display show the same content.
        final String content = ContentUtils.getOnlyAtContent(root.getContent());
        UserInfoDisplayManager.getInstance().displayUserMoreInfo(tv, root.getUid(), new UserInfoDisplayManager.OnGetUserInfoListener() {
            @Override
            public void getUserInfo(View view, User user) {
                // When the author resolves, the text becomes "@name: content". Otherwise the
                // default callback shows only the content.
                tv.setText("@" + UserHelper.getUserDisplayName(user) + ": " + content);
            }

            @Override
            public void setDefaultDisplay(View view) {
                tv.setText(content);
            }
        });
        forward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the detail of the original microblog, not the forwarding one.
                WeiboActivityUtils.toMicroblogDetailActivity(mContext, root, false, false);
            }
        });
    }

    @Override
    protected void updateContentViewStub() {
        List<AttachInfo> images = AttachInfo.generateAttchInfoList(mMicroblogInfo);
        boolean isLink = SharedLinkInfo.isShareLink(mMicroblogInfo);
        // The link container exists only after a holder has been made, so it is hidden only when
        // there is a holder and this microblog has no link.
        if (mLinkHolder != null && !isLink) {
            findViewById(R.id.llLinkContainer).setVisibility(GONE);
        }
        // Nothing to show: old image cells are cleared and the method stops. mImages and mCovers
        // keep their old entries until the next rebuild.
        if (!isLink && images.isEmpty()) {
            if (mImageContainer != null) {
                mImageContainer.removeAllViews();
            }
            return;
        }
        LinearLayout root = (LinearLayout) getDynamicRoot();
        if (isLink) {
            if (mLinkHolder == null) {
                mLinkHolder = new MicroblogLinkHolder(mContext, root);
            }
            findViewById(R.id.llLinkContainer).setVisibility(VISIBLE);
            mLinkHolder.updateView(mMicroblogInfo);
        }
        // Created once and appended to the dynamic root. On the first build it lands after any
        // link views added there just before.
        if (mImageContainer == null) {
            mImageContainer = new LinearLayout(mContext);
            mImageContainer.setOrientation(LinearLayout.VERTICAL);
            root.addView(mImageContainer);
        }
        // Cells and both lists are rebuilt together on every call, keeping index i aligned with
        // image attachment i.
        mImageContainer.removeAllViews();
        mCovers.clear();
        mImages.clear();
        int size = mContextResources.getDimensionPixelSize(R.dimen.weibo_image_size);
        int margin = mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_small);
        LinearLayout row = null;
        for (int i = 0; i < images.size(); i++) {
            // A new row starts at every third image. For 5 images: row one holds 0, 1 and 2, and
            // row two holds 3 and 4.
            if (i % IMAGES_PER_ROW == 0) {
                row = new LinearLayout(mContext);
                mImageContainer.addView(row);
            }
            FrameLayout cell = new FrameLayout(mContext);
            ImageView image = new ImageView(mContext);
            image.setId(R.id.ivMicroblogImage);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the 320-size version of each attachment through the shared weibo cache
            // options.
            ImageLoader.getInstance().displayImage(WeiboUtil.appendExtInfoAfterImageUrl(CsManager.getDownCsUrlByRangeDen(
                    images.get(i).getUri(), CsManager.CS_FILE_SIZE.SIZE_320)), image, GlobalSetting.getWeiboCacheOpt());
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The cover is added after the image, so it draws on top. It stays gone until the
            // secret handler decides to show it.
            SecretCoverView cover = new SecretCoverView(mContext);
            cover.setVisibility(GONE);
            cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Top and right margins give spacing between rows and between cells.
            lp.setMargins(0, margin, margin, 0);
            row.addView(cell, lp);
            mImages.add(image);
            mCovers.add(cover);
        }
        initSecretViewMultiMedia(images, AttachInfo.generateAVattchInfoList(mMicroblogInfo));
    }

    /**
     * 隐私图片的遮盖与解锁（按当前的关注、打赏情况）。
     *
     * @param images 图片附件，与显示的图片一一对应
     * @param avs    音频、视频附件
     */
    public void initSecretViewMultiMedia(List<AttachInfo> images, List<AttachInfo> avs) {
        MicroblogVisibility visibility = SecretUnlockManager.getMicroblogVisibility(mMicroblogInfo);
        // Bounded by both sizes so a list mismatch cannot run past the end of either one.
        for (int i = 0; i < images.size() && i < mImages.size(); i++) {
            new MultiMediaViewHanlder(mCovers.get(i), mImages.get(i), visibility, mMicroblogInfo, images.get(i), mContext)
                    .handleMultiMediaAttachViewSecret();
        }
    }
}
