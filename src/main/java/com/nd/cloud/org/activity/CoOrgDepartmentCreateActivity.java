/*
 * Collects a new department's name, parent, leader and members, then saves it. The parent comes
 * from the "org_department" extra and can be changed through CoOrgDepartmentChoiceActivity; the
 * leader and members are picked through CoOrgPeopleChoiceActivity. Each picker is started with its
 * own request code, and onActivityResult writes the returned values into mCurrentOrgDepartment and
 * the grid adapters. save() copies the parent, the typed name and the reordered member list into
 * that department and runs SaveDepartment in the background.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.DepartmentMembersAdapter;
import com.nd.cloud.org.adapter.MembersWithAddOrChangeAdapter;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.runnable.SaveDepartment;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.DragGridView;

import java.util.ArrayList;

/**
 * 组织机构 - 部门创建
 */
public class CoOrgDepartmentCreateActivity extends AbstractAppCompatActivity{

    /**
     * Request codes that let onActivityResult tell which picker has returned.
     */
    private static final int REQ_CODE_ADD_PRINCIPAL = 1;
    private static final int REQ_CODE_EDIT_PARENT_DEPARTMENT = 2;
    private static final int REQ_CODE_EDIT_DEPARTMENT_NAME = 3;
    private static final int REQ_CODE_EDIT_MEMBERS = 4;

    private ImageView mIbLeftBtn;
    private Button mBtnRight;

    private EditText mEtDepartmentName;
    private TextView mTvParentDepartment;

    /**
     * 部门负责人  gridView
     */
    private GridView mGvPrincipal;
    private MembersWithAddOrChangeAdapter mPrincipalAdapter;

    /**
     * Member grid whose items can be dragged; the member adapter is its drag listener.
     */
    private DragGridView mGvMembers;
    private DepartmentMembersAdapter mMemberAdapter;

    /**
     * Parent department: set from the intent, replaced by the choice picker's result, and copied
     * into the new department by save().
     */
    private OrgDepartment mParentOrgDepartment;
    /**
     * Department being built; listeners fill in the leader and parent as results arrive, and
     * save() completes it.
     */
    private OrgDepartment mCurrentOrgDepartment = new OrgDepartment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_department_create);

        initData();
        findComponent();
        initComponent();
    }

    void initData(){
        mParentOrgDepartment = (OrgDepartment) getIntent().getSerializableExtra("org_department");
    }

    void findComponent(){
        mIbLeftBtn = (ImageButton) findViewById(R.id.btn_left);
        mBtnRight = (Button) findViewById(R.id.btn_right);
        mEtDepartmentName = (EditText) findViewById(R.id.et_department_name);
        mTvParentDepartment = (TextView) findViewById(R.id.tv_parent_department);
        mGvPrincipal = (GridView) findViewById(R.id.gv_principal);
        mGvMembers = (DragGridView) findViewById(R.id.gv_members);
    }

    void initComponent(){
        mIbLeftBtn.setOnClickListener(mOnClickListener);
        mBtnRight.setOnClickListener(mOnClickListener);

        mTvParentDepartment.setOnClickListener(mOnClickListener);
        ((View)mTvParentDepartment.getParent()).setOnClickListener(mOnClickListener);

        // The parent label is filled only when the caller passed a parent department.
        if(mParentOrgDepartment != null){
            mTvParentDepartment.setText(mParentOrgDepartment.getDepName());
        }
        // The leader grid starts from an empty list; every leader change replaces the adapter
        // instead of updating it, so the delete listener must be set again each time.
        mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), new ArrayList<>());
        mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
        mGvPrincipal.setAdapter(mPrincipalAdapter);
        mGvPrincipal.setOnItemClickListener(mPrincipalClickListener);

        mMemberAdapter = new DepartmentMembersAdapter(this, new ArrayList<>());
        mMemberAdapter.setDeleteClickListener(mMembersDeleteClickListener);

        mGvMembers.setAdapter(mMemberAdapter);
        mGvMembers.setOnItemClickListener(mDepartmentMemberClickListener);
        // The same adapter serves as the grid's data source and its drag listener, so reordering
        // by drag changes the list that save() later reads.
        mGvMembers.setOnDragListener(mMemberAdapter);
    }

    private AdapterView.OnItemClickListener mPrincipalClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrgPeople bean = (OrgPeople) view.getTag(R.id.data);

            // Only the adapter's virtual item opens the leader picker; taps on an already chosen
            // leader do nothing here.
            if(mPrincipalAdapter.isVirtualItem(bean)){
                Intent intent = new Intent(getApplication(), CoOrgPeopleChoiceActivity.class);
                startActivityForResult(intent, REQ_CODE_ADD_PRINCIPAL);
            }
        }
    };

    private AdapterView.OnItemClickListener mDepartmentMemberClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OrgPeople bean =(OrgPeople) view.getTag(R.id.data);

            if(mMemberAdapter.isAddItem(bean)){
                Intent intent = new Intent(getApplication(), CoOrgPeopleChoiceActivity.class);
                // The member picker allows multiple selection and is passed "state" as the string
                // "1".
                intent.putExtra("multiple_choice", true);
                intent.putExtra("state", String.valueOf(1));
                startActivityForResult(intent, REQ_CODE_EDIT_MEMBERS);
            } else if(mMemberAdapter.isDeleteItem(bean)){
                mMemberAdapter.displayDelete(true);
            }
        }
    };

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch compares the clicked view with a field and with its parent, so tapping
            // the surrounding row behaves like tapping the label; the left button leaves without
            // saving.
            if(v == mEtDepartmentName || v == mEtDepartmentName.getParent()){
                Intent intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
                intent.putExtra("title", getString(R.string.co_org_title_department));
                intent.putExtra("inputHint", getString(R.string.co_org_hint_department));
                startActivityForResult(intent, REQ_CODE_EDIT_DEPARTMENT_NAME);
            } else if(v == mTvParentDepartment || v == mTvParentDepartment.getParent()){
                Intent intent = new Intent(getApplication(), CoOrgDepartmentChoiceActivity.class);
                intent.putExtra("display_top_department", true);
                if(null != mParentOrgDepartment){
                    // Passes the current parent's id so the picker shows it as checked.
                    intent.putExtra(CoOrgDepartmentChoiceActivity.KEY_CHECK_DEPARTMENT_ID, mParentOrgDepartment.getDepId());
                }
                startActivityForResult(intent, REQ_CODE_EDIT_PARENT_DEPARTMENT);
            } else if(v == mIbLeftBtn){
                finish();
            } else if(v == mBtnRight){
                save();
            }
        }
    };

    private View.OnClickListener mPrincipalDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removing the leader resets it to id 0 and a null name, then rebuilds the grid from a
            // null list.
            mCurrentOrgDepartment.setLDepLeader(0L);
            mCurrentOrgDepartment.setLDepLeaderName(null);

            mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), null);
            mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
            mGvPrincipal.setAdapter(mPrincipalAdapter);
        }
    };

    private View.OnClickListener mMembersDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrgPeople bean = (OrgPeople) v.getTag(R.id.data);

            mMemberAdapter.removeItem(bean);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the branches below expect data to be
        // present.
        if(RESULT_OK != resultCode){
            return;
        }
        if(requestCode == REQ_CODE_ADD_PRINCIPAL){
            ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data.getSerializableExtra("result");
            mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), result);
            mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
            mGvPrincipal.setAdapter(mPrincipalAdapter);

            //用第一个选择的
            if(result.size() > 0){
                mCurrentOrgDepartment.setLDepLeaderName(result.get(0).getSPersonName());
                mCurrentOrgDepartment.setLDepLeader(result.get(0).getPersonId());
            }

        } else if(requestCode == REQ_CODE_EDIT_PARENT_DEPARTMENT){
            OrgDepartment orgDepartment = (OrgDepartment) data.getSerializableExtra("result");
            mTvParentDepartment.setText(orgDepartment.getDepName());
            // The chosen parent is stored in the label's tag, in mParentOrgDepartment and in the
            // new department; save() later copies its id and name again from mParentOrgDepartment.
            mTvParentDepartment.setTag(orgDepartment);
            mParentOrgDepartment = orgDepartment;

            mCurrentOrgDepartment.setParent(orgDepartment);
            mCurrentOrgDepartment.setFDepCode(orgDepartment.getDepId());
        } else if(requestCode == REQ_CODE_EDIT_DEPARTMENT_NAME){
            String departmentName = data.getStringExtra("result");
            mEtDepartmentName.setText(departmentName);
            // The name is also kept in the field's tag; save() still reads the field's text, which
            // can differ if the user edits it afterwards.
            mEtDepartmentName.setTag(departmentName);

            mCurrentOrgDepartment.setDepName(departmentName);
        } else if(requestCode == REQ_CODE_EDIT_MEMBERS){
            ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data.getSerializableExtra("result");
            // Picked members are added to the existing grid items rather than replacing them.
            mMemberAdapter.addItems(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The name typed in the field overrides any name set earlier, and the members go through
     * OrgUtil.reorderAll before saving; the activity is passed to SaveDepartment, which runs on a
     * background thread.
     */
    void save(){
        if(mParentOrgDepartment != null){
            mCurrentOrgDepartment.setFDepCode(mParentOrgDepartment.getDepId());
            mCurrentOrgDepartment.setFDepName(mParentOrgDepartment.getDepName());
        }
        mCurrentOrgDepartment.setDepName(mEtDepartmentName.getText().toString());
        mCurrentOrgDepartment.setDepartmentMembers(OrgUtil.reorderAll(mMemberAdapter.getItems()));

        ThreadUtil.runBackground(new SaveDepartment(this, mCurrentOrgDepartment));
    }
}
