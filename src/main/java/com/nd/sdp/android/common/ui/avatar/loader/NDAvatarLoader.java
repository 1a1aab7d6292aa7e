package com.nd.sdp.android.common.ui.avatar.loader;

import android.content.Context;

import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoader;
import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoaderInstance;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What to load: whose avatar (uid), from which url factory, at which size, with which
 * transformations, and whether its cache is invalidated first.
 */
public abstract class NDAvatarLoader<T extends NDAvatarLoader> {

    /** The urls made for each factory and user, so that invalidating a user reaches every size. */
    private static final Map<String, Set<String>> sUrls = new HashMap<>();

    protected final Context mContext;
    protected final AvatarImageLoader mAvatarImageLoader;
    protected String mUid;
    protected UrlFactory mUrlFactory;
    protected boolean mInvalidateCache;
    protected final List<AvatarTransformation> mTransformations = new ArrayList<>();
    protected int mForceSize;

    @SuppressWarnings("unchecked")
    private final T mSelf = (T) this;

    protected NDAvatarLoader(Context context) {
        mContext = context;
        mAvatarImageLoader = AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader();
    }

    public T uid(String uid) {
        mUid = uid;
        return mSelf;
    }

    /**
     * The urls the factory makes are remembered for invalidation.
     */
    public T urlFactory(final UrlFactory urlFactory) {
        mUrlFactory = new UrlFactory() {
            @Override
            public String getUrl(String uid, int size) {
                String url = urlFactory.getUrl(uid, size);
                synchronized (sUrls) {
                    String key = urlFactory.getId() + "/" + uid;
                    if (!sUrls.containsKey(key)) {
                        sUrls.put(key, new HashSet<String>());
                    }
                    sUrls.get(key).add(url);
                }
                return url;
            }

            @Override
            public String getId() {
                return urlFactory.getId();
            }
        };
        return mSelf;
    }

    /**
     * @param size the width in pixels to load; 0 or less for the view's width
     */
    public T forceSize(int size) {
        mForceSize = size;
        return mSelf;
    }

    public T transform(AvatarTransformation... transformations) {
        mTransformations.addAll(Arrays.asList(transformations));
        return mSelf;
    }

    /**
     * The user's avatar is fetched anew, not taken from the cache.
     */
    public T invalidateCache() {
        mInvalidateCache = true;
        return mSelf;
    }

    /**
     * Every url made for the user by the factory is fetched anew from now on.
     */
    public static void forceInvalidateCache(Context context, String uid, UrlFactory urlFactory) {
        AvatarImageLoader loader = AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader();
        synchronized (sUrls) {
            Set<String> urls = sUrls.get(urlFactory.getId() + "/" + uid);
            if (urls != null) {
                for (String url : urls) {
                    loader.invalidate(url);
                }
            }
        }
    }
}
