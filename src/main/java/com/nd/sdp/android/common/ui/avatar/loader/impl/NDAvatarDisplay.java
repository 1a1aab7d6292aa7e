/*
 * Loads a user's avatar into an ImageView and keeps the signed-in user's own avatar refreshed.
 * Configuration is chained through placeHolder, noCircle and clickListener. Then into builds the
 * image URL from the inherited uid, URL factory and forced size. It loads at once when the view
 * already has a width, or otherwise after the first pre-draw pass that reports one. Afterwards
 * listenOnResume reads tags stored on the ImageView: when the view is marked as the signed-in
 * user's avatar, it registers a callback on a per-activity ListenerFragment that repeats into on
 * each resume, and otherwise it unregisters any callback an earlier call left behind.
 */
package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.android.common.ui.avatar.R;
import com.nd.sdp.android.common.ui.avatar.compat.ListenerFragment;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;

/**
 * 使用加载并显示头像
 */
public class NDAvatarDisplay extends NDAvatarLoader<NDAvatarDisplay> {
    /**
     * Tag under which the per-activity ListenerFragment is added and later looked up by
     * findListenerFragment.
     */
    private static final String TAG_SDP_AVATAR_FRAGMENT = "sdp_avatar_fragment";

    /**
     * When true, into skips prepending the circle-crop transformation.
     */
    private boolean mNoCircle = false;
    /**
     * Shown while the avatar loads; the constructor sets it to the skinned circular default
     * avatar.
     */
    private Drawable mPlaceHolder;
    private OnAvatarClickListener mOnClickListener;
    /**
     * View from the latest into call; listenOnResume and the resume callback both work on it.
     */
    private ImageView mImageView;

    /**
     * Set by clickListener even when it is passed null, so into installs a click handler only
     * after clickListener was called; the handler itself skips a null listener.
     */
    private boolean isSetClickListener = false;

    public NDAvatarDisplay(Context context) {
        super(context);
        mOnClickListener = null;
        mPlaceHolder = CommonSkinUtils.getDrawable(R.drawable.common_ui_avatar_ic_circle_default);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public NDAvatarDisplay placeHolder(Drawable drawable) {
        mPlaceHolder = drawable;
        return this;
    }

    /**
     * 默认头像变为非圆形
     * @return self
     */
    public NDAvatarDisplay noCircle() {
        mNoCircle = true;
        return this;
    }

    /**
     * 设置头像点击事件
     * @param listener 点击回调
     * @return self
     */
    public NDAvatarDisplay clickListener(OnAvatarClickListener listener) {
        mOnClickListener = listener;
        isSetClickListener = true;
        return this;
    }

    /**
     * Reads most builder fields at this moment, in this order: cache invalidation, transformation
     * list, URL build and load, click handler, then resume registration.
     */
    public void into(final ImageView imageView) {
        mImageView = imageView;
        if (mInvalidateCache) {
            forceInvalidateCache(mContext, mUid, mUrlFactory);
        }

        if (!mNoCircle) {
            // Index 0 puts the circle crop ahead of every caller-added transformation in the array
            // handed to the loader.
            mTransformations.add(0, mAvatarImageLoader.getCircleCropTransformation());
        }

        // Copied once into a final array so the deferred pre-draw listener uses the same
        // transformations.
        final AvatarTransformation[] bitmapTransformations = mTransformations.toArray(new AvatarTransformation[mTransformations.size()]);
        //如果宽度不为0，直接按ImageView的宽度加载图片
        int viewWidth = imageView.getWidth();
        if (viewWidth > 0) {
            // A positive forced size wins over the view width: width 120 with forced size 0
            // requests 120, and with forced size 200 requests 200.
            int avatarSize = mForceSize <= 0 ? viewWidth : mForceSize;

            mAvatarImageLoader.loadImage(mContext, mUrlFactory.getUrl(mUid, avatarSize), mPlaceHolder, imageView, bitmapTransformations);
        } else {
            //如果宽度为0，nDAvatarLoader无法通过ImageView宽度自动获取图片宽度，采用采集widget宽度后，加载图片
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public boolean onPreDraw() {
                    int widgetWidth = imageView.getWidth();
                    // No width yet: returning true lets this frame draw while the listener stays
                    // registered for the next pass.
                    if (widgetWidth == 0) {
                        return true;
                    }
                    // Unregistered before loading so the avatar is requested only once, on the
                    // first pass with a nonzero width.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    int avatarWidth = mForceSize;
                    if (mForceSize <= 0) {
                        avatarWidth = widgetWidth;
                    }

                    mAvatarImageLoader.loadImage(mContext, mUrlFactory.getUrl(mUid, avatarWidth), mPlaceHolder, imageView, bitmapTransformations);

                    return true;
                }
            });
            //图片未加载之前，给imageview设置tag并保存对象，为了后续对用户的判断使用
            imageView.setTag(R.id.sdp_common_avatar_imageview_tag, mUrlFactory.getId());
        }

        if (isSetClickListener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onAvatarClick(v, mUid, mUrlFactory);
                    }
                }
            });
        }

        // Runs on both paths; on the immediate path the tag it checks is whatever an earlier call
        // left on the view.
        listenOnResume();
    }

    private void listenOnResume() {
        // Registers only when the view carries this user-avatar tag and the uid equals the
        // signed-in user's id rendered as a string.
        if ("com.nd.sdp.common.avatar.user".equals(mImageView.getTag(R.id.sdp_common_avatar_imageview_tag))
                && mUid.equals(String.valueOf(UCManager.getInstance().getCurrentUserId()))) {
            Object object = mImageView.getTag(R.id.sdp_common_avatar_imageview_listener_tag);
            // A callback already stored on the view means one is registered, so repeated into
            // calls do not add more.
            if (object == null
                    || !(object instanceof ListenerFragment.OnFragmentResume)) {
                FragmentActivity fragmentActivity = getActivityFromView(mImageView);
                if (fragmentActivity != null) {
                    ListenerFragment listenerFragment = findListenerFragment(fragmentActivity);
                    if (listenerFragment == null) {
                        listenerFragment = new ListenerFragment();
                        fragmentActivity.getSupportFragmentManager()
                                .beginTransaction()
                                .add(android.R.id.content, listenerFragment, TAG_SDP_AVATAR_FRAGMENT)
                                .commitAllowingStateLoss();
                        // Lets calls made before the transaction executes reuse this instance
                        // instead of adding a second fragment.
                        fragmentActivity.findViewById(android.R.id.content).setTag(R.id.sdp_common_avatar_fragment_tag, listenerFragment);
                    }

                    ListenerFragment.OnFragmentResume onFragmentResume = new ListenerFragment.OnFragmentResume() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onResume() {
                            // Re-runs the whole load for the same view whenever the fragment
                            // resumes.
                            into(mImageView);
                        }
                    };

                    listenerFragment.addOnFragmentResume(onFragmentResume);
                    // Stored on the view so the else branch can later find and unregister exactly
                    // this callback.
                    mImageView.setTag(R.id.sdp_common_avatar_imageview_listener_tag, onFragmentResume);
                }
            }
        } else {
            // The view is not tagged as the signed-in user's avatar, so a callback left by an
            // earlier call is dropped.
            Object object = mImageView.getTag(R.id.sdp_common_avatar_imageview_listener_tag);
            if (object != null
                    && object instanceof ListenerFragment.OnFragmentResume) {
                FragmentActivity fragmentActivity = getActivityFromView(mImageView);
                if (fragmentActivity != null) {
                    ListenerFragment listenerFragment = findListenerFragment(fragmentActivity);
                    if (listenerFragment != null) {
                        listenerFragment.removeOnFragmentResume((ListenerFragment.OnFragmentResume) object);
                        // Cleared only when the fragment was found; otherwise the tag stays and
                        // removal is tried again on the next call.
                        mImageView.setTag(R.id.sdp_common_avatar_imageview_listener_tag, null);
                    }
                }
            }
        }
    }

    /**
     * The activity's ListenerFragment. One whose add is not yet executed is not found by its tag,
     * so it is also kept on the content view.
     */
    private ListenerFragment findListenerFragment(FragmentActivity fragmentActivity) {
        ListenerFragment listenerFragment = (ListenerFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(TAG_SDP_AVATAR_FRAGMENT);
        if (listenerFragment == null) {
            listenerFragment = (ListenerFragment) fragmentActivity.findViewById(android.R.id.content).getTag(R.id.sdp_common_avatar_fragment_tag);
        }
        return listenerFragment;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches a FragmentActivity;
     * returns null when the chain ends first, and then no resume callback is managed.
     */
    private FragmentActivity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Avatar点击事件
     */
    public interface OnAvatarClickListener {
        /**
         * 当avatar被点击时调用
         * @param view 被点击的view
         * @param uid 用户id
         * @param urlFactory urlFactory类型
         */
        void onAvatarClick(View view, String uid, UrlFactory urlFactory);
    }
}
