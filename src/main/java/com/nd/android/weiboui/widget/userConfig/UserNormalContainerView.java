/*
 * Shows an author row of avatar, name, "top" icon and an optional caller-supplied view, for either
 * a microblog or an interaction. For a microblog outside guest mode, the name is shown from the
 * memory cache or the given nickname. It is then refined by an Rx observable that emits on the
 * main thread. The view also registers as an observer on every business-nickname provider for the
 * uid, and onChange appends nicknames that arrive later. The name view's default tag (the uid
 * string) decides whether async or observer results still belong to the current bind.
 * onDetachedFromWindow unregisters the observers.
 */
package com.nd.android.weiboui.widget.userConfig;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboLogTool;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.sdp.android.ucx.BusinessNickNameHelper;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.UserInfoDisplayManager;

public class UserNormalContainerView extends LinearLayout implements IUserInfoView, View.OnClickListener, IKvDataObserver {
    private static final String TAG = UserNormalContainerView.class.getSimpleName();
    /**
     * Ensures insertView is attached only once, whichever bind method runs first.
     */
    private boolean mIsFirstBind = true;

    private TextView mTvName;

    private ImageView mTopImageview;
    private ViewGroup mLlContainer;
    private ImageView mIvAvatar;
    /**
     * Tag key holding the undecorated display name, to which onChange appends a business nickname.
     */
    public static final int TAG_KEY_NICK_NAME = R.id.async_name_loader_nick;


    public UserNormalContainerView(Context context) {
        super(context);
        init();
    }

    public UserNormalContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserNormalContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.weibo_view_user_normal_container, this, true);
        mIvAvatar = (ImageView) findViewById(R.id.ivAvatar);
        mTvName = (TextView) findViewById(R.id.tvName);
        mTopImageview = (ImageView) findViewById(R.id.ivTop);
        mLlContainer = (ViewGroup) findViewById(R.id.llContainer);
        setOrientation(HORIZONTAL);
        mTopImageview.setImageResource(R.drawable.social_publish_icon_top);
    }

    @Override
    public void bindMicroblogInfo(MicroblogInfoExt microblog, ViewConfig viewConfig, View insertView) {
        if (mIsFirstBind) {
            mIsFirstBind = false;
            // insertView is consumed only on the first bind; the argument is ignored on later
            // binds.
            if (insertView != null) {
                LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, getContext().getResources().getDimensionPixelOffset(R.dimen.weibo_margin_small), 0, 0);
                mLlContainer.addView(insertView, lp);
            }
        }
        long uid = microblog.getUid();
        WeiboUtil.avatarLoader(getContext(), uid, mIvAvatar);
        if (!viewConfig.isCanClickAvatar) {
            mIvAvatar.setOnClickListener(null);
        } else {
            mIvAvatar.setOnClickListener(this);
        }
        // onClick casts this tag back to Long to open the uid's home page.
        mIvAvatar.setTag(uid);
        // Guest mode skips the cache and async lookup: it shows the embedded user's nickname, else
        // the uid as text.
        if (GlobalSetting.isGuestMode()) {
            if (microblog.getUser() != null) {
                mTvName.setText(microblog.getUser().getNickname());
            } else {
                mTvName.setText(uid + "");
            }
        }else{
            userNameShowDealWith(uid, microblog.getmDisplayName());
        }
        // Registers for this uid's key on each provider; removal happens only in
        // onDetachedFromWindow.
        List<IKvDataProvider> kvDataProviderBases = BusinessNickNameHelper.getBusinessNickNameProvider();
        if (kvDataProviderBases != null) {
            for (IKvDataProvider kvDataProviderBase : kvDataProviderBases) {
                kvDataProviderBase.addObserver(uid + "", this);
            }
        }
        showTopicPartitionTopIcon(microblog, viewConfig);
    }

    /**
     * On a memory hit it emits the display name, then the business-decorated name, then completes.
     * On a miss it first emits null, then looks the user up synchronously on the subscribing
     * thread and emits the same two values. A DaoException ends the stream with onError.
     */
    public Observable<Object> getUserInfoObservable(final long uid){
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                User user = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);
                if (user != null){
                    String displayName = UserHelper.getUserDisplayName(user);
                    subscriber.onNext(displayName);
                    subscriber.onNext(getBusinessNameById(uid, displayName));
                    subscriber.onCompleted();
                } else{
                    // A null value is neither Spannable nor CharSequence, so onNext ignores it.
                    subscriber.onNext(null);
                    try {
                        String displayName = UserHelper.getUserDisplayName(UCUserCacheManager.getInstance().userInfoSyncWithUid(uid));
                        subscriber.onNext(displayName);
                        subscriber.onNext(getBusinessNameById(uid, displayName));
                        subscriber.onCompleted();
                    } catch (DaoException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    private void userNameShowDealWith(final long uid, String nickname){
        // The uid string is the identity that async and observer results are checked against.
        mTvName.setTag(uid + "");
        User user = UCUserCacheManager.getInstance().userInfoFromMemoryWithUid(uid);

        if(user != null){
            String name = UserHelper.getUserDisplayName(user);
            mTvName.setText(name);
            mTvName.setTag(TAG_KEY_NICK_NAME, name);
        }else{
            mTvName.setText(nickname);
            mTvName.setTag(TAG_KEY_NICK_NAME, nickname);
        }
        final WeakReference<TextView> wrTextView = new WeakReference<TextView>(mTvName);
        // Captured so that late results for an earlier uid are dropped. Example: bind uid 1, then
        // rebind to uid 2 before the lookup finishes; the stale result's tag is "1" while the
        // view's tag is now "2", so it is skipped.
        final Object tag = mTvName.getTag();

        getUserInfoObservable(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object nickName) {
                        TextView tvInWr = wrTextView.get();
                        // A null captured tag accepts any result; otherwise the view's current tag
                        // must match.
                        if (tvInWr != null && (tag == null || (tvInWr.getTag() != null && tvInWr.getTag().equals(tag)))) {
                            // SpannableString must be tested first, since it is also a
                            // CharSequence. The decorated name is displayed without replacing the
                            // stored plain name, so onChange can still rebuild from it.
                            if (nickName instanceof SpannableString) {
                                tvInWr.setText((SpannableString) nickName);
                            } else if (nickName instanceof CharSequence) {
                                tvInWr.setText((CharSequence) nickName);
                                tvInWr.setTag(TAG_KEY_NICK_NAME, nickName);
                            }
                        }
                    }
                });
    }

    @Override
    public void bindMicroblogInfo(MicroblogInterActionExt microblog, ViewConfig viewConfig, View insertView) {
        // Here insertView is added with default layout params and no top margin.
        if (mIsFirstBind) {
            mIsFirstBind = false;
            if (insertView != null) {
                mLlContainer.addView(insertView);
            }
        }
        long uid = microblog.getUid();
        ContentServiceAvatarManager.displayAvatar(uid, mIvAvatar);
        if (!viewConfig.isCanClickAvatar) {
            mIvAvatar.setOnClickListener(null);
        } else {
            mIvAvatar.setOnClickListener(this);
        }
        mIvAvatar.setTag(uid);
        mTvName.setTag(uid);

        // Name display for interactions is delegated entirely to UserInfoDisplayManager, with no
        // observer registration.
        UserInfoDisplayManager.getInstance().displayUserName(mTvName, uid);
    }

    @Override
    public View getView() {
        return this;
    }

    private SpannableString getBusinessNameById(long uid, String nickName) {
        // Plain name and the uid's business nickname are concatenated before decoration.
        return getBusinessName(nickName + BusinessNickNameHelper.getBusinessNickName(uid + ""));
    }

    private SpannableString getBusinessName(String nickName) {
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.weibo_vip_margin);
        // Decoration height is 80% of the text size, rounded; a 20px text size gives 16.
        int height = Math.round(mTvName.getTextSize() * 0.8F);
        return BusinessNickNameHelper.getBusinessNickNameSpannableString(getContext(), nickName, padding, height);
    }

    private void showTvWithNickName(String nickName) {
        mTvName.setText(getBusinessName(nickName));
    }

    private void showTopicPartitionTopIcon(MicroblogInfoExt microblog, ViewConfig viewConfig) {
        if (microblog.isUsePartition() && !viewConfig.isMicroblogDetail) {
            mTopImageview.setVisibility(VISIBLE);
        } else {
            mTopImageview.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvAvatar) {
            WeiboActivityUtils.toMicroblogHomePageActivity(getContext(), (Long) v.getTag());
        }
    }

    @Override
    public void onChange(KvDataProviderBase kvDataProviderBase, String key, String value) {
        WeiboLogTool.i(TAG, "回调uid的值为:" + key + "业务昵称的值为:" + value);
        // Applies only when the name view still shows this key's uid. The update is rebuilt from
        // the stored plain name: "Ann" plus value "X" shows the decorated "AnnX".
        if (value != null && mTvName.getTag() != null && mTvName.getTag().equals(key)) {
            showTvWithNickName(mTvName.getTag(TAG_KEY_NICK_NAME) + value);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters this view from every provider, undoing the registrations made in
        // bindMicroblogInfo.
        List<IKvDataProvider> kvDataProviderBases = BusinessNickNameHelper.getBusinessNickNameProvider();
        if (kvDataProviderBases != null) {
            for (IKvDataProvider kvDataProviderBase : kvDataProviderBases) {
                kvDataProviderBase.removeObserver(this);
            }
        }
    }
}
