/*
 * Builds the list shown on the language settings screen from the app's supported-language JSON and
 * hands it to the attached list view. getLanguages subscribes an Observable, which assembles the
 * beans on an io thread, to a Subscriber, which drives the view on the main thread. The
 * subscription is kept in the inherited mSubscription. Each JSON key becomes one entry, checked
 * when it equals the current language type. A "default" entry built from LanguageHelper is always
 * placed first.
 */
package com.nd.setting.module.lanuage.presenter;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.base.BasePresenter;
import com.nd.setting.base.IListView;
import com.nd.setting.helper.LanguageHelper;
import com.nd.setting.module.lanuage.model.LanguageBean;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LanguagePresenter extends BasePresenter<IListView<LanguageBean>>{

    public LanguagePresenter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Each call starts a fresh load and replaces whatever subscription mSubscription held before.
     */
    public void getLanguages() {
        mSubscription = getLanguagesObservable().subscribe(getLanguagesSubscriber());
    }

    /**
     * The list is built on Schedulers.io() and results are observed on the Android main thread, so
     * the subscriber can touch the view directly.
     */
    private Observable<List<LanguageBean>> getLanguagesObservable() {
        return Observable
                .create(new Observable.OnSubscribe<List<LanguageBean>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Subscriber<? super List<LanguageBean>> subscriber) {
                        List<LanguageBean> languageBeanList = new ArrayList<>();

                        JSONObject jsonObject = AppFactory.instance().getAppSupportedLanguages();
                        String current = AppFactory.instance().getAppLanguageType();

                        // A null JSON skips the loop, leaving a list that holds only the "default"
                        // entry added below.
                        if (jsonObject != null) {
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                String value = jsonObject.optString(key);

                                // The key becomes the type and its string value the description;
                                // the translation and icon come from LanguageHelper, looked up by
                                // the same key.
                                LanguageBean languageBean = new LanguageBean();
                                languageBean.setType(key);
                                languageBean.setDescription(value);
                                languageBean.setTranslate(LanguageHelper.getInstance().getTranslateStrWithType(key));
                                languageBean.setDrawableId(LanguageHelper.getInstance().getDrawableIdWithType(key));

                                // The empty check keeps a missing current type from checking any
                                // entry; at most one key can match, since JSON keys are unique.
                                if (!TextUtils.isEmpty(current) && current.equals(key)) {
                                    languageBean.setChecked(true);
                                }

                                languageBeanList.add(languageBean);
                            }
                        }

                        // remove type "default" in list,and then add it to top of list
                        LanguageBean temp = null;
                        // Only the first "default" entry is removed. It is dropped rather than
                        // reused, so the top entry always carries LanguageHelper's default texts
                        // and icon. Example: keys "en" and "default" with current "default" give
                        // [default (checked), en].
                        for (LanguageBean bean : languageBeanList) {
                            if ("default".equals(bean.getType())) {
                                temp = bean;
                                break;
                            }
                        }
                        if (temp != null) {
                            languageBeanList.remove(temp);
                        }

                        LanguageBean defaultBean = new LanguageBean();
                        defaultBean.setType("default");
                        defaultBean.setDescription(LanguageHelper.getInstance().getDefaultTypeDes());
                        defaultBean.setTranslate(LanguageHelper.getInstance().getDefaultTypeTranslateStr());
                        defaultBean.setDrawableId(LanguageHelper.getInstance().getDefaultTypeDrawableId());

                        if (!TextUtils.isEmpty(current) && current.equals("default")) {
                            defaultBean.setChecked(true);
                        }

                        // Index 0 puts the default option at the top wherever it appeared in the
                        // JSON.
                        languageBeanList.add(0, defaultBean);

                        // One list emission followed by completion, so the subscriber sees onNext
                        // then onCompleted.
                        subscriber.onNext(languageBeanList);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Each callback checks mView for null, so a result arriving after the view is gone is dropped
     * instead of failing.
     */
    private Observer<? super List<LanguageBean>> getLanguagesSubscriber() {
        return new Subscriber<List<LanguageBean>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // onStart runs at subscription, before the io work begins, so the progress indicator
            // shows while the list builds.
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

            // Errors hide progress here as well, because onCompleted is not called after onError.
            @Override
            public void onError(Throwable ex) {
                if (mView != null) {
                    mView.error(ex);
                    mView.hideProgress();
                }
            }

            @Override
            public void onNext(List<LanguageBean> languageBeanList) {
                if (mView != null) {
                    mView.setList(languageBeanList);
                }
            }
        };
    }
}
