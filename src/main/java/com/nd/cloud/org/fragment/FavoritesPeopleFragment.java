/*
 * Shows a selectable list of people and reports each tap to the selection listener inherited from
 * AbstractPeopleFragment. onCreateView inflates the layout and finds the list, then initComponent
 * wires the click handler and starts QueryUndistributedPeople through ThreadUtil.runBackground.
 * That query asks the listener for the people of department id 0. Back on the main thread, it
 * builds the adapter and attaches it, so getMemberAdapter returns null until the first load
 * finishes.
 */
package com.nd.cloud.org.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.adapter.FavoritesPeopleAdapter;
import com.nd.cloud.org.adapter.PeopleViewHolder;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloudoffice.cloudorg_sdk.R;

import java.util.List;

public class FavoritesPeopleFragment extends AbstractPeopleFragment {

    private ListView mLvFavoritesPeople;
    private FavoritesPeopleAdapter mAdapter;
    private List<OrgPeople> mListDataSource;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.co_org_fragment_people_favorites, null);
        // findComponent must run before initComponent, which uses the list view that findComponent
        // stores.
        findComponent(root);
        initComponent();
        return root;
    }

    void findComponent(View root){
        mLvFavoritesPeople = (ListView) root.findViewById(R.id.lv_favoritesPeople);
    }

    void initComponent(){
        mLvFavoritesPeople.setOnItemClickListener(mOnItemClickListener);
        ThreadUtil.runBackground(new QueryUndistributedPeople());
    }

    @Override
    public BaseAdapter getMemberAdapter() {
        return mAdapter;
    }

    /**
     * Relies on the adapter having stored the OrgPeople under R.id.data and the PeopleViewHolder
     * under R.id.holder on each row view. The person's own selected flag is flipped, mirrored into
     * the checkbox, then reported as an add or a removal.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrgPeople people = (OrgPeople) view.getTag(R.id.data);
            people.setSelect(!people.isSelect());
            PeopleViewHolder holder = (PeopleViewHolder) view.getTag(R.id.holder);
            boolean select = people.isSelect();
            holder.checked.setChecked(select);
            if (select) {
                getOnPeopleSelectedListener().onSelectPeople(people);
            } else {
                getOnPeopleSelectedListener().onRemovePeople(people);
            }
            // In single-choice mode every click reports its add or removal and then completion at
            // once.
            if (!isMultiChoice()) {
                getOnPeopleSelectedListener().onPeopleSelectedComplete();
            }
        }
    };

    class QueryUndistributedPeople implements Runnable {
        @Override
        public void run() {
            try {
                final List<OrgPeople> ret = getOnPeopleSelectedListener().getPeoplesByDepId(0L);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result when the fragment is no longer attached, since the
                        // adapter needs the activity as its context.
                        if (getActivity() != null) {
                            mListDataSource = ret;
                            mAdapter = new FavoritesPeopleAdapter(getActivity(), ret, isMultiChoice());
                            mLvFavoritesPeople.setAdapter(mAdapter);
                        }
                    }
                });
            } catch (Exception t) {
                // If the listener call throws, only a toast is shown and the list is left without
                // an adapter.
                GlobalToast.showToast(getActivity(), t.getMessage(), Toast.LENGTH_SHORT);
                t.printStackTrace();
            }
        }
    }

}
