/*
 * Base for picker people lists: it reads the picker options from the host Activity's intent and
 * casts the host to the listener for data and callbacks; subclasses supply the adapter.
 */
package com.nd.cloud.org.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.nd.cloud.org.entity.OrgPeople;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选人页中的人员列表。所在的 Activity 实现 OnPeopleSelectedListener，提供人员并接收选择；
 * 它的 intent 给出是否多选（multiple_choice）与不可选的人员（exclude_org_people_id，逗号分隔）。
 */
public abstract class AbstractPeopleFragment extends Fragment {

    public interface OnPeopleSelectedListener {
        void onSelectPeople(OrgPeople people);

        void onRemovePeople(OrgPeople people);

        /**
         * 选择完成
         */
        void onPeopleSelectedComplete();

        /**
         * @param keyword null 为全部
         */
        List<OrgPeople> getPeoplesByKeyWord(String keyword);

        List<OrgPeople> getPeoplesByDepId(long depId);
    }

    public OnPeopleSelectedListener getOnPeopleSelectedListener() {
        // Throws ClassCastException if the host lacks the interface; gives null when detached.
        return (OnPeopleSelectedListener) getActivity();
    }

    public boolean isMultiChoice() {
        return getActivity() != null && getActivity().getIntent().getBooleanExtra("multiple_choice", false);
    }

    public List<String> getExcludePeopleIds() {
        String ids = getActivity() == null ? null : getActivity().getIntent().getStringExtra("exclude_org_people_id");
        // An absent or empty extra gives an empty ArrayList; otherwise Arrays.asList gives a
        // fixed-size list, so callers must not add or remove. E.g. "3,5" gives ["3","5"].
        return TextUtils.isEmpty(ids) ? new ArrayList<String>() : Arrays.asList(ids.split(","));
    }

    public abstract BaseAdapter getMemberAdapter();
}
