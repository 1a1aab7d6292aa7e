/*
 * Builds group level labels, each an icon span with an optional level name. The label stream
 * follows both the level feature toggle and level changes of one group. A single instance, created
 * eagerly, registers with the local group list and the level function and pushes their events into
 * two subjects. getGroupLevelText combines those subjects with the config flag and the local
 * group, loads each level's icon into a span, and delivers labels on the main thread.
 */
package com.nd.module_im.group.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.nd.module_im.appFactoryComponent.IMComConfig;
import com.nd.module_im.common.widget.DrawableSpan;
import com.nd.sdp.im.common.utils.graphic.BitmapUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupChangeObserverAdapter;
import nd.sdp.android.im.sdk.group.GroupManager;
import nd.sdp.android.im.sdk.group.level.IGroupLevelFunctionListener;
import nd.sdp.android.im.sdk.group.level.db.GroupLevelInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 群等级管理类
 */
public final class GroupLevelManager extends GroupChangeObserverAdapter implements IGroupLevelFunctionListener {
    /**
     * Created during class initialisation, so the constructor's registrations happen when the
     * class is first used.
     */
    private static GroupLevelManager instance = new GroupLevelManager();

    /**
     * Hot subjects, so events that arrive while nobody is subscribed are lost. That is why the
     * label stream also reads the local group directly.
     */
    private PublishSubject<Group> groupChangedSubject = PublishSubject.create();
    private PublishSubject<Boolean> levelChangedSubject = PublishSubject.create();

    private GroupLevelManager() {
        _IMManager.instance.getMyGroups().addGroupChangedObserver(this);
        GroupManager.getInstance().getLevelFunction().addFunctionChangedListener(this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static GroupLevelManager getInstance() {
        return instance;
    }

    @Override
    public void onGroupLevelChanged(Group group) {
        groupChangedSubject.onNext(group);
    }

    @Override
    public void onLevelFunctionChanged(boolean enable) {
        levelChangedSubject.onNext(enable);
    }

    /**
     * 获取群等级标签
     *
     * @param context    获取Drawable的Context
     * @param gid        群ID
     * @param width      图标左侧的偏移量
     * @param height     设置的高度
     * @param isShowName 是否需要显示群等级名称
     * @return 群等级标签
     */
    public Observable<CharSequence> getGroupLevelText(final Context context, final String gid, final int width, final int height, final boolean isShowName) {
        // The leading empty string gives subscribers a value at once, before the config and the
        // level info arrive. The config flag comes first, then every later toggle, and each flag
        // maps to either an empty label or a live label stream. switchMap cancels an earlier
        // inner stream when a new flag arrives. Work runs on io threads and results are delivered
        // on the main thread.
        return Observable.merge(Observable.just(""), Observable.merge(
                IMComConfig.isUseGroupLevelFunction(),  // 获取是否启用了群等级功能
                levelChangedSubject.asObservable()      // 订阅是否启用群等级功能更新事件
        ).switchMap(new Func1<Boolean, Observable<CharSequence>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public Observable<CharSequence> call(Boolean aBoolean) {
                // A disabled feature yields an empty label, and switchMap drops any earlier live
                // label stream at the same moment.
                if (!aBoolean) { // 关闭群等级功能
                    return Observable.just("");
                } else {
                    // 拉取本地群，并订阅群变更事件
                    return Observable.merge(
                            Observable.create(new Observable.OnSubscribe<Group>() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public void call(Subscriber<? super Group> subscriber) {
                                    // Reads the group from local storage once per subscription,
                                    // which gives the current level before any change event
                                    // arrives. gid must parse as a long.
                                    Group group = _IMManager.instance.getMyGroups().getLocalGroupByGid(Long.parseLong(gid));
                                    subscriber.onNext(group);
                                    subscriber.onCompleted();
                                }
                            }),
                            groupChangedSubject.asObservable()
                                    .filter(new Func1<Group, Boolean>() {
                                        {
                                            if (Boolean.FALSE) {
                                                System.out.println(Hack.class);
                                            }
                                        }

                                        public Boolean isSameGroup(Group group) {
                                            // Change events for other groups, and null groups, are
                                            // filtered out by comparing numeric ids.
                                            if (group != null && group.getGid() == Long.parseLong(gid)) {
                                                return true;
                                            }
                                            return false;
                                        }

                                        @Override
                                        public Boolean call(Group group) {
                                            return isSameGroup(group);
                                        }
                                    }))
                            .flatMap(new Func1<Group, Observable<GroupLevelInfo>>() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public Observable<GroupLevelInfo> call(Group group) {
                                    // Each group, whether from the local read or from a change
                                    // event, becomes its own level info stream, and flatMap keeps
                                    // all of them running.
                                    return group.getCurrentLevelInfo();
                                }
                            }).observeOn(Schedulers.io())
                            .map(new Func1<GroupLevelInfo, CharSequence>() {
                                {
                                    if (Boolean.FALSE) {
                                        System.out.println(Hack.class);
                                    }
                                }

                                @Override
                                public CharSequence call(GroupLevelInfo groupLevelInfo) {
                                    // This map runs on an io thread because loadImageSync blocks
                                    // while the icon loads.
                                    return toLevelSpan(groupLevelInfo);
                                }

                                public CharSequence toLevelSpan(GroupLevelInfo groupLevelInfo) {
                                    try {
                                        final String iconUrl = groupLevelInfo.getIconUrl();//图标地址

                                        //加载显示参数
                                        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                                                .cacheInMemory(true)//设置下载的图片是否缓存到内存中
                                                .cacheOnDisk(true)  //设置下载的图片是否缓存到SD卡
                                                .bitmapConfig(Bitmap.Config.RGB_565)
                                                .build();
                                        //加载图片：先加载缓存，如果没有缓存则网络获取
                                        Bitmap b = ImageLoader.getInstance().loadImageSync(iconUrl, options);
                                        // A null bitmap gets one more synchronous attempt before
                                        // it is scaled.
                                        if (b == null) {
                                            b = ImageLoader.getInstance().loadImageSync(iconUrl, options);//再次尝试加载
                                        }
                                        // The icon is scaled to the requested height; width serves
                                        // only as the left offset below.
                                        b = BitmapUtils.zoomByHeight(b, height);//调整图片高度

                                        //设置Drawable
                                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), b);
                                        // Bounds start at width, so width 8 with an icon 40 wide
                                        // and 20 high gives left 8, right 48 and bottom 20,
                                        // leaving a gap before the icon.
                                        drawable.setBounds(width, 0, width + drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                                        //添加标签
                                        SpannableStringBuilder spanStr = new SpannableStringBuilder("#");
                                        if (isShowName) { //显示群等级名称
                                            spanStr.append(" ").append(groupLevelInfo.getLevelName());
                                        }
                                        spanStr.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                        return spanStr;
                                    } catch (Exception e) {
                                        return "";
                                    }
                                }
                            });
                }

            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()));
    }
}
