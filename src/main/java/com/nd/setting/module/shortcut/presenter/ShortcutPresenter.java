/*
 * Loads the current user's shortcut items for the view as one flat list. The fetch runs on an IO
 * thread and results arrive on the main thread. Each callback checks mView, because the view may
 * already be detached when a result arrives.
 */
package com.nd.setting.module.shortcut.presenter;

import com.nd.setting.base.BasePresenter;
import com.nd.setting.base.IListView;
import com.nd.setting.helper.GlobalHelper;
import com.nd.setting.models.bean.SettingCategory;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.models.bean.ShortcutInfo;
import com.nd.setting.models.services.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortcutPresenter extends BasePresenter<IListView<SettingCategoryItem>> {

	public void reload(final boolean ignoreCache) {
		// The subscription is kept in the base class field mSubscription.
		mSubscription = getObservable(ignoreCache).subscribe(getSubscriber());
	}

	private Observable<List<SettingCategoryItem>> getObservable(final boolean ignoreCache) {
		return Observable.create(new Observable.OnSubscribe<List<SettingCategoryItem>>() {
			@Override
			public void call(final Subscriber<? super List<SettingCategoryItem>> subscriber) {
				try {
					// Fetches the "default" shortcut set for the current uid; ignoreCache is
					// passed straight to the service.
					ShortcutInfo shortcutInfo = ServiceFactory.INSTANCE.getShortcutService().fetchShortcutInfo(GlobalHelper.INSTANCE.getUid(), "default", ignoreCache);
					ArrayList<SettingCategoryItem> list = null;
					// A null ShortcutInfo emits a null list; otherwise the items of all categories
					// are joined in category order, e.g. categories of 2 and 3 items give one list
					// of 5.
					if (shortcutInfo != null) {
						list = new ArrayList<>();
						for(SettingCategory category: shortcutInfo.getCategories()) {
							list.addAll(category.getItems());
						}
					}
					subscriber.onNext(list);
					subscriber.onCompleted();
				} catch (Exception e) {
					// Any exception in the fetch or the flattening goes to onError instead of
					// onNext.
					subscriber.onError(e);
					e.printStackTrace();
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	private Observer<? super List<SettingCategoryItem>> getSubscriber() {
		return new Subscriber<List<SettingCategoryItem>>() {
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
					mView.error(e);
					// Progress is hidden here too, because onCompleted does not run after onError.
					mView.hideProgress();
				}
			}

			@Override
			public void onNext(List<SettingCategoryItem> o) {
				if (mView != null) {
					mView.setList(o);
				}
			}
		};
	}
}
