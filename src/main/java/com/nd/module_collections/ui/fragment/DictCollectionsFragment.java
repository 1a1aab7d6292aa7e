package com.nd.module_collections.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.module_collections.sdk.bean.Favorite;
import com.nd.module_collections.sdk.model.ResultGetFavorites;
import com.nd.module_collections.sdk.operator.FavoriteOperator;
import com.nd.module_collections.ui.adapter.CollectionsDictAdapter;
import com.nd.module_collections.ui.expose.DictCollectionsConstants;
import com.nd.module_collections.ui.expose.DictCollectionsPage;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 词典的收藏（一个来源、一个标签）：按排序分（101）或按收藏时间（102）排列。
 */
public class DictCollectionsFragment extends Fragment implements DictCollectionsPage, DictCollectionsConstants {

    private static final String ARG_SOURCE = "source";
    private static final String ARG_TAGS = "tags";
    private static final int MAX_ITEMS = 500;

    private final CollectionsDictAdapter mAdapter = new CollectionsDictAdapter();
    private int mSortMode = SORT_BY_TIME;
    private Subscription mSubscription;

    public static DictCollectionsFragment newInstance(String source, String[] tags) {
        DictCollectionsFragment fragment = new DictCollectionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE, source);
        args.putStringArray(ARG_TAGS, tags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        reload();
        return recyclerView;
    }

    @Override
    public void changeBySort(int sortMode) {
        mSortMode = sortMode;
        reload();
    }

    @Override
    public void reload() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        final String source = getArguments().getString(ARG_SOURCE);
        String[] tags = getArguments().getStringArray(ARG_TAGS);
        final String tag = tags != null && tags.length > 0 ? tags[0] : null;
        final int sortMode = mSortMode;
        mSubscription = Observable.create(new Observable.OnSubscribe<ResultGetFavorites>() {
            @Override
            public void call(Subscriber<? super ResultGetFavorites> subscriber) {
                try {
                    subscriber.onNext(FavoriteOperator.getFavorites(source, tag,
                            sortMode == SORT_BY_SCORE ? "score" : null, 0, MAX_ITEMS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultGetFavorites>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(ResultGetFavorites result) {
                List<Favorite> items = result == null ? null : result.getItems();
                mAdapter.setSortMode(sortMode);
                mAdapter.setFavorites(items);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
