/*
 * Shows the company's department tree as a list and returns the one department the user picks.
 * onCreate reads the excluded department and the preselected id from the intent, wires the list
 * and the back button, then runs QueryOrganizationTree on a background thread. That task fetches
 * the tree, optionally places it under the top-level department, and posts UpdateOrganizationTree
 * to the main thread, which builds the DepartmentAdapter around mViewGetter. Tapping a row toggles
 * that department's hide flag and redraws the list. Tapping the row's checkbox returns the
 * department under "result" with RESULT_OK and finishes; request failures and exceptions end in a
 * toast.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.adapter.tree.TreeAdapter;
import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.adapter.DepartmentAdapter;
import com.nd.cloud.org.adapter.DepartmentViewHolder;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.business.OrgLogic;
import com.nd.cloud.org.entity.AbstractOrg;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloudoffice.cloudorg_sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织机构 -   单选部门界面
 */
public class CoOrgDepartmentChoiceActivity extends AbstractAppCompatActivity {

    /**
     * Intent key for the id of the department whose checkbox starts checked; when it is absent,
     * mCheckDepId becomes -1 and no row is checked.
     */
    public static final String KEY_CHECK_DEPARTMENT_ID = "checkDepartmentId";
    private View mBtnLeft;

    /**
     * 父级菜单栏，作为子菜单的左边距
     */
    private int mLvlMargin;

    private ListView mLvOrgList;

    private DepartmentAdapter mAdapter;

    /**
     * Department whose checkbox is disabled so it cannot be returned, read from the
     * "org_department" extra; it may be null, and then every checkbox stays enabled.
     */
    private OrgDepartment mExcludeDepartment;

    /**
     * Preselected department id, or -1 when the caller passed none; getView compares it with each
     * row's id.
     */
    private long mCheckDepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_department_choice);

        // initData must run first so the margin and extras are set before rows are drawn, and
        // findComponent must run before initComponent, which uses the found views.
        initData();
        findComponent();
        initComponent();
    }

    void initData(){
        // Base indentation unit in pixels; getView multiplies it by the row's level.
        mLvlMargin = (int) getResources().getDimension(R.dimen.co_size_activity_horizontal_margin);
        mExcludeDepartment = (OrgDepartment) getIntent().getSerializableExtra("org_department");
        mCheckDepId = getIntent().getLongExtra(KEY_CHECK_DEPARTMENT_ID, -1);
    }
    void findComponent() {
        mBtnLeft = findViewById(R.id.btn_left);
        mLvOrgList = (ListView) findViewById(R.id.lv_org);
    }

    void initComponent() {
        mLvOrgList.setOnItemClickListener(mOnOrgItemClickListener);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        QueryOrganizationTree query = new QueryOrganizationTree();
        ThreadUtil.runBackground(query);
    }

    /**
     * Matches by department name only, so two departments with the same name count as the same;
     * returns false when either argument is null.
     */
    boolean sameDepartment(OrgDepartment dep1, OrgDepartment dep2){
        return dep1 != null && dep2 != null &&
                dep1.getDepName().equals(dep2.getDepName());
    }

    private AdapterView.OnItemClickListener mOnOrgItemClickListener  = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tag under R.id.data is the department set by getView, so a tapped row maps
            // straight to its bean; any other tag type is ignored.
            AbstractOrg org = (AbstractOrg) view.getTag(R.id.data);
            if (org instanceof OrgDepartment) {
                OrgDepartment department = (OrgDepartment) org;
                // Only the hide flag changes here; notifyDataSetChanged makes the adapter rebuild
                // the visible rows from the updated tree.
                department.toggleHide();
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private TreeAdapter.TreeAdapterViewGetter mViewGetter = new TreeAdapter.TreeAdapterViewGetter() {

        @Override
        public View getView(TreeAdapter adapter, int position, View convertView, ViewGroup parent) {
            OrgDepartment bean = (OrgDepartment) adapter.getItem(position);
            int lvl = bean.level();

            DepartmentViewHolder holder;
            View view;

            // A new row is inflated with a white background and a 48dp minimum height, and gets
            // mClickListener on its checkbox once; recycled rows keep both and reuse the holder
            // stored under R.id.holder.
            if (convertView == null) {//新建
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.co_org_item_people_department, null);
                view.setBackgroundColor(Color.WHITE);
                //最小高度 48dp
                view.setMinimumHeight(OrgUtil.dp2px(getApplicationContext(), 48));

                holder = new DepartmentViewHolder();

                holder.name = (CheckedTextView) view.findViewById(R.id.tv_name);
                holder.checked = (CheckedTextView) view.findViewById(R.id.cb_checked);
                view.setTag(R.id.holder, holder);

                holder.checked.setOnClickListener(mClickListener);
            } else {
                holder = (DepartmentViewHolder) convertView.getTag(R.id.holder);
                view = convertView;
            }

            view.setTag(R.id.data, bean);
            // Indentation: a root (FDepCode 0) gets half the margin, others margin × (level + 1).
            // With a 16px margin, a root is padded 8px and a level-2 row 48px.
            if (bean.getFDepCode() == 0) {//根节点
                view.setPadding(mLvlMargin / 2, 0, 0, 0);
            } else {
                view.setPadding(mLvlMargin * (lvl + 1), 0, 0, 0);
            }
            holder.name.setText(bean.getDepName());
            // The name is shown checked while the department is not hidden, so its checked state
            // tracks the hide flag toggled on row taps.
            holder.name.setChecked(!bean.hide);

            // The checkbox carries its own department tag because mClickListener receives the
            // checkbox, not the row.
            holder.checked.setTag(R.id.data, bean);
            // Disabling the excluded department's checkbox is what stops it from being picked,
            // since mClickListener returns early on disabled views.
            holder.checked.setEnabled(!sameDepartment(bean, mExcludeDepartment));

            // Checked only when a preselected id was given and equals this row's id; recycled rows
            // are reset here so old checks do not carry over.
            holder.checked.setChecked(-1 != mCheckDepId && mCheckDepId == bean.getDepId());
            return view;
        }
    };

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on the disabled checkbox of the excluded department are ignored.
            if(!v.isEnabled()){
                return;
            }
            OrgDepartment department = (OrgDepartment) v.getTag(R.id.data);
            Intent intent = new Intent();
            intent.putExtra("result", department);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    class UpdateOrganizationTree implements Runnable {
        private TreeList mDepartments;

        private UpdateOrganizationTree(TreeList treeList) {
            mDepartments = treeList;
        }

        @Override
        public void run() {
            // Optional "enable_department_ids" extra; when it is non-empty, the ids are widened by
            // OrgLogic.queryChildDepartmentIds for the current company, otherwise null is passed
            // to the adapter.
            long[] enableDepartmentIds = getIntent().getLongArrayExtra("enable_department_ids");
            List<Long> enableDepIds = null;
            if (enableDepartmentIds != null && enableDepartmentIds.length > 0) {
                enableDepIds = new ArrayList<>();
                for (long depId : enableDepartmentIds) {
                    enableDepIds.add(depId);
                }
                enableDepIds = OrgLogic.queryChildDepartmentIds(CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), enableDepIds);
            }
            // mAdapter is assigned only here, so it stays null until the tree has loaded; no rows
            // exist before then, so the item click listener cannot run earlier.
            mAdapter = new DepartmentAdapter(mDepartments, enableDepIds, mViewGetter);
            mLvOrgList.setAdapter(mAdapter);
        }
    }

    /**
     * Runs off the main thread and makes the network call; a response code of 1 is the success
     * case.
     */
    class QueryOrganizationTree implements Runnable {

        @Override
        public void run() {
            try {
                ReqOrganizationTree resp = OrgBiz.WGetOrganizationTree(CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), null, 0L);
                if (resp.getCode() == 1) {
                    TreeList departments = OrgLogic.convertToTree(resp.getData());
                    // With "display_top_department", the response's root department is unhidden
                    // and becomes the single top node, with the converted list added as its
                    // children.
                    if (getIntent().getBooleanExtra("display_top_department", false)) {
                        TreeList treeList = new TreeList();

                        OrgDepartment organizationTree = resp.getData();
                        organizationTree.hide(false);
                        treeList.add(organizationTree);
                        organizationTree.addChildren(departments);

                        departments = treeList;
                    }
                    // Adapter creation and setAdapter are posted to the main thread because they
                    // touch the ListView.
                    ThreadUtil.runOnMainThread(new UpdateOrganizationTree(departments));
                } else {
                    GlobalToast.showToast(getApplicationContext(), resp.getErrorMessage(), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                e.printStackTrace();
                GlobalToast.showToast(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        }

    }
}
