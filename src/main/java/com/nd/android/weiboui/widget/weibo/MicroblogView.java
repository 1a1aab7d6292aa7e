/*
 * Renders one microblog post as a FrameLayout card. init() inflates the base layout once and adds
 * the text view, barrage, divider, optional footer bar, praise animation overlay and praise icon;
 * the main content area and the forwarded-post area are inflated lazily from ViewStubs the first
 * time they are asked for. setMicroblog stores the post, hands the forwarded root to
 * setRooMicroblog, then updateView refreshes header, text, subclass content, glance count, reward,
 * location, footer, background and barrage in that order. Secret content is handled separately:
 * callers invoke initSecretView, which records the rule in microblogVisibility, and the lock,
 * unlock, label and tap handlers read that field afterwards.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MyAward;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.ActionMenuManager;
import com.nd.android.weiboui.business.LocalMicroblogManager;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.RewardManager;
import com.nd.android.weiboui.business.SecretUnlockManager;
import com.nd.android.weiboui.business.interaction.CallPraiseInteraction;
import com.nd.android.weiboui.business.interaction.CollectInterction;
import com.nd.android.weiboui.dialog.DeleteTweetDialog;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.utils.common.NoLineClickSpan;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ConvertTweetListUtils;
import com.nd.android.weiboui.utils.weibo.PraiseUtils;
import com.nd.android.weiboui.utils.weibo.UiBusinessHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.ProTextView;
import com.nd.android.weiboui.widget.userConfig.UserContainerViewManager;
import com.nd.android.weiboui.widget.weibo.footerView.CustomFooterView;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.util.ArrayList;
import java.util.List;

import utils.ContentUtils;
import utils.EventAspect;
import utils.LanguageUtils;
import utils.StringUtils;

/**
 * 表示一条微博的View
 * 部分UI定制需求可以通过viewConfig进行配置。见{@link ViewConfig}
 */
public class MicroblogView extends FrameLayout implements MicroblogViewFactory.MicroblogViewProxy, View.OnClickListener, CustomFooterView.Bridge, PrivilegeManager.PraiseEffectListener {

    public static final String TAG = MicroblogView.class.getSimpleName();
    /**
     * Content type ids come in pairs: each forwarded variant is its plain type plus one (text 0/1,
     * multimedia 2/3, link 4/5, vote 6/7, whole 8/9), and fold (10) has no forwarded variant.
     */
    public static final int CONTENT_TYPE_TEXT = 0;// 文本
    public static final int CONTENT_TYPE_MULTI_MEDIA = 2;// 多媒体
    public static final int CONTENT_TYPE_FORWARD_TEXT = 1;// 转发文本
    public static final int CONTENT_TYPE_FORWARD_MULTI_MEDIA = 3;// 转发多媒体
    public static final int CONTENT_TYPE_LINK = 4;// 链接
    public static final int CONTENT_TYPE_FORWARD_LINK = 5;// 转发连接
    public static final int CONTENT_TYPE_VOTE = 6;// 投票
    public static final int CONTENT_TYPE_FORWARD_VOTE = 7;// 转发投票
    public static final int CONTENT_TYPE_WHOLE = 8;// 关联整体
    public static final int CONTENT_TYPE_FORWARD_WHOLE = 9;// 转发关联整体
    public static final int CONTENT_TYPE_FOLD = 10;// 折叠
    /**
     * Equals the number of ids declared above, 0 through 10, so it must grow whenever a new type
     * id is added.
     */
    public static final int CONTENT_TYPE_COUNT = 11;// 类型总数
    protected LinearLayout mTitleContainer;
    /**
     * Required; the constructor throws if it is null, and nearly every update method reads its
     * flags.
     */
    protected ViewConfig mViewConfig;
    protected MicroblogInfoExt mMicroblogInfo;
    protected Context mContext;
    protected Resources mContextResources;
    /**
     * Copied from mViewConfig.isMicroblogDetail in the constructor and never reassigned in this
     * class; it decides list versus detail behaviour for text, secret content and the reward stub.
     */
    protected boolean mIsInMicroblogDetail = false;
    protected UserContainerViewManager mUserContainerViewManager;
    protected LinearLayout mLlLocationGlance;
    protected TextView mTvGlance;
    protected TextView mLocationTv;
    protected ImageView mIvPraiseIcon;
    /**
     * Created on first need by initSyncLogTextView and stays null until then, so code outside that
     * path checks it for null before use.
     */
    protected TextView mSyncLog;
    protected BarrageView mWvBarrage;
    protected View mFooterViewDevider;
    protected MicroblogUserInfoExtendView mExtendContainer;
    /**
     * 打赏相关
     */
    protected TextView mListRewardTv;
    protected View mDetailRewardContainer;
    protected TextView mDetailRewardTv;
    /**
     * 叫人点赞接口
     */
    protected CallPraiseInteraction mCallPraiseInteraction;
    /**
     * 收藏接口
     */
    protected CollectInterction mCollectInteraction;
    protected CustomFooterView mFooterView;
    protected PraiseAnimationLayout praiseAnimLayout;
    protected ViewGroup mContainer;
    public TextView mTvPostTime;
    public TextView mTvPostFrom;
    public TextView mTvCircleFrom;
    protected ImageView mIvFlag;
    /**
     * Added as child 1 of mContainer in init; getDynamicRoot and getForwardContainer insert their
     * stubs at index 2, directly after it.
     */
    protected MicroblogTextContentView mMicroblogTextContentView;

    private View mTvSending;
    private ViewGroup mLlBtnContainer;

    /**
     * Lazily inflated by getDynamicRoot; null until a subclass first asks for it.
     */
    private View mContentRoot;
    protected boolean mIsArabic;// Arabic 专用
    private ViewGroup mLlSendFailedContainer;
    /**
     * One listener is shared by every resolved text span in this card; its scope is reset before
     * each resolve so links open in the scope of the post being rendered.
     */
    private ClickWeiboContentListener mClickContentListener = new ClickWeiboContentListener();

    private View mForwardContainer;
    /**
     * Set by initSecretView and read later by unlockSecretContent, refreshData and secretHandle,
     * so those must not run before initSecretView has stored a non-null value.
     */
    private MicroblogVisibility microblogVisibility;
    /**
     * Non-null only when the hosting Context implements UnlockConfig; when null, initSecretView
     * treats the post as needing an unlock check and does not offer preview content.
     */
    private SecretUnlockManager.UnlockConfig mUnlockConfig;

    /**
     * Fields are assigned before init() because init reads mViewConfig, mIsArabic and
     * mContextResources while building child views.
     */
    public MicroblogView(Context context, ViewConfig viewConfig) {
        super(context);
        mViewConfig = viewConfig;
        if(mViewConfig==null){
            // The check sits after super(context) because a Java constructor must call super
            // first.
            throw new IllegalArgumentException("ViewConfig must not be null");
        }
        mIsInMicroblogDetail = mViewConfig.isMicroblogDetail;
        mContext = context;
        mContextResources = mContext.getResources();

        mIsArabic = LanguageUtils.isArabic();
        if (mContext instanceof SecretUnlockManager.UnlockConfig) {
            mUnlockConfig = (SecretUnlockManager.UnlockConfig) mContext;
        }
        init();
        // Boolean.FALSE unboxes to false, so this block never executes; the same pattern recurs in
        // the anonymous classes below.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Hook run at the very end of init(), after all child views and listeners exist, so subclasses
     * can find and extend them.
     */
    protected void _initView() {

    }

    /**
     * 主内容区域，首次使用时加载
     *
     * @return 主内容根布局
     */
    protected final View getDynamicRoot() {
        // Built once per view; later calls return the cached root without touching the hierarchy.
        if (mContentRoot == null) {
            ViewStub viewStub = new ViewStub(mContext);
            viewStub.setInflatedId(R.id.llExtension);
            viewStub.setLayoutResource(R.layout.weibo_view_content);
            LinearLayout.LayoutParams llpcontent = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_large);

            // setMargins sets absolute left/right; the bottom margin separates the content from
            // whatever follows it.
            llpcontent.setMargins(margin, 0, margin, mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_xxlarge));

            if (mIsArabic) {
                // In right-to-left layouts relative start/end margins take precedence over
                // left/right, so they are set explicitly to the same value.
                llpcontent.setMarginStart(margin);
                llpcontent.setMarginEnd(margin);
            }
            // Index 2 places the content right below the text view at index 1. getForwardContainer
            // also inserts at 2, so whichever of the two is created later sits above the other.
            mContainer.addView(viewStub, 2, llpcontent);
            // After inflate the stub removes itself and the inflated layout takes its place and
            // position, carrying the id llExtension and these layout params.
            mContentRoot = viewStub.inflate();
        }
        return mContentRoot;
    }

    protected final View getForwardContainer() {
        // Same lazy pattern as getDynamicRoot, without side margins so the forwarded block spans
        // the full width.
        if (mForwardContainer == null) {
            ViewStub viewStub = new ViewStub(mContext);
            viewStub.setInflatedId(R.id.llForwardContainer);
            viewStub.setLayoutResource(R.layout.weibo_view_forward_microblog);
            LinearLayout.LayoutParams llpforward = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llpforward.setMargins(0, 0, 0, mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_xxlarge));
            mContainer.addView(viewStub, 2, llpforward);
            mForwardContainer = viewStub.inflate();
        }
        return mForwardContainer;
    }

    private void init() {
        // Attaching to this makes the inflated layout a child of the FrameLayout; the lookups
        // below depend on that.
        LayoutInflater.from(mContext).inflate(R.layout.weibo_view_microblog, this, true);

        mContainer = (ViewGroup) findViewById(R.id.llContainer);
        mTitleContainer = (LinearLayout) findViewById(R.id.topLayout);
        mUserContainerViewManager = new UserContainerViewManager(mTitleContainer);

        // The time, source and circle TextViews live inside this extension view and are exposed
        // here as fields so header code can set them directly.
        mExtendContainer = new MicroblogUserInfoExtendView(mContext);
        mTvPostTime = mExtendContainer.mTvTime;
        mTvPostFrom = mExtendContainer.mTvFrom;
        mTvCircleFrom = mExtendContainer.mTvCircle;

        mIvFlag = (ImageView) findViewById(R.id.ivFlag);
        mLlLocationGlance = (LinearLayout) findViewById(R.id.llLocationGlance);
        mTvGlance = (TextView) findViewById(R.id.tvGlance);
        mLocationTv = (TextView) findViewById(R.id.tv_location);
        mMicroblogTextContentView = new MicroblogTextContentView(mContext);

        LinearLayout.LayoutParams llptextview = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int marginLarge = mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_large);
        llptextview.setMargins(marginLarge, 0, marginLarge, 0);

        if (mIsArabic) {
            llptextview.setMarginStart(marginLarge);
            llptextview.setMarginEnd(marginLarge);
        }

        // Index 1 keeps the text directly after the first child of llContainer and ahead of
        // everything appended later.
        mContainer.addView(mMicroblogTextContentView, 1, llptextview);

        mWvBarrage = new BarrageView(mContext);
        // Hidden by default; updateBarrageShowStatus only hides it again or feeds it data.
        mWvBarrage.setVisibility(GONE);

        LinearLayout.LayoutParams llpbarrage = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int barrageMarginLarge = mContextResources.getDimensionPixelOffset(R.dimen.weibo_barrage_margin_large);
        llpbarrage.setMargins(barrageMarginLarge, 0, barrageMarginLarge, barrageMarginLarge);

        if (mIsArabic) {
            llpbarrage.setMarginStart(barrageMarginLarge);
            llpbarrage.setMarginEnd(barrageMarginLarge);
        }
        mContainer.addView(mWvBarrage, llpbarrage);

        mFooterViewDevider = new View(mContext);
        mFooterViewDevider.setBackgroundColor(mContextResources.getColor(R.color.weibo_list_item_footer_divider_color));
        // Stays hidden unless the footer bar is configured below.
        mFooterViewDevider.setVisibility(GONE);

        LinearLayout.LayoutParams llpdevide = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                mContextResources.getDimensionPixelOffset(R.dimen.weibo_footer_top_divider_height));

        mContainer.addView(mFooterViewDevider, llpdevide);

        // The footer, its container and the praise animation overlay exist only when the config
        // asks for a footer bar, so mFooterView and praiseAnimLayout stay null otherwise.
        if (mViewConfig.isNeedFooterBar) {
            LinearLayout llFooterContainer = new LinearLayout(mContext);
            LinearLayout.LayoutParams llpFooterContainer = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mContainer.addView(llFooterContainer, llpFooterContainer);
            mFooterView = new CustomFooterView(mContext, llFooterContainer, this, mViewConfig.forceCloseSelectCircle);
            mFooterViewDevider.setVisibility(VISIBLE);

            praiseAnimLayout = new PraiseAnimationLayout(mContext);
            //param过滤点赞还是踩
            if ((PrivilegeManager.isPrivilegeEnable() && mFooterView.getPraiseView() != null) || mFooterView.getUpStepView() != null) {
                if (mFooterView.getPraiseView() != null) {
                    mFooterView.getPraiseView().setPraiseEffectListener(this);//设置点赞后的动画效果
                } else if (mFooterView.getUpStepView() != null) {
                    mFooterView.getUpStepView().setPraiseEffectListener(this);//设置点踩后的动画效果
                }
                //控制 点赞 或者 点踩动画显示位置
                int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                int itemWidth = width / mFooterView.getItemCount();
                FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(width / mFooterView.getItemCount(), LayoutParams.MATCH_PARENT);
                // For right-to-left the offset is taken from the right edge because the footer
                // items are laid out in reverse.
                if (mIsArabic) {
                    if (mFooterView.getPraiseView() != null) {
                        parm.rightMargin = (mFooterView.getPraiseViewPosition() - 1) * itemWidth;
                    } else if (mFooterView.getUpStepView() != null) {
                        parm.rightMargin = (mFooterView.getUpStepViewPosition() - 1) * itemWidth;
                    }
                    parm.gravity = Gravity.RIGHT;
                } else {
                    if (mFooterView.getPraiseView() != null) {
                        parm.leftMargin = (mFooterView.getPraiseViewPosition() - 1) * itemWidth;
                    } else if (mFooterView.getUpStepView() != null) {
                        parm.leftMargin = (mFooterView.getUpStepViewPosition() - 1) * itemWidth;
                    }
                    parm.gravity = Gravity.LEFT;
                }
                praiseAnimLayout.setLayoutParams(parm);
            }
            // The overlay is added as a direct FrameLayout child so it can draw above the card
            // content; it is added even when no praise or step button was found.
            addView(praiseAnimLayout);
        }

        // Icon at the top-right (top-end in right-to-left) corner; PraiseUtils decides its
        // visibility and image from the praise count.
        mIvPraiseIcon = new ImageView(mContext);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flp.setMargins(0, mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_large), 0, 0);
        if (mIsArabic) {
            flp.gravity = Gravity.END;
        } else {
            flp.gravity = Gravity.RIGHT;
        }
        mIvPraiseIcon.setVisibility(GONE);
        addView(mIvPraiseIcon, flp);

        mIvFlag.setOnClickListener(this);
        // Tapping the secret block starts the follow or reward flow; unlockSecretContent removes
        // this listener and lockSecretContent installs a new one.
        mMicroblogTextContentView.mViewSecretDiaplay.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                secretHandle();
            }
        });

        mLocationTv.setOnClickListener(this);
        _initView();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setMicroblog(MicroblogInfoExt microblog) {
        mMicroblogInfo = microblog;
        if (mMicroblogInfo != null) {
            // Card clicks open the detail page only in the list and only for posts in normal
            // state; the detail page itself does not navigate.
            if (!mViewConfig.isMicroblogDetail && UiBusinessHelper.checkIsNormalState(mMicroblogInfo)) {
                mContainer.setOnClickListener(this);// 详情页不需要做跳转
            }
            // Called before updateView so a subclass can store the forwarded root before
            // updateContentViewStub reads it.
            setRooMicroblog(mMicroblogInfo.getMicroblogRootExt());
            updateView();
        }
    }

    /**
     * Applies the secret logic to this card's own post and main text view.
     */
    public void initSecretView() {
        initSecretView(mMicroblogInfo, mMicroblogTextContentView);
    }

    /**
     * 悄悄话加密处理逻辑入口<br/>
     * 让调用者手动初始化
     *
     * @param microblogInfo         微博模型
     * @param microblogTextViewCtrl 文本布局
     * @see MicroblogView#initSecretView();
     */
    public void initSecretView(MicroblogInfoExt microblogInfo, MicroblogTextContentView microblogTextViewCtrl) {
        // A null post leaves the secret views untouched.
        if (microblogInfo == null) {
            return;
        }
        String cipherContent = microblogInfo.getMicroBlogCipher();
        // No cipher means an ordinary post: secret block and bottom text are hidden.
        if (cipherContent == null) {
            showNosecretView(microblogTextViewCtrl);
            return;
        }
        MicroBlogCipher microBlogCipher = com.nd.android.weiboui.bean.AttachInfo.getMicroBlogCipher(microblogInfo);
        // A cipher with neither plain content nor an article has nothing to hide, so it is also
        // shown as an ordinary post.
        if (microBlogCipher == null || (StringUtils.isEmpty(microBlogCipher.getContent()) && microBlogCipher.getArticle() == null)) {
            showNosecretView(microblogTextViewCtrl);
            return;
        }
        microblogVisibility = SecretUnlockManager.getMicroblogVisibility(microblogInfo);
        // A null rule or a hidden span of length 0 hides the secret UI without changing the main
        // text.
        if (microblogVisibility == null || microblogVisibility.getLength() == 0) {
            microblogTextViewCtrl.mViewSecretDiaplay.setVisibility(View.GONE);
            microblogTextViewCtrl.mBottomProTextView.setVisibility(View.GONE);
            return;
        } else {
            microblogTextViewCtrl.mViewSecretDiaplay.setVisibility(View.VISIBLE);
            microblogTextViewCtrl.mBottomProTextView.setVisibility(View.VISIBLE);
            // Condition is the amount required to unlock; a non-numeric value falls back to 0
            // after logging the exception.
            int condition = 0;
            try {
                condition = Integer.valueOf(microblogVisibility.getCondition());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // An unrecognised type matches no case and leaves the label text as it was.
            switch (microblogVisibility.getType()) {
                case "reward_emoney":
                    microblogTextViewCtrl.mTvSecretType.setText(getContext().getString(R.string.weibo_format_secret_reward_emoney_hide_content, condition));
                    break;
                case "reward_flower":
                    microblogTextViewCtrl.mTvSecretType.setText(getContext().getString(R.string.weibo_format_secret_reward_flower_hide_content, condition));
                    break;
                case "follow":
                    microblogTextViewCtrl.mTvSecretType.setText(R.string.weibo_secret_follow_hide_content);
                    break;
            }
            mClickContentListener.setMicroblogScope(ConvertTweetListUtils.getMicroblogScope(microblogInfo));
            int textSize = (int) microblogTextViewCtrl.mTvContent.getTextSize();
            String content;
            // Top text shows the part before the hidden span, characters 0 to location. For a long
            // post whose summary is shorter than location, the detail page takes the prefix from
            // the full article while the list hides the secret UI entirely.
            if (WeiboUtil.isLongWeibo(microblogInfo)) {
                if (microblogInfo.getContent().length() < microblogVisibility.getLocation()) {
                    if (mIsInMicroblogDetail) {
                        if (microblogInfo.getArticle().length() > microblogVisibility.getLocation()) {
                            content = (String) microblogInfo.getArticle().subSequence(0, microblogVisibility.getLocation());
                            microblogTextViewCtrl.mTvContent.setText(WeiboUtil.resolveAll(mContext, content, textSize, textSize, mClickContentListener));
                        }
                    } else {
                        microblogTextViewCtrl.mViewSecretDiaplay.setVisibility(View.GONE);
                        microblogTextViewCtrl.mBottomProTextView.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    content = (String) microblogInfo.getArticle().subSequence(0, microblogVisibility.getLocation());
                    microblogTextViewCtrl.mTvContent.setText(WeiboUtil.resolveAll(mContext, content, textSize, textSize, mClickContentListener));
                }
            } else if (mUnlockConfig != null && mUnlockConfig.isPreViewContent()) {
                content = (String) microblogInfo.getArticle().subSequence(0, microblogVisibility.getLocation());
                microblogTextViewCtrl.mTvContent.setText(WeiboUtil.resolveAll(mContext, content, textSize, textSize, mClickContentListener));
            } else {
                // If the plain content does not reach the hidden span there is no prefix to show,
                // and the method returns without setting up the bottom text or lock state.
                if (microblogInfo.getContent().length() < microblogVisibility.getLocation()) {
                    return;
                }
                content = (String) microblogInfo.getContent().subSequence(0, microblogVisibility.getLocation());
                microblogTextViewCtrl.mTvContent.setText(WeiboUtil.resolveAll(mContext, content, textSize, textSize, mClickContentListener));
            }
            // A hidden span starting at 0 leaves no prefix, so the top text view is hidden rather
            // than shown empty.
            if (microblogVisibility.getLocation() == 0) {
                microblogTextViewCtrl.mTvContent.setVisibility(GONE);
            } else {
                microblogTextViewCtrl.mTvContent.setVisibility(VISIBLE);
            }
            int bottomTextSize = (int) microblogTextViewCtrl.mBottomProTextView.getTextSize();
            // Text after the hidden span starts at location + length. With location 5 and length
            // 3, the prefix is characters 0–4, the hidden span 5–7, and the tail starts at 8; a
            // cipher content of length 12 makes bottomEnd 12, so characters 8–11 form the bottom
            // text.
            int bottomStart = microblogVisibility.getLocation() + microblogVisibility.getLength();//隐私字符后面的内容
            int bottomEnd = microBlogCipher.getContent() == null ? 0 : microBlogCipher.getContent().length();
            // When the hidden span runs to the end of the cipher content (for example location 5,
            // length 3, cipher length 8), there is no tail and the bottom view is hidden.
            if (bottomStart == bottomEnd) {
                microblogTextViewCtrl.mBottomProTextView.setVisibility(GONE);
            } else {
                microblogTextViewCtrl.mBottomProTextView.setVisibility(VISIBLE);
                // Long posts take the tail from the article in the detail page and from the
                // summary content in the list, where the "read on" link is appended.
                if (WeiboUtil.isLongWeibo(microblogInfo)) {
                    if (microblogInfo.getContent().length() < microblogVisibility.getLocation()) {
                        if (mIsInMicroblogDetail) {
                            if (microblogInfo.getArticle().length() > microblogVisibility.getLocation()) {
                                content = (String) microblogInfo.getArticle().subSequence(microblogVisibility.getLocation(), microblogInfo.getArticle().length());
                                microblogTextViewCtrl.mBottomProTextView.setText(WeiboUtil.resolveAll(mContext, content, bottomTextSize, bottomTextSize, mClickContentListener));
                            }
                        } else {
                            microblogTextViewCtrl.mBottomProTextView.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        if (mIsInMicroblogDetail) {
                            content = (String) microblogInfo.getArticle().subSequence(microblogVisibility.getLocation(), microblogInfo.getArticle().length());
                            microblogTextViewCtrl.mBottomProTextView.setText(WeiboUtil.resolveAll(mContext, content, bottomTextSize, bottomTextSize, mClickContentListener));
                        } else {
                            content = (String) microblogInfo.getContent().subSequence(microblogVisibility.getLocation(), microblogInfo.getContent().length());
                            microblogTextViewCtrl.mBottomProTextView.setText(WeiboUtil.resolveAll(mContext, content, bottomTextSize, bottomTextSize, mClickContentListener));
                            microblogTextViewCtrl.mBottomProTextView.append(addGoOnRead(microblogInfo));
                        }
                    }
                } else if (mIsInMicroblogDetail) {
                    // The tail is cut from the cipher content only when bottomStart..bottomEnd
                    // lies inside it; otherwise the method returns before deciding lock state.
                    if (bottomEnd == 0 || bottomEnd < bottomStart || bottomStart > microBlogCipher.getContent().length() || bottomEnd > microBlogCipher.getContent().length()) {
                        return;
                    }
                    content = (String) microBlogCipher.getContent().subSequence(bottomStart, bottomEnd);
                    microblogTextViewCtrl.mBottomProTextView.setText(WeiboUtil.resolveAll(mContext, content, bottomTextSize, bottomTextSize, mClickContentListener));
                } else {
                    content = (String) microblogInfo.getContent().subSequence(microblogVisibility.getLocation(), microblogInfo.getContent().length());
                    microblogTextViewCtrl.mBottomProTextView.setText(WeiboUtil.resolveAll(mContext, content, bottomTextSize, bottomTextSize, mClickContentListener));
                }
            }

            // The lock decision runs when no UnlockConfig host exists or the host says an unlock
            // is needed; a host that says otherwise always gets the locked view.
            if (mUnlockConfig == null || mUnlockConfig.needUnlock()) {
                // The author's own posts are always shown unlocked.
                if (microblogInfo.getUid() == GlobalSetting.getUid()) {
                    unlockSecretContent(microblogInfo, microBlogCipher, microblogTextViewCtrl);
                } else {
                    int requireMount = 0;
                    try {
                        requireMount = Integer.valueOf(microblogVisibility.getCondition());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    String secretType = microblogVisibility.getType();
                    // Follow-type posts unlock only when SecretUnlockManager reports the viewer
                    // meets the follow condition.
                    if (secretType.equals("follow")) {
                        if (SecretUnlockManager.fitFollowUnlockCondition(microblogInfo)) {
                            unlockSecretContent(microblogInfo, microBlogCipher, microblogTextViewCtrl);
                        } else {
                            lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
                        }
                    } else if (secretType.equals("reward_emoney")) {
                        // Starts locked at zero, then for each of the viewer's awards in "emoney"
                        // unlocks if its amount reaches the condition or locks with that amount
                        // otherwise, so the last matching award decides the final state. With
                        // condition 10 and one award of 4, the label shows 10 - 4 = 6 still
                        // needed.
                        if (microblogInfo.getRewardInfo() != null && microblogInfo.getRewardInfo().getMyAwardeds() != null) {
                            lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
                            for (MyAward myAward : microblogInfo.getRewardInfo().getMyAwardeds()) {
                                if (myAward.getCurrency().equals("emoney")) {
                                    if (myAward.getAmount() >= requireMount) {
                                        unlockSecretContent(microblogInfo, microBlogCipher, microblogTextViewCtrl);
                                    } else {
                                        lockSecretContent(microblogInfo, myAward.getAmount(), microblogTextViewCtrl);
                                    }
                                }
                            }
                        } else {
                            lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
                        }
                    } else {
                        if (microblogInfo.getRewardInfo() != null && microblogInfo.getRewardInfo().getMyAwardeds() != null) {
                            lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
                            for (MyAward myAward : microblogInfo.getRewardInfo().getMyAwardeds()) {
                                if (myAward.getCurrency().equals("flower")) {
                                    if (myAward.getAmount() >= requireMount) {
                                        unlockSecretContent(microblogInfo, microBlogCipher, microblogTextViewCtrl);
                                    } else {
                                        lockSecretContent(microblogInfo, myAward.getAmount(), microblogTextViewCtrl);
                                    }
                                }
                            }
                        } else {
                            lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
                        }
                    }

                }
            } else {
                lockSecretContent(microblogInfo, 0, microblogTextViewCtrl);
            }
        }
    }

    /**
     * 无密功能对应的操作
     *
     * @param microblogTextViewCtrl 文本布局
     */
    public void showNosecretView(MicroblogTextContentView microblogTextViewCtrl) {
        // Hides only the secret block and the bottom text; the main text keeps its normal content.
        microblogTextViewCtrl.mViewSecretDiaplay.setVisibility(View.GONE);
        microblogTextViewCtrl.mBottomProTextView.setVisibility(View.GONE);
    }

    /**
     * 解锁后的处理
     *
     * @param microblogInfo         微博模型
     * @param microblogTextViewCtrl 文本布局
     * @param microBlogCipher       微博内容类
     */
    private void unlockSecretContent(MicroblogInfoExt microblogInfo, MicroBlogCipher microBlogCipher, MicroblogTextContentView microblogTextViewCtrl) {
        // Marks the post as unlocked on the model and removes the tap handler so tapping no longer
        // starts a follow or reward flow.
        microblogInfo.setDeblocked(true);
        microblogTextViewCtrl.mViewSecretDiaplay.setOnClickListener(null);
        microblogTextViewCtrl.mTvSecretType.setText(R.string.weibo_secret_content);
        microblogTextViewCtrl.mTvSecretType.setCompoundDrawables(null, null, null, null);
        microblogTextViewCtrl.mTvSecretContent.setVisibility(View.VISIBLE);
        String content = "";
        // Reveals the hidden span location..location + length from the cipher article for long
        // posts and from the cipher content otherwise. With location 5, length 3 and length 12
        // text, characters 5–7 are shown; if the span runs past the end, content stays empty. The
        // long-post check and the scope use the bound mMicroblogInfo.
        int location = microblogVisibility.getLocation();
        if (WeiboUtil.isLongWeibo(mMicroblogInfo)) {
            if (microBlogCipher.getArticle() != null) {
                int len = microBlogCipher.getArticle().length();
                if (location < len) {
                    if (microblogVisibility.getLength() + location <= len) {
                        content = (String) microBlogCipher.getArticle().subSequence(location, microblogVisibility.getLength() + location);
                    }
                }
            }
        } else {
            int len = microBlogCipher.getContent().length();
            if (location < len) {
                if (microblogVisibility.getLength() + location <= len) {
                    content = (String) microBlogCipher.getContent().subSequence(location, microblogVisibility.getLength() + location);
                }
            }
        }
        mClickContentListener.setMicroblogScope(ConvertTweetListUtils.getMicroblogScope(mMicroblogInfo));
        microblogTextViewCtrl.mTvSecretContent.setText(ContentUtils.resolveSmileyAtUrl(mContext, content, mClickContentListener));
    }

    /**
     * 锁住microblogTextViewCtrl
     *
     * @param microblogInfo         微博模型
     * @param currentNum            打赏货币的个数
     * @param microblogTextViewCtrl 文本布局
     */
    private void lockSecretContent(MicroblogInfoExt microblogInfo, int currentNum, MicroblogTextContentView microblogTextViewCtrl) {
        // Reinstalls the tap handler because unlockSecretContent may have cleared it on an earlier
        // bind of this view.
        microblogInfo.setDeblocked(false);
        microblogTextViewCtrl.mViewSecretDiaplay.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                secretHandle();
            }
        });
        // The lock icon is drawn to the left of the label with its intrinsic bounds;
        // unlockSecretContent clears it again.
        microblogTextViewCtrl.mTvSecretType.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.jurisdictionl_icon_text_show_locking), null, null, null);
        microblogTextViewCtrl.mTvSecretContent.setVisibility(View.GONE);
        // The label is rewritten with the amount still missing, based on currentNum.
        refreshData(currentNum, microblogTextViewCtrl);
    }

    /**
     * 刷新数据
     *
     * @param currentNum            打赏货币的个数
     * @param microblogTextViewCtrl 文本布局
     */
    private void refreshData(int currentNum, MicroblogTextContentView microblogTextViewCtrl) {
        // The remaining amount is condition - currentNum; a non-numeric condition is treated as 0,
        // which makes the shown amount negative whenever currentNum is positive.
        int condition = 0;
        try {
            condition = Integer.valueOf(microblogVisibility.getCondition());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Must run after initSecretView has stored microblogVisibility, since it dereferences it
        // directly.
        switch (microblogVisibility.getType()) {
            case "reward_emoney":
                microblogTextViewCtrl.mTvSecretType.setText(getContext().getString(R.string.weibo_format_secret_reward_emoney_hide_content, condition - currentNum));
                break;
            case "reward_flower":
                microblogTextViewCtrl.mTvSecretType.setText(getContext().getString(R.string.weibo_format_secret_reward_flower_hide_content, condition - currentNum));
                break;
            case "follow":
                microblogTextViewCtrl.mTvSecretType.setText(R.string.weibo_secret_follow_hide_content);
                break;
        }
    }


    /**
     * 设置原微博，由子类实现
     *
     * @param microblog 被转发的原微博
     */
    public void setRooMicroblog(MicroblogInfoExt microblog) {
    }


    /**
     * 刷新整个视图
     */
    protected final void updateView() {
        // The praise overlay is hidden on every bind so an animation from a previous post does not
        // stay visible on a recycled card.
        if (praiseAnimLayout != null) {
            praiseAnimLayout.setVisibility(View.INVISIBLE);
        }

        // Header runs first; later steps such as updateGlance and updateReward can make views
        // visible again that handleLocalMicroblogHeader hid for a local post.
        updateHeaderView();
        updateTextContent();
        updateContentViewStub();
        if (mViewConfig.isShowGlancesNum) {
            // 浏览数
            updateGlance();
        }

        if (RewardManager.INSTANCE.isRewardSupported() && mViewConfig.isShowReward) {
            // 打赏
            updateReward();
        }

        if (mViewConfig.isShowLocation) {
            updateLocation();
        }

        if (mViewConfig.isNeedFooterBar && mFooterView != null) {
            updateFooterActionView();
        }

        // Local posts show a send-failed or normal background; only server posts get the
        // background and icon chosen from their praise count.
        if (mMicroblogInfo != null && WeiboUtil.isLocalMicroblog(mMicroblogInfo)) {
            PostParam postParam = mMicroblogInfo.getPostParam();
            if (postParam != null && postParam.isFailToSend()) {
                mContainer.setBackgroundResource(R.drawable.social_weibo_bg_picture_wrong);
            } else {
                mContainer.setBackgroundResource(R.drawable.social_weibo_bg_picture_normal);
            }
        } else {
            if (mViewConfig.isNeedHandlePraiseState)
                updatePraiseState();
        }
        updateBarrageShowStatus();
    }

    private void updateBarrageShowStatus() {
        // The barrage is fed only when enabled and the post has at least one comment; otherwise it
        // is hidden.
        if (mViewConfig.isShowBarrage && mMicroblogInfo != null && mMicroblogInfo.getCommentExtList() != null && mMicroblogInfo.getCommentExtList().getItems() != null && !mMicroblogInfo.getCommentExtList().getItems().isEmpty()) {
            // With a barrage below, the gap above it shrinks: the reward text gets a small bottom
            // padding when rewards are supported, otherwise the location/glance row gets a small
            // bottom margin.
            if (RewardManager.INSTANCE.isRewardSupported()) {
                if (mListRewardTv != null) {
                    mListRewardTv.setPadding(0, 0, 0, mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_small));
                }
            } else if (mViewConfig.isShowGlancesNum || mViewConfig.isShowLocation) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_large), 0, 0, mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_small));

                if (mLlLocationGlance != null) {
                    mLlLocationGlance.setLayoutParams(layoutParams);
                }
            }

            mWvBarrage.setMicroblogCommentExts(mMicroblogInfo.getCommentExtList().getItems());
        } else {
            // Without a barrage the larger spacing is restored, because a recycled view may still
            // carry the small spacing from an earlier post.
            if (RewardManager.INSTANCE.isRewardSupported()) {
                if (mListRewardTv != null) {
                    mListRewardTv.setPadding(0, 0, 0, mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_xxlarge));
                }
            } else if (mViewConfig.isShowGlancesNum || mViewConfig.isShowLocation) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_large), 0, 0, mContextResources.getDimensionPixelSize(R.dimen.weibo_margin_xlarge));

                if (mLlLocationGlance != null) {
                    mLlLocationGlance.setLayoutParams(layoutParams);
                }
            }

            mWvBarrage.setVisibility(GONE);
        }
    }

    /**
     * 根据点赞数更新背景
     */
    protected void updatePraiseState() {
        // Relies on getObjectCount() being non-null for server posts.
        setBgByPraiseCount(mMicroblogInfo.getObjectCount().getPraise());
    }

    protected void updateFooterActionView() {
        // The footer reads counts and states from the post it is given.
        mFooterView.setMicroblog(mMicroblogInfo);
    }

    /**
     * 浏览人数
     */
    protected void updateGlance() {
        // A glance count of 0 or less hides the view instead of showing zero.
        if (mViewConfig.isShowGlancesNum && mMicroblogInfo.getGlanceNum() > 0) {
            mTvGlance.setVisibility(View.VISIBLE);
            WeiboUtil.setGlanceView(mContext, mTvGlance, mMicroblogInfo.getGlanceNum());
        } else {
            mTvGlance.setVisibility(View.GONE);
        }

    }

    /**
     * 打赏
     */
    protected void updateReward() {
        // The list and detail layouts share one ViewStub, which can be inflated only once. Since
        // mIsInMicroblogDetail is fixed in the constructor, each instance only ever takes one of
        // these branches, and the null check prevents a second inflate.
        if (mIsInMicroblogDetail) {
            // 详情页使用单独的打赏布局
            if (mDetailRewardTv == null) {
                ViewStub detailStub = (ViewStub) findViewById(R.id.vs_mic_view_list_reward);
                detailStub.setInflatedId(R.id.ll_detail_reward_container);
                detailStub.setLayoutResource(R.layout.weibo_layout_detail_reward);
                // The inflated detail container replaces the stub, so later lookups must use the
                // new ids, not the stub id.
                mDetailRewardContainer = detailStub.inflate();
                mDetailRewardTv = ((TextView) findViewById(R.id.tv_mic_view_detail_reward));
                mDetailRewardContainer.setOnClickListener(this);
            }
            mDetailRewardContainer.setVisibility(View.VISIBLE);
            mDetailRewardTv.setText(RewardManager.getRewardText(mContext, mMicroblogInfo));
        } else {
            if (mListRewardTv == null) {
                ViewStub listStub = (ViewStub) findViewById(R.id.vs_mic_view_list_reward);
                listStub.setInflatedId(R.id.tv_mic_view_list_reward);
                listStub.setLayoutResource(R.layout.weibo_layout_list_reward);
                listStub.inflate();
                mListRewardTv = (TextView) findViewById(R.id.tv_mic_view_list_reward);
                mListRewardTv.setOnClickListener(this);
            }
            mListRewardTv.setVisibility(View.VISIBLE);
            mListRewardTv.setText(RewardManager.getRewardText(mContext, mMicroblogInfo));
        }
    }

    /**
     * 地理位置
     */
    protected void updateLocation() {
        // Shows the address only when it is non-empty; a post with geo data is assumed to carry
        // non-null extended geo info.
        if (mMicroblogInfo != null && mMicroblogInfo.getGeo() != null && !TextUtils.isEmpty(mMicroblogInfo.getGeo().getGeoExtInfo().getAddName())) {
            mLocationTv.setText(mMicroblogInfo.getGeo().getGeoExtInfo().getAddName());
            mLocationTv.setVisibility(View.VISIBLE);
        } else {
            mLocationTv.setVisibility(View.GONE);
        }

    }

    /**
     * 子类在此添加并展开内容的stub View
     */
    protected void updateContentViewStub() {

    }

    protected void updateTextContent() {
        updateTextContent(mMicroblogInfo, false, mMicroblogTextContentView.mTvContent);
    }

    /**
     * 微博的具体内容，包括转发
     */
    protected final void updateTextContent(MicroblogInfoExt microblog, boolean isRoot, ProTextView tvContent) {
        // A null post or missing target view leaves the text unchanged.
        if (microblog == null || tvContent == null) {
            return;
        }
        tvContent.setVisibility(View.VISIBLE);
        // The list uses the post's prepared spannable content and, for server-side long posts,
        // appends a "read on" link; local unsent posts never get that link.
        if (!mIsInMicroblogDetail) {
            // 非详情页面
            tvContent.setText(microblog.getContentSS());
            if (!WeiboUtil.isLocalMicroblog(microblog) && WeiboUtil.isLongWeibo(microblog)) {
                tvContent.append(addGoOnRead(microblog));
            }
        } else {
            // The detail page resolves the full content with the shared click listener, scoped to
            // this post first so the spans act in the right scope.
            String content = UiBusinessHelper.getMicroblogContent(mContext, microblog, true, isRoot);
            mClickContentListener.setMicroblogScope(ConvertTweetListUtils.getMicroblogScope(microblog));
            int textSize = (int) tvContent.getTextSize();
            tvContent.setText(WeiboUtil.resolveAll(mContext, content, textSize, textSize, mClickContentListener));
        }
    }

    /**
     * 头部：用户信息、发送时间或发送状态、来源、圈子、右上角按钮
     */
    protected void updateHeaderView() {
        updateHeaderUserInfoView();

        // A mid of 0 marks a post that has not been stored on the server yet, so the header shows
        // its send state instead of time and source.
        if (mMicroblogInfo.getMid() == 0) {
            //本地微博需要在head view中显示发送状态
            handleLocalMicroblogHeader();
        } else {
            handleMicroblogHeader();
        }
    }

    /**
     * 绑定顶部用户信息
     */
    public void updateHeaderUserInfoView() {
        mUserContainerViewManager.bindMicroblogInfo(getContext(), mMicroblogInfo, mViewConfig, mExtendContainer);
    }

    /**
     * 处理非本地微博头部不同
     */
    protected void handleMicroblogHeader() {
        // The send-status block may remain from an earlier local post bound to this recycled view,
        // so it is hidden here.
        if (mLlSendFailedContainer != null) {
            mLlSendFailedContainer.setVisibility(GONE);
        }

        if (mMicroblogInfo != null) {
            mTvPostTime.setText(WeiboUtil.format2HumanTime(mContext, mMicroblogInfo.getLTimestamp()));
        }

        // 发表于
        if (WeiboComponent.PROPERTY_SOURCE_SHOW) {
            mTvPostFrom.setVisibility(VISIBLE);
            if (mMicroblogInfo != null && !TextUtils.isEmpty(mMicroblogInfo.getSource())) {
                mTvPostFrom.setText(String.format(mContext.getString(R.string.weibo_source_from), mMicroblogInfo.getSource()));
            } else {
                mTvPostFrom.setText("");
            }
        }
        // 显示标识这条微博属于哪个圈子
        if (mViewConfig.isNeedShowCircle && mMicroblogInfo != null && !TextUtils.isEmpty(mMicroblogInfo.getScopeName())) {
            mTvCircleFrom.setVisibility(View.VISIBLE);
            mTvCircleFrom.setText(mMicroblogInfo.getScopeName());
        } else {
            mTvCircleFrom.setVisibility(View.GONE);
        }
        // 右上角菜单按钮
        if (mViewConfig.isNeedShowRightTopFlag && !WeiboComponent.PROPERTY_DETAIL_RIGHT_BUTTON_HIDE) {
            mIvFlag.setVisibility(View.VISIBLE);
        } else {
            mIvFlag.setVisibility(GONE);
        }

        //同步日志
        if (mViewConfig.isNeedShowRightTopEyeFlag && mMicroblogInfo != null) {
            // 设置“同步日志” 和 “取消同步”
            initSyncLogTextView();
            mSyncLog.setVisibility(VISIBLE);
            setSyncLogShowStatus();
        } else {
            if (mSyncLog != null) {
                mSyncLog.setVisibility(GONE);
            }
        }
    }

    private void initSyncLogTextView() {
        // Created once and added as a FrameLayout child of this view, so it floats at the
        // top-right corner over the card.
        if (mSyncLog == null) {
            mSyncLog = new TextView(mContext);
            LayoutParams lp = new LayoutParams(mContextResources.getDimensionPixelOffset(R.dimen.weibo_mood_list_sync_log_textview_width), mContextResources.getDimensionPixelOffset(R.dimen.weibo_mood_list_sync_log_textview_height));
            lp.setMargins(0, mContextResources.getDimensionPixelOffset(R.dimen.weibo_margin_large), 0, 0);

            if (mIsArabic) {
                // In right-to-left layouts END resolves to the left edge; combined with RIGHT the
                // resolved gravity still uses END.
                lp.gravity = Gravity.RIGHT | Gravity.END;
            } else {
                lp.gravity = Gravity.RIGHT;
            }

            mSyncLog.setLayoutParams(lp);

            // 设置控件默认属性
            mSyncLog.setPadding(mContextResources.getDimensionPixelOffset(R.dimen.weibo_mood_list_sync_log_textview_paddingleft), 0, 0, 0);
            mSyncLog.setText(R.string.weibo_mood_list_item_sync_log);
            mSyncLog.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContextResources.getDimension(R.dimen.fontsize5));
            mSyncLog.setClickable(true);
            mSyncLog.setGravity(Gravity.CENTER_VERTICAL);
            mSyncLog.setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {

                    // Flips the post's own flag and restyles the button immediately; nothing is
                    // sent elsewhere from here.
                    mMicroblogInfo.setEyeChecked(!mMicroblogInfo.isEyeChecked());


                    setSyncLogShowStatus();
                }
            });
            addView(mSyncLog);
        }
    }

    /**
     * 本地微博需要在head view中显示发送状态
     */
    protected void handleLocalMicroblogHeader() {
        // Send-status controls exist only in the list; the detail page shows a local post without
        // them.
        if (!mViewConfig.isMicroblogDetail) {
            // The status layout is inflated into the title row once and its buttons are wired to
            // this view's onClick.
            if (mLlSendFailedContainer == null) {
                ViewStub viewStub = new ViewStub(mContext);
                viewStub.setInflatedId(R.id.llSendFailedContainer);
                mTitleContainer.addView(viewStub);
                viewStub.setLayoutResource(R.layout.weibo_view_send_status);
                viewStub.inflate();

                mLlSendFailedContainer = (ViewGroup) findViewById(R.id.llSendFailedContainer);
                mLlBtnContainer = (ViewGroup) findViewById(R.id.llBtnContainer);

                findViewById(R.id.ibtnDelete).setOnClickListener(this);
                findViewById(R.id.ibtnResend).setOnClickListener(this);
                mTvSending = findViewById(R.id.tvSending);
            }

            mLlSendFailedContainer.setVisibility(VISIBLE);
            PostParam postParam = mMicroblogInfo.getPostParam();
            // A failed send shows delete and resend buttons and the failure text in place of the
            // time; otherwise a sending indicator is shown and the time is blank.
            if (postParam != null && postParam.isFailToSend()) {
                mLlBtnContainer.setVisibility(VISIBLE);
                mTvSending.setVisibility(View.GONE);
                mTvPostTime.setText(R.string.weibo_send_failed);
            } else {
                mLlBtnContainer.setVisibility(GONE);
                mTvSending.setVisibility(View.VISIBLE);
                mTvPostTime.setText("");
            }
        }

        // 发表于
        mTvPostFrom.setVisibility(GONE);
        mTvGlance.setVisibility(GONE);
        mTvCircleFrom.setVisibility(GONE);
        // 右上角菜单按钮
        mIvFlag.setVisibility(GONE);

        // The reward views exist only if updateReward has run before on this instance, hence the
        // null checks.
        if (mListRewardTv != null) {
            mListRewardTv.setVisibility(GONE);
        }

        if (mDetailRewardContainer != null) {
            mDetailRewardContainer.setVisibility(GONE);
        }
    }

    /**
     * 删除本地微博确定对话框
     */
    protected void showDelLocalMicroblogDialog() {
        // Deleting only broadcasts the post parameters; removal from lists is done by whatever
        // receives that broadcast.
        new MaterialDialog.Builder(mContext).title(R.string.weibo_delete_weibo).negativeText(R.string.weibo_cancel).positiveText(R.string.weibo_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                if (mMicroblogInfo != null && mMicroblogInfo.getPostParam() != null) {
                    BroadcastHelper.sendDelLocalMicroblogBroadcast(mContext, mMicroblogInfo.getPostParam());
                }
                materialDialog.dismiss();
            }
        }).build().show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; this view is registered as the listener for the card container,
        // menu flag, location, reward views and the send-status buttons.
        int id = v.getId();
        if (id == R.id.ivAvatar) {
            if (mViewConfig.isCanClickAvatar) {
                WeiboActivityUtils.toMicroblogHomePageActivity(mContext, mMicroblogInfo.getUid());
            }
        } else if (id == R.id.ibtnDelete) {
            showDelLocalMicroblogDialog();
        } else if (id == R.id.ibtnResend) {
            // Resend first switches the header back to the sending state and the normal
            // background, so the card does not keep showing the failure while the post is
            // uploading.
            mLlBtnContainer.setVisibility(GONE);
            mTvSending.setVisibility(VISIBLE);
            mTvPostTime.setText("");

            mContainer.setBackgroundResource(R.drawable.social_weibo_bg_picture_normal);

            PostParam postParam = mMicroblogInfo.getPostParam();

            // Clears the failed flag both in the local store and on the parameters before the
            // upload is restarted.
            LocalMicroblogManager.setLocalMicroblogState(postParam.getScope(), postParam.getLocalCreateAt(), false);
            postParam.setIsFailToSend(false);

            // The upload targets the post's own scope plus the user's school scope added by
            // MicroblogScopeHelper; the application context keeps the service from holding this
            // view's Context.
            List<MicroblogScope> scopeList = new ArrayList<>();
            scopeList.add(postParam.getScope());
            scopeList = MicroblogScopeHelper.addMySchoolScope(getContext(), scopeList);
            WeiboActivityUtils.startPostService(mContext.getApplicationContext(), postParam, scopeList, mMicroblogInfo);
        } else if (id == R.id.llContainer) {
            WeiboActivityUtils.toMicroblogDetailActivity(mContext, mMicroblogInfo, false, false, mViewConfig.forceCloseSelectCircle);

        } else if (id == R.id.ivFlag) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(mContext);
            // The menu items are built for this post, and a selection is matched by comparing its
            // label with the localised strings.
            dialog.items(ActionMenuManager.buildActionMenuList(mContext, mMicroblogInfo)).itemsCallback(new MaterialDialog.ListCallback() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence itemName) {
                    if (itemName.equals(mContext.getString(R.string.weibo_delete_weibo))) {
                        new DeleteTweetDialog(mContext, mMicroblogInfo.getId(), mIsInMicroblogDetail).show();
                    } else if (itemName.equals(mContext.getString(R.string.weibo_report_weibo))) {
                        WeiboUtil.report(StyleUtils.contextThemeWrapperToActivity(mContext), mMicroblogInfo.getId());
                        EventAspect.statisticsEvent(mContext, "social_weibo_action_report", null);
                    } else if (itemName.equals(mContext.getString(R.string.weibo_cancel_collect)) || itemName.equals(mContext.getString(R.string.weibo_collect))) {
                        // 收藏
                        if (mMicroblogInfo.getPublishType() != 0) {
                            ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_collect));
                            return;
                        }
                        // The interaction object is created once per view and reused; after the
                        // request its doUIJob refreshes the footer with the same post.
                        if (mCollectInteraction == null) {
                            mCollectInteraction = new CollectInterction() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public void doUIJob() {
                                    if (mFooterView != null) {
                                        mFooterView.setMicroblog(mMicroblogInfo);
                                    }
                                }
                            };
                        }
                        mCollectInteraction.doBussiness(mContext, mMicroblogInfo);
                    } else if (itemName.equals(mContext.getString(R.string.weibo_call_praise))) {
                        // 喊人点赞
                        if (mMicroblogInfo.getPublishType() != 0) {
                            ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_call_somebody_praise));
                            return;
                        }
                        // Created lazily like the collect interaction; its doUIJob starts the
                        // call-to-praise event.
                        if (mCallPraiseInteraction == null) {
                            mCallPraiseInteraction = new CallPraiseInteraction() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public void doUIJob() {
                                    //点击叫人点赞
                                    startCallPraiseEvent(mContext);
                                }
                            };
                        }
                        mCallPraiseInteraction.doBussiness(mContext, mMicroblogInfo);
                    }
                }
            }).negativeText(R.string.weibo_cancel).build().show();
        } else if (id == R.id.tv_location) {
            // 发起查看地理位置
            WeiboActivityUtils.toLatLngLocationActivity(getContext(), null == mMicroblogInfo.getGeo() ? null : mMicroblogInfo.getGeo());
        } else if (id == R.id.tv_mic_view_list_reward || id == R.id.ll_detail_reward_container) {
            // 打赏
            RewardManager.INSTANCE.doReward(StyleUtils.contextThemeWrapperToActivity(mContext), mMicroblogInfo, 0x101);
            EventAspect.statisticsEvent(mContext, "social_weibo_action_reward", null);
        }
    }


    @Override
    public void notifyChangePraiseCount(int oldCount, int newCount) {
        // An old count of -1 updates the background without the post-praise toast.
        if (oldCount != -1)
            PraiseUtils.showToastAfterPraise(mContext, oldCount, newCount);
        setBgByPraiseCount(newCount);
    }

    /**
     * 通过点赞数量更改视图
     */
    protected final void setBgByPraiseCount(int praiseCount) {
        // PraiseUtils sets both the card background and the corner icon from the count.
        PraiseUtils.setTwBgAndIconByPraiseCount(praiseCount, mContainer, mIvPraiseIcon);
    }

    @Override
    public boolean isNeedLocalForwardBroadcast() {
        // Read by the footer to decide whether to send a local broadcast about forwarding.
        return mViewConfig.isNeedLoadForwardBroadcast;
    }

    @Override
    public void preparedForAnimation(int times, float x, float y) {
        // The overlay exists only when the footer bar was built; updateView hides it again on the
        // next bind.
        if (praiseAnimLayout != null) {

            praiseAnimLayout.setVisibility(VISIBLE);
            praiseAnimLayout.prepareLayout(x, y);
            praiseAnimLayout.showPraiseEffect(times);

        }
    }

    @Override
    public boolean onFooterViewClick() {
        // When the footer is blocked, any footer tap opens the detail page and returns true so the
        // footer skips its own action; false lets the footer handle the tap.
        if (mViewConfig.isBlockFooter) {
            WeiboActivityUtils.toMicroblogDetailActivity(mContext, mMicroblogInfo, false, false);
            return true;
        }
        return false;
    }

    /**
     * 点击“阅读全文”的时候，需要带入这条长微博本身
     *
     * @param tweet 微博
     * @return ss
     */
    protected SpannableString addGoOnRead(final MicroblogInfoExt tweet) {
        // The whole "read on" string is one clickable span, with no underline.
        String text = mContextResources.getString(R.string.weibo_go_on_read);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new NoLineClickSpan(text) {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View widget) {
                // Opens the post that was passed in, so a link appended to a forwarded root's text
                // opens the root rather than the forwarding post.
                WeiboActivityUtils.toMicroblogDetailActivity(mContext,tweet,false,false,mViewConfig.forceCloseSelectCircle);
            }
        }, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void startBarrage() {
        // Barrage playback is started and stopped by the owner of this view, not by binding.
        if (mWvBarrage != null) {
            mWvBarrage.start();
        }
    }

    public void stopBarrage() {

        if (mWvBarrage != null) {
            mWvBarrage.stop();
        }
    }

    public void notifyBarrageDataChange() {
        // mWvBarrage is created in init, so it is non-null here.
        mWvBarrage.notifyDataChangedEvent();
    }

    private void setSyncLogShowStatus() {
        // Called only after initSyncLogTextView has created mSyncLog; the button shows the cancel
        // state when the eye flag is set.
        if (mMicroblogInfo.isEyeChecked()) {
            mSyncLog.setBackgroundResource(R.drawable.diary_weibo_btn_pressed);
            mSyncLog.setText(getResources().getString(R.string.weibo_mood_list_item_cancel_sync_log));
            mSyncLog.setTextColor(getResources().getColor(R.color.weibo_mood_list_sync_log_textview_text_color_pressed));

        } else {
            mSyncLog.setBackgroundResource(R.drawable.diary_weibo_btn_normal);
            mSyncLog.setText(getResources().getString(R.string.weibo_mood_list_item_sync_log));
            mSyncLog.setTextColor(getResources().getColor(R.color.weibo_mood_list_sync_log_textview_text_color_normal));
        }
    }

    /**
     * 点击悄悄话区域：按类型发起关注或打赏解锁
     */
    private void secretHandle() {
        // Does nothing until initSecretView has stored a visibility rule; "follow" starts the
        // follow flow and every other type starts the reward flow with that type.
        if (microblogVisibility != null) {
            if (microblogVisibility.getType().equals("follow")) {
                SecretUnlockManager.handleSecretFollowClick(getContext(), mMicroblogInfo.getUid(), null);
            } else {
                SecretUnlockManager.handleSecretRewardClick(StyleUtils.contextThemeWrapperToActivity(getContext()), mMicroblogInfo, microblogVisibility.getType(), 0x101);
            }
        }
    }
}
