/*
 * Person picker activity. It hosts one people-list page at a time and answers that page's searches
 * from the local people table through PeopleDao, applying the intent's state, columns and include
 * filters. Picks are reported back through onSelectPeople and onRemovePeople, which go to the
 * adapter that shows the selected grid. onPeopleSelectedComplete returns a copy of mSelected, the
 * same list handed to that adapter, as the "result" extra.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.SelectedPeoplesAdapter;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.fragment.AbstractPeopleFragment;
import com.nd.cloud.org.fragment.AllPeopleFragment;
import com.nd.cloud.org.fragment.FavoritesPeopleFragment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选人：全部人员（按拼音首字母）与未分配人员两页。单选时点一人即返回；多选（multiple_choice）时选中的人
 * 列在下方，按完成返回。结果 result 为选中的人员列表。
 * 其他 extras：state 只列该状态的人员，org_people_columns 要取的人员字段，include_org_people_id 只列这些人
 * （逗号分隔的人员id），exclude_org_people_id 这些人不可选。
 */
public class CoOrgPeopleChoiceActivity extends AbstractAppCompatActivity implements AbstractPeopleFragment.OnPeopleSelectedListener {

    /**
     * Shared with SelectedPeoplesAdapter. query uses contains on it to re-mark rows, so matching
     * relies on OrgPeople.equals.
     */
    private final ArrayList<OrgPeople> mSelected = new ArrayList<OrgPeople>();
    private SelectedPeoplesAdapter mSelectedAdapter;
    /**
     * The page now shown. A new one replaces it on each tab change, and it is used to refresh its
     * list after a removal from the grid.
     */
    private AbstractPeopleFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_people_choice);
        // Controls the visibility of both the done button and the selected grid. When false, both
        // are gone.
        boolean multiple = getIntent().getBooleanExtra("multiple_choice", false);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_right).setVisibility(multiple ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPeopleSelectedComplete();
            }
        });
        GridView gvSelected = (GridView) findViewById(R.id.gv_selected);
        gvSelected.setVisibility(multiple ? View.VISIBLE : View.GONE);
        mSelectedAdapter = new SelectedPeoplesAdapter(this, mSelected);
        mSelectedAdapter.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete view carries its person under the R.id.data tag. Clearing the flag,
                // removing the person and refreshing the page's adapter keeps the list's check
                // mark in step with the grid.
                OrgPeople people = (OrgPeople) v.getTag(R.id.data);
                people.setSelect(false);
                onRemovePeople(people);
                if (mFragment != null && mFragment.getMemberAdapter() != null) {
                    mFragment.getMemberAdapter().notifyDataSetChanged();
                }
            }
        });
        gvSelected.setAdapter(mSelectedAdapter);
        ((RadioGroup) findViewById(R.id.rg_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new page instance is built on each change. The undistributed tab shows
                // FavoritesPeopleFragment, and any other tab shows AllPeopleFragment.
                showPage(checkedId == R.id.rb_undistributed ? new FavoritesPeopleFragment() : new AllPeopleFragment());
            }
        });
        showPage(new AllPeopleFragment());
    }

    private void showPage(AbstractPeopleFragment fragment) {
        mFragment = fragment;
        // Replace keeps one page in the container. mFragment is set before the commit, which the
        // fragment manager runs later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_people, (Fragment) fragment).commit();
    }

    @Override
    public void onSelectPeople(OrgPeople people) {
        mSelectedAdapter.addItem(people);
    }

    @Override
    public void onRemovePeople(OrgPeople people) {
        mSelectedAdapter.removeItem(people);
    }

    @Override
    public void onPeopleSelectedComplete() {
        Intent data = new Intent();
        // Copies the selection so the returned list does not change with the adapter's list after
        // finishing.
        data.putExtra("result", new ArrayList<OrgPeople>(mSelected));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public List<OrgPeople> getPeoplesByKeyWord(String keyword) {
        // Keyword search across all departments.
        return query(null, keyword);
    }

    @Override
    public List<OrgPeople> getPeoplesByDepId(long depId) {
        // Lists one department with no keyword filter.
        return query(String.valueOf(depId), null);
    }

    /**
     * 从本地副本按拼音首字母查人员，只留 include_org_people_id 中的人（给出时）。
     */
    private List<OrgPeople> query(String depIds, String keyword) {
        List<OrgPeople> ret = new ArrayList<OrgPeople>();
        try {
            // Before the company id is known this is 0, so only rows stored with ComId 0 can
            // match.
            long comId = CurrentPeopleInfo.getInstance(this).getCompanyId();
            // Sorted by SFirstSpell ascending. A null assignment filter takes both assigned and
            // unassigned people, and a null state leaves out state 2.
            List<OrgPeople> peoples = PeopleDao.queryByDepId(comId, depIds, null, getIntent().getStringExtra("state"),
                    keyword, "SFirstSpell", null, getIntent().getStringArrayExtra("org_people_columns"));
            String include = getIntent().getStringExtra("include_org_people_id");
            // Ids are compared as strings and not trimmed. "12,34" matches persons 12 and 34, but
            // "12, 34" does not match 34.
            List<String> includeIds = TextUtils.isEmpty(include) ? null : Arrays.asList(include.split(","));
            for (OrgPeople people : peoples) {
                if (includeIds == null || includeIds.contains(String.valueOf(people.getPersonId()))) {
                    // Each query builds new row objects, so the selected flag is set again from
                    // mSelected.
                    people.setSelect(mSelected.contains(people));
                    ret.add(people);
                }
            }
        } catch (SQLException e) {
            // The exception can only come from the DAO call before the loop, so an empty list is
            // returned.
            e.printStackTrace();
        }
        return ret;
    }
}
