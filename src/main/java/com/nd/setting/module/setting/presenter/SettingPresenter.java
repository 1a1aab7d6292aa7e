/*
 * Loads a settings page on an IO thread, flattens it into one list of header and item rows, and
 * delivers the list to the view on the main thread. The root page emits two lists the first time
 * this presenter loads it, while later loads emit one. If the IO scheduler rejects the task with
 * RejectedExecutionException, the load is retried through a RequestCommand with its own callbacks.
 * buildSettingItems marks the first and last item of each category, inserts a category header
 * before those items, and drops password and account-security entries for guest or third-party
 * logins. It also applies one shared left-icon flag to every row.
 */
package com.nd.setting.module.setting.presenter;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.base.BasePresenter;
import com.nd.setting.base.IListView;
import com.nd.setting.helper.GlobalHelper;
import com.nd.setting.helper.SettingPageHelper;
import com.nd.setting.models.bean.SettingCategory;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.models.bean.SettingPage;
import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nd.smartcan.frame.command.RequestCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<IListView<SettingItem>> {

    /**
     * Set on the first root-page load, so only that first load emits the extra early list; it is
     * never reset.
     */
    private boolean mHasLoadedCache;

    public SettingPresenter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void getPageSettings(SettingPageIdentifier identifier) {
        // 根页面需要先显示缓存。
        Observable<List<SettingItem>> observable = getSettingsObservable(identifier);
        Observer<? super List<SettingItem>> subscriber = getSettingsSubscriber(identifier);
        // Each call builds a new observable and subscriber and stores the subscription in the
        // inherited field.
        mSubscription = observable.subscribe(subscriber);
    }

    private Observable<List<SettingItem>> getSettingsObservable(final SettingPageIdentifier identifier) {
        return Observable
                .create(new Observable.OnSubscribe<List<SettingItem>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super List<SettingItem>> subscriber) {
                        try {
                            // On the first root load the list from the two-argument getSettingPage
                            // call is emitted first, then the list from the plain call, so the
                            // view receives two setList calls.
                            if (identifier.isRootPage() && !mHasLoadedCache) {
                                mHasLoadedCache = true;
                                subscriber.onNext(buildSettingItems(SettingPageHelper.INSTANCE.getSettingPage(identifier, true)));
                                subscriber.onNext(buildSettingItems(SettingPageHelper.INSTANCE.getSettingPage(identifier)));
                            } else {
                                subscriber.onNext(buildSettingItems(SettingPageHelper.INSTANCE.getSettingPage(identifier)));
                            }

                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                            e.printStackTrace();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observer<? super List<SettingItem>> getSettingsSubscriber(final SettingPageIdentifier identifier) {
        return new Subscriber<List<SettingItem>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showProgress(null);
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Only a rejected executor triggers the fallback load. Any other error hides
                    // the progress and is passed to the view as-is.
                    if (e != null && e instanceof RejectedExecutionException) {
                        getPageSettingsWithBakMethod(identifier);
                    } else {
                        mView.hideProgress();
                        mView.error(e);
                    }
                }
            }

            @Override
            public void onNext(List<SettingItem> settingItems) {
                if (mView != null) {
                    mView.setList(settingItems);
                    mView.hideProgress();
                }
            }
        };
    }

    /**
     * Fallback path that shows progress again and loads the same page through RequestCommand.post.
     * Its callbacks hide the progress, then set the list or report the error, checking the view
     * each time.
     */
    private void getPageSettingsWithBakMethod(final SettingPageIdentifier identifier) {
        if (mView != null) {
            mView.showProgress(null);
            RequestCommand<List<SettingItem>> command = new RequestCommand<List<SettingItem>>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public List<SettingItem> execute() throws Exception {
                    // Only the plain getSettingPage call is used here, so the fallback never emits
                    // the early root list.
                    return buildSettingItems(SettingPageHelper.INSTANCE.getSettingPage(identifier));
                }
            };
            command.post(new CommandCallback<List<SettingItem>>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onSuccess(List<SettingItem> result) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.setList(result);
                    }
                }

                @Override
                public void onFail(Exception ex) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.error(ex);
                    }
                }
            });
        }
    }

    /**
     * Returns null, not an empty list, when the page or its categories are null. Rows of type 2
     * wrap items and rows of type 1 wrap category headers.
     */
    private List<SettingItem> buildSettingItems(SettingPage settingPage) {
        List<SettingItem> settingItems = null;

        if (settingPage != null && settingPage.getCategories() != null) {
            settingItems = new ArrayList<>();
            List<SettingCategory> categories = settingPage.getCategories();
            boolean hasLeftIcon = false;
            // 把页面中的列表结构转换为单列表
            // 差的就只是item的top和bottom的规则了，即父节点有一个title，子节点之间需要有分割线
            for (SettingCategory category : categories) {
                // A category with no items, or whose items are all removed, leaves no rows and no
                // header.
                if (category.getItems() == null) {
                    continue;
                }
                int categoryItemCount = category.getItems().size();
                int index = 0;
                for (SettingCategoryItem item : category.getItems()) {
                    // Removed items lower categoryItemCount, while index counts only kept items,
                    // so last-item marking is based on the kept count.
                    if (isRemoveSpecialItem(item)) {
                        categoryItemCount--;
                        continue;
                    }
                    SettingItem si = new SettingItem(2, item);

                    // 设置这个菜单的位置布局(上、下、底部分割线)
                    if (index == 0) {
                        si.setFirstItem(true);
                    }

                    if (index == categoryItemCount - 1) {
                        si.setLastItem(true);
                    }

                    settingItems.add(si);

                    if (!TextUtils.isEmpty(item.getIconUrl())) {
                        hasLeftIcon = true;
                    }
                    index++;
                }

                // The header goes right before this category's items. If the list held 4 rows and
                // 3 items were just added, size is 7 and the header is inserted at 7 - 3 = 4.
                if (category.getItems() != null && categoryItemCount > 0) {
                    int lastIndex = settingItems.size() - categoryItemCount;
                    int size = settingItems.size();
                    if (size >= categoryItemCount) {
                        lastIndex = size - categoryItemCount;
                    }

                    settingItems.add(lastIndex, new SettingItem(1, category));
                }
            }

            // 统一设置是否有icon
            for (SettingItem settingItem : settingItems) {
                settingItem.setShowLeftIcon(hasLeftIcon);
            }
        }

        return settingItems;
    }

    /**
     * runtime remove the specified items
     */
    private boolean isRemoveSpecialItem(SettingCategoryItem settingCategoryItem) {
        boolean isRemove = false;

        // getTarget() must not be null here: a String switch on null throws NullPointerException,
        // which the load reports through onError. Other targets are never removed.
        if (settingCategoryItem != null) {
            switch (settingCategoryItem.getTarget()) {
                case "cmp://com.nd.sdp.uc_component/modify_password":
                    // 游客模式 || 第三方登录， 不显示修改密码
                    isRemove = GlobalHelper.INSTANCE.isGuest() || GlobalHelper.INSTANCE.is3rdLogin();
                    break;
                case "cmp://com.nd.sdp.uc_component/account_security":
                    // 游客模式 || 第三方登录， 不显示账号安全
                    isRemove = GlobalHelper.INSTANCE.isGuest() || GlobalHelper.INSTANCE.is3rdLogin();
                    break;
            }
        }

        return isRemove;
    }
}
