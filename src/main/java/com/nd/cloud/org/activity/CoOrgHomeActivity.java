/*
 * Shows the company's organization tree in a drag-sortable list of departments, people, the
 * "unassigned" and "resignation" groups and a spacer row, with a company header above it. On
 * creation it loads the tree in the background through a listener that can answer first from cache
 * and then from the network, and it loads company details when the current person is an admin.
 * Each tree result builds a new OrgTreeAdapter, whose rows come from mViewGetter. Tapping a
 * department expands it and loads its members once, and tapping a person opens a detail screen.
 * The right button toggles edit mode, which strips people and the mock groups from the tree and,
 * for admins, sends list touches to OrgDragSortController, which draws the dragged row as a
 * translucent window overlay.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.erp.service.common.CloudPersonInfoBz;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortItemView;
import com.mobeta.android.dslv.DragSortListView;
import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.adapter.tree.TreeAdapter;
import com.nd.cloud.base.adapter.tree.TreeItem;
import com.nd.cloud.base.adapter.tree.TreeList;
import com.nd.cloud.base.util.BaseUtil;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.DepartmentViewHolder;
import com.nd.cloud.org.adapter.OrgTreeAdapter;
import com.nd.cloud.org.adapter.PeopleViewHolder;
import com.nd.cloud.org.entity.AbstractOrg;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgEmpty;
import com.nd.cloud.org.entity.OrgNotAssign;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqOrganizationTree;
import com.nd.cloud.org.entity.ReqPeopleList;
import com.nd.cloud.org.runnable.OnRequestCacheListener;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.QueryCompany;
import com.nd.cloud.org.runnable.QueryDepartmentMembers;
import com.nd.cloud.org.runnable.QueryOrganizationTree;
import com.nd.cloud.org.util.OrgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 组织展示主页面
 */
public class CoOrgHomeActivity extends AbstractAppCompatActivity {

    /**
     * Child-screen request codes. Department edit, the unassigned-member list and department
     * creation all share code 1. onActivityResult reloads the tree and company for codes 1 and 2
     * in the same way.
     */
    private static final int REQ_CODE_DEPARTMENT_EDIT = 1;
    private static final int REQ_CODE_PEOPLE_VIEW = 2;
    private static final int REQ_CODE_COMPANY_MGR = 3;

    private ImageButton mIbLeft;
    private Button mBtnRight;
    private Button mBtnDepartmentCreate;
    private DragSortListView mLvOrgList;
    private LinearLayout mLlCompanyLayout;
    private ImageView mIvCompanyAvatar, mIvDropToCancel;
    private TextView mTvCompanyName, mTvCompanyTip;

    private TreeList mTreeDataSource;
    private OrgTreeAdapter mAdapter;
    /**
     * Keyed by department id cast to int. An entry is true while a member query for that
     * department is running, so repeated taps do not start a second request. mOnLoadFinishListener
     * deletes the entry when the query ends.
     */
    private SparseBooleanArray mQueryDepartmentList = new SparseBooleanArray();

    private OrgCompany mOrgCompany;                 // 企业相关信息（抬头）
    private OrgDepartment mOrgOrganization;         // 组织架构
    /**
     * The three mock groups are located by findMockDepartment. They are removed from
     * mTreeDataSource in edit mode and added back when edit mode is left.
     */
    private OrgDepartment mResignationDep;          // “离职人员”
    private OrgDepartment mDistributedDep;          // “未分配”
    private OrgDepartment mEmptyDep;                // “无数据”

    private OrgPeople mViewPeople;                  // 当前正在查看的人员
    private boolean mInEditMode;                    // 是否在编辑模式
    /**
     * Left padding per tree level. Departments get mLvlMargin * (level + 1) and people get
     * mLvlMargin * level. For example, with a 16px margin a level-1 department is indented 32px
     * and a level-1 person 16px.
     */
    private int mLvlMargin;                         // ListView 子节点左边距
    /**
     * Cached result of splitting mDeptRules on commas. containsDepLeader rebuilds it when the
     * rules string changes.
     */
    private List<String> mMgrDeps;                  // 管理部门字符集合化
    private String mDeptRules;                      // 管理部门字符串

    private OrgDragSortController mOrgDragSortController;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;
    private ImageView mFloatView;
    private int mStatusHeight;
    /**
     * Set during a drag when the row has been pulled far enough above the list. On ACTION_UP it
     * turns the release into a cancel and is then reset.
     */
    private boolean mDropToCancel;

    private AdapterView.OnItemClickListener mOnOrgItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // DragSortListView wraps every row in a DragSortItemView. Its first child is the view
            // from mViewGetter, which carries the row's data under R.id.data.
            DragSortItemView itemView = (DragSortItemView) view;
            View contentView = itemView.getChildAt(0);
            AbstractOrg content = (AbstractOrg) contentView.getTag(R.id.data);
            if (content instanceof OrgEmpty) {
                // 空白占位项不响应点击
            } else if (content instanceof OrgDepartment) {
                OrgDepartment department = (OrgDepartment) content;
                // The visibility is toggled first, so hide() below already reports the new state.
                // Members are requested only when the department is being expanded, its members
                // are not loaded, no request for it is running, and edit mode is off. In every
                // other case the list just redraws with the new expand state.
                department.toggleHide();
                if (department.getDepartmentMembers() == null &&
                        !mQueryDepartmentList.get((int) department.getDepId()) && !department.hide() && !mInEditMode) {
                    mQueryDepartmentList.put((int) department.getDepId(), true);
                    // The member query runs off the main thread and reports back through
                    // mOnLoadFinishListener, which fills in the children and clears the in-flight
                    // flag.
                    ThreadUtil.runBackground(new QueryDepartmentMembers(getApplicationContext(), department, mOnLoadFinishListener));
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (content instanceof OrgPeople) {
                OrgPeople people = (OrgPeople) content;
                Intent intent = new Intent(getApplication(), CoOrgPeopleInfoActivity.class);
                intent.putExtra("org_people", people);
                startActivityForResult(intent, REQ_CODE_PEOPLE_VIEW);
                mViewPeople = people;
            }
        }
    };

    private TreeAdapter.TreeAdapterViewGetter mViewGetter = new TreeAdapter.TreeAdapterViewGetter() {
        @Override
        public View getView(TreeAdapter adapter, int position, View convertView, ViewGroup parent) {
            View result;
            // Dispatches on the adapter's view type: 1 is a normal department, 2 is an
            // unassigned-style group, 3 is a blank 32dp spacer, and any other value is a person.
            int typ = adapter.getItemViewType(position);
            if (typ == 1) {
                result = getDepartmentView(adapter, position, convertView, parent);
            } else if (typ == 3) {
                if (convertView == null) {
                    // The spacer is a plain View with no R.id.data tag. In the click listener its
                    // content is therefore null, no branch matches, and tapping it does nothing.
                    convertView = new View(getApplication());
                    convertView.setMinimumHeight((int) BaseUtil.dp2px(getApplicationContext(), 32));
                    convertView.setBackgroundColor(getResources().getColor(R.color.co_base_common_bg));
                }
                result = convertView;
            } else if (typ == 2) {
                result = getNotAssignDepartmentView(adapter, position, convertView, parent);
            } else {
                result = getPeopleView(adapter, position, convertView, parent);
            }
            return result;
        }
    };

    private View.OnClickListener mDepartmentEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The department was tagged on the edit icon by getDepartmentView or
            // getNotAssignDepartmentView.
            OrgDepartment department = (OrgDepartment) v.getTag(R.id.data);
            if (department instanceof OrgNotAssign) {
                OrgNotAssign notAssign = (OrgNotAssign) department;
                // An unassigned-style group with no loaded members, or an empty member list, opens
                // nothing.
                if (notAssign.getDepartmentMembers() == null || notAssign.getDepartmentMembers().size() == 0) {
                    return;
                }
                String depName = notAssign.getDepName();
                // Only the group whose name equals the resignation string is passed delete_able =
                // true. The title inserts the group name into the member-type format string.
                boolean deleteAble = getString(R.string.co_org_people_resignation).equals(depName);
                String title = String.format(getString(R.string.co_org_title_member_type_fmt), depName);

                Intent intent = new Intent(getApplication(), CoOrgUndistributedActivity.class);
                intent.putExtra("data", notAssign);
                intent.putExtra("delete_able", deleteAble);
                intent.putExtra("title", title);
                startActivityForResult(intent, REQ_CODE_DEPARTMENT_EDIT);
            } else {
                Intent intent = new Intent(getApplication(), CoOrgDepartmentEditActivity.class);
                intent.putExtra("org_department", department);
                startActivityForResult(intent, REQ_CODE_DEPARTMENT_EDIT);
            }
        }
    };

    private OnRequestCacheListener<ReqOrganizationTree> mOnOrgRequestListener = new OnRequestCacheListener<ReqOrganizationTree>() {
        @Override
        public void onCacheRequestFinish(ReqOrganizationTree ret) {
            mOrgOrganization = ret.getData();
            judgeMgrBtnVisibility();
            ((View) mLlCompanyLayout.getParent()).setVisibility(CurrentPeopleInfo.getInstance(getApplication()).isAdmin() ? View.VISIBLE : View.GONE);
            mTvCompanyName.setText(CloudPersonInfoBz.getComName());
            // Each result gets a fresh adapter, so expanded or collapsed state comes from the
            // returned tree, not from the previous adapter.
            mAdapter = new OrgTreeAdapter(ret.getTree(), mViewGetter);
            mLvOrgList.setAdapter(mAdapter);
            // Must run after each new tree so addMockDepartment and removeMockDepartment act on
            // the items of the current tree.
            findMockDepartment(ret.getTree());
        }


        @Override
        public void onRequestFinish(ReqOrganizationTree ret) {
            mOrgOrganization = ret.getData();
            // Fills in the per-department people counts that getDepartmentView shows through
            // getPCount().
            OrgUtil.calcDepPeopleCount(mOrgOrganization);
            judgeMgrBtnVisibility();
            ((View) mLlCompanyLayout.getParent()).setVisibility(CurrentPeopleInfo.getInstance(getApplication()).isAdmin() ? View.VISIBLE : View.GONE);
            mTvCompanyName.setText(CloudPersonInfoBz.getComName());
            mAdapter = new OrgTreeAdapter(ret.getTree(), mViewGetter);
            mLvOrgList.setAdapter(mAdapter);
            findMockDepartment(ret.getTree());
            // If edit mode is on when a fresh tree arrives, the mock groups are removed again so
            // the list matches the edit-mode view.
            if (mInEditMode) {
                removeMockDepartment();
            }
        }

        @Override
        public void onRequestFailure(Throwable e) {

        }
    };

    private OnRequestFinishListener<OrgCompany> mCompanyRequestListener = new OnRequestFinishListener<OrgCompany>() {
        @Override
        public void onRequestFinish(OrgCompany ret) {
            // A null company only shows a toast. Header fields and mOrgCompany keep their previous
            // values.
            if (ret == null) {
                GlobalToast.showToast(getApplication(), R.string.co_org_hint_company_empty, Toast.LENGTH_SHORT);
                return;
            }
            if (ret.getSLogoImg() != null) {
                ImagesLoader.getInstance(getApplication()).displayImage(ret.getSLogoImg(), mIvCompanyAvatar);
            }
            ((View) mLlCompanyLayout.getParent()).setVisibility(CurrentPeopleInfo.getInstance(getApplication()).isAdmin() ? View.VISIBLE : View.GONE);
            mTvCompanyName.setText(ret.getSComName());
            String industry = ret.getSIndName();
            String scale = ret.getSComGmName();
            String tips = null;
            // With both values present they are combined through the format string. With one
            // present, that value is shown alone. With neither, tips stays null and the tip text
            // is cleared. For example, industry "Retail" with an empty scale gives "Retail".
            if (!TextUtils.isEmpty(industry) && !TextUtils.isEmpty(scale)) {
                tips = String.format(getString(R.string.co_org_company_manage_tip_fmt), industry, scale);
            } else if (!TextUtils.isEmpty(industry)) {
                tips = industry;
            } else if (!TextUtils.isEmpty(scale)) {
                tips = scale;
            }
            mTvCompanyTip.setText(tips);
            // Stored last. The header click needs both this and mOrgOrganization before it opens
            // company management.
            mOrgCompany = ret;
        }

        @Override
        public void onRequestFailure(Throwable e) {

        }
    };

    private QueryDepartmentMembers.OnLoadFinishListener mOnLoadFinishListener = new QueryDepartmentMembers.OnLoadFinishListener() {
        @Override
        public void onRequestFinish(OrgDepartment department, ReqPeopleList ret) {
            // Code 1 counts as success. Any other code shows the server's error message.
            if (ret.getCode() == 1) {
                // If members were filled in while the request was running, the later result is
                // ignored.
                if (department.getDepartmentMembers() == null) {
                    if (ret.getData() == null) {
                        // 返回数据为空时，设置标记数据，用来阻止再次请求
                        ret.setData(new ArrayList<OrgPeople>());
                    }
                    department.setDepartmentMembers(ret.getData());
                    // The department's children are rebuilt so that the loaded people come first,
                    // followed by the items from getChildItems().
                    department.clear();
                    department.addChildren(ret.getData());
                    department.addChildren(department.getChildItems());
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // On failure the members stay null, so the next expand of this department requests
                // them again.
                GlobalToast.showToast(getApplication(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
            }
            // Cleared on success and failure alike so the department can be queried again.
            mQueryDepartmentList.delete((int) department.getDepId());
        }
    };

    private int[] mLocation = new int[2];
    private Point mTouchPosition = new Point();

    /**
     * Installed outside edit mode. It returns false so the list handles touches itself, and no
     * events reach mOrgDragSortController, so long presses start no drag.
     */
    private View.OnTouchListener mEmptyTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On release, the adapter first handles the drop at the touch point. Only then, if the
            // row was pulled into the cancel zone, is the event rewritten to ACTION_CANCEL before
            // the drag controller sees it. The cancel hint is hidden after every release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mTouchPosition.set((int) event.getX(), (int) event.getY());
                mAdapter.onTouchUp(mTouchPosition, CoOrgHomeActivity.this);
                if (mDropToCancel) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    mDropToCancel = false;
                }
                mIvDropToCancel.setVisibility(View.INVISIBLE);
            }
            boolean res = false;
            // Any exception from the drag controller is printed and swallowed, and the touch is
            // then reported as unhandled.
            try {
                res = mOrgDragSortController.onTouch(v, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_home);
        initData();
        // Views must be looked up before initComponent attaches listeners to them and starts the
        // queries whose callbacks use them.
        findComponent();
        initComponent();
    }

    void initData() {
        mLvlMargin = (int) getResources().getDimension(R.dimen.co_size_activity_horizontal_margin);
    }

    void findComponent() {
        mIbLeft = (ImageButton) findViewById(R.id.btn_left);
        mBtnRight = (Button) findViewById(R.id.btn_right);
        mLlCompanyLayout = (LinearLayout) findViewById(R.id.ll_company_layout);
        mIvDropToCancel = (ImageView) findViewById(R.id.iv_drop_to_cancel);
        mIvCompanyAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvCompanyTip = (TextView) findViewById(R.id.tv_tips);
        mLvOrgList = (DragSortListView) findViewById(R.id.lv_org);
        mBtnDepartmentCreate = (Button) findViewById(R.id.btn_create_department);
    }

    void initComponent() {
        mIbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Stays hidden until a tree callback runs judgeMgrBtnVisibility. mAdapter is set in that
        // same callback, before the button can be pressed.
        mBtnRight.setVisibility(View.INVISIBLE);
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode removes people from every department and hides the mock
                // groups. Admins also get the touch listener that enables dragging. Leaving edit
                // mode restores the people, appends the mock groups again and detaches dragging.
                mInEditMode = !mInEditMode;
                if (mInEditMode) {
                    mBtnRight.setText(R.string.co_base_text_complete);
                    OrgUtil.removeAllDepPeople(mOrgOrganization);
                    removeMockDepartment();
                    if (CoOrgComponent.getInstance().isAdmin()) {
                        mLvOrgList.setOnTouchListener(mOnTouchListener);
                    }
                } else {
                    mBtnRight.setText(R.string.co_org_manage);
                    OrgUtil.resumeAllDepPeople(mOrgOrganization);
                    addMockDepartment();
                    mLvOrgList.setOnTouchListener(mEmptyTouchListener);
                }
                mAdapter.notifyDataSetChanged();
                // The create-department button shows only to admins and only in edit mode.
                mBtnDepartmentCreate.setVisibility(CoOrgComponent.getInstance().isAdmin() && mInEditMode ? View.VISIBLE : View.GONE);
            }
        });

        mLlCompanyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOrgCompany is only loaded for admins, so for other users this click does
                // nothing.
                if (mOrgCompany != null && mOrgOrganization != null) {
                    Intent intent = new Intent(getApplication(), CoOrgCompanyMgrActivity.class);
                    intent.putExtra("org_company", mOrgCompany);
                    intent.putExtra("org_department", mOrgOrganization);
                    startActivityForResult(intent, REQ_CODE_COMPANY_MGR);
                }
            }
        });

        mIvCompanyAvatar.setImageResource(R.drawable.co_logo);
        mLvOrgList.setOnItemClickListener(mOnOrgItemClickListener);
        // The controller serves as the list's float-view manager, but it receives touches only
        // while mOnTouchListener is installed.
        mOrgDragSortController = new OrgDragSortController(mLvOrgList);
        mLvOrgList.setFloatViewManager(mOrgDragSortController);
        mLvOrgList.setOnTouchListener(mEmptyTouchListener);

        mBtnDepartmentCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), CoOrgDepartmentCreateActivity.class);
                intent.putExtra("org_department", mOrgOrganization);
                startActivityForResult(intent, REQ_CODE_DEPARTMENT_EDIT);
            }
        });

        // The first load passes true, while the reloads in onActivityResult leave this argument
        // out. Company details are requested only for admins.
        ThreadUtil.runBackground(new QueryOrganizationTree(getApplication(), mOnOrgRequestListener, true));
        if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
            ThreadUtil.runBackground(new QueryCompany(getApplication(), CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), mCompanyRequestListener));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed child screens trigger no refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_DEPARTMENT_EDIT) {
                ThreadUtil.runBackground(new QueryOrganizationTree(getApplication(), mOnOrgRequestListener));
                if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
                    ThreadUtil.runBackground(new QueryCompany(getApplication(), CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), mCompanyRequestListener));
                }
            } else if (REQ_CODE_PEOPLE_VIEW == requestCode) {
                ThreadUtil.runBackground(new QueryOrganizationTree(getApplication(), mOnOrgRequestListener));
                if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
                    ThreadUtil.runBackground(new QueryCompany(getApplication(), CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), mCompanyRequestListener));
                }
            } else if (requestCode == REQ_CODE_COMPANY_MGR) {
                // The company returned by the management screen is shown through the same listener
                // without a network call. A "result" extra of true additionally reloads the tree
                // and company.
                judgeMgrBtnVisibility();
                mOrgCompany = (OrgCompany) data.getSerializableExtra("org_company");
                if (mOrgCompany != null) {
                    mCompanyRequestListener.onRequestFinish(mOrgCompany);
                }
                if (data.getBooleanExtra("result", false)) {
                    ThreadUtil.runBackground(new QueryOrganizationTree(getApplication(), mOnOrgRequestListener));
                    if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
                        ThreadUtil.runBackground(new QueryCompany(getApplication(), CurrentPeopleInfo.getInstance(getApplication()).getCompanyId(), mCompanyRequestListener));
                    }
                }
            }
        }
    }


    /**
     * Builds a row for an unassigned-style group, indented by one level margin. Its count is the
     * size of the loaded member list, or 0 before loading. For example, 3 loaded members are
     * formatted with the group name and 3. getDepartmentResId(null) means only admins in edit mode
     * see an edit icon here.
     */
    View getNotAssignDepartmentView(TreeAdapter adapter, int position, View convertView, ViewGroup parent) {
        OrgNotAssign department = (OrgNotAssign) adapter.getItem(position);
        DepartmentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.co_org_item_people_department, null);
            convertView.setBackgroundColor(0xFFFFFFFF);
            convertView.setMinimumHeight(OrgUtil.dp2px(getApplicationContext(), 48));
            holder = new DepartmentViewHolder();
            holder.name = (CheckedTextView) convertView.findViewById(R.id.tv_name);
            holder.checked = (CheckedTextView) convertView.findViewById(R.id.cb_checked);
            convertView.setTag(R.id.holder, holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag(R.id.holder);
        }
        convertView.setTag(R.id.data, department);
        convertView.setPadding(mLvlMargin, 0, 0, 0);
        int count = department.getDepartmentMembers() == null ? 0 : department.getDepartmentMembers().size();
        holder.name.setText(String.format(getString(R.string.co_org_department_text_fmt), department.getDepName(), count));
        // The checked state marks the group as expanded, that is, not hidden.
        holder.name.setChecked(!department.hide);
        int resid = getDepartmentResId(null);

        holder.checked.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
        holder.checked.setTag(R.id.data, department);
        holder.checked.setOnClickListener(mDepartmentEditClick);
        return convertView;
    }

    /**
     * Builds a normal department row, reusing the holder stored under R.id.holder. The data tag
     * and edit-icon listener are set on every bind because recycled views may have held another
     * department.
     */
    View getDepartmentView(TreeAdapter adapter, int position, View convertView, ViewGroup parent) {
        OrgDepartment department = (OrgDepartment) adapter.getItem(position);
        int lvl = department.level();
        DepartmentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.co_org_item_people_department, null);
            convertView.setBackgroundColor(0xFFFFFFFF);
            convertView.setMinimumHeight(OrgUtil.dp2px(getApplicationContext(), 48));
            holder = new DepartmentViewHolder();
            holder.name = (CheckedTextView) convertView.findViewById(R.id.tv_name);
            holder.checked = (CheckedTextView) convertView.findViewById(R.id.cb_checked);
            convertView.setTag(R.id.holder, holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag(R.id.holder);
        }
        convertView.setTag(R.id.data, department);
        // Departments are indented one level deeper than people at the same level, since the
        // offset is level + 1.
        convertView.setPadding(mLvlMargin * (lvl + 1), 0, 0, 0);
        holder.name.setText(String.format(getString(R.string.co_org_department_text_fmt), department.getDepName(), department.getPCount()));
        holder.name.setChecked(!department.hide);
        int resid = getDepartmentResId(department);

        holder.checked.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
        holder.checked.setTag(R.id.data, department);
        holder.checked.setOnClickListener(mDepartmentEditClick);
        return convertView;
    }

    /**
     * Returns the edit-icon drawable, or 0 for none, which the callers pass to the compound
     * drawable. Outside edit mode the result is always 0. In edit mode admins get the icon on
     * every department. Other users get it only when the rules string is non-empty and not "0" and
     * they lead this department or one of its ancestors.
     */
    int getDepartmentResId(OrgDepartment department) {
        int resid = 0;
        if (mInEditMode) {
            if (CoOrgComponent.getInstance().isAdmin()) {
                resid = R.drawable.co_org_department_edit;
            } else {
                if (department != null && !TextUtils.isEmpty(CloudPersonInfoBz.getDeptRules()) && !"0".equals(CloudPersonInfoBz.getDeptRules())) {
                    if (containsDepLeader(department) || isParentDepartmentPrincipal(department)) {
                        resid = R.drawable.co_org_department_edit;
                    }
                }
            }
        }
        return resid;
    }

    /**
     * 部门负责人字符串集合 存在 部门Id则返回true
     *
     * @param dep 部门
     * @return true or false
     */
    boolean containsDepLeader(OrgDepartment dep) {
        // Requires a non-empty rules string and a non-zero leader value on the department. The
        // result is then true only when the department id appears among the comma-separated rule
        // entries. For example, rules "12,15" with depId 15 gives true.
        boolean res = false;
        if (!TextUtils.isEmpty(CloudPersonInfoBz.getDeptRules())
                && 0 != dep.getLDepLeader()) {
            // The cached list is rebuilt when nothing is cached yet or the rules string is not the
            // same object as the stored one.
            if (mMgrDeps == null || mDeptRules != CloudPersonInfoBz.getDeptRules()) {
                mDeptRules = CloudPersonInfoBz.getDeptRules();
                String[] dpArr = mDeptRules.split(",");
                mMgrDeps = Arrays.asList(dpArr);
            }
            List<String> list = mMgrDeps;
            res = list.contains(String.valueOf(dep.getDepId()));
        }
        return res;
    }

    /**
     * 寻找父部门，是否是父部门Id 存在 于 负责人字符串中
     *
     * @param department 部门对象
     * @return true or false
     */
    boolean isParentDepartmentPrincipal(OrgDepartment department) {
        boolean res = false;
        // Walks up the parent chain recursively. It stops at the first ancestor that
        // containsDepLeader accepts, or returns false at the root.
        if (department.getParent() != null) {
            res = containsDepLeader(department.getParent());
            res = res ? res : isParentDepartmentPrincipal(department.getParent());
        }
        return res;
    }

    /**
     * Builds a person row indented by mLvlMargin * level. It shows the name, job and avatar and
     * toggles the admin, principal and state markers.
     */
    View getPeopleView(TreeAdapter adapter, int position, View convertView, ViewGroup parent) {
        OrgPeople people = (OrgPeople) adapter.getItem(position);
        int lvl = people.level();
        PeopleViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.co_org_item_people, null);
            holder = new PeopleViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.job = (TextView) convertView.findViewById(R.id.tv_job);
            holder.admin = (ImageView) convertView.findViewById(R.id.iv_admin);
            holder.principal = (TextView) convertView.findViewById(R.id.tv_principal);
            holder.state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.checked = (CheckedTextView) convertView.findViewById(R.id.cb_checked);
            convertView.setTag(R.id.holder, holder);
        } else {
            holder = (PeopleViewHolder) convertView.getTag(R.id.holder);
        }
        convertView.setTag(R.id.data, people);
        convertView.setPadding(mLvlMargin * lvl, 0, 0, 0);
        holder.name.setText(people.getSPersonName());
        holder.job.setText(people.getSZwName());
        ImagesLoader.getInstance(getApplicationContext()).displayAvatar(people.getLUcPeocode(), holder.avatar);
        // The admin icon shows for user right 1, the principal label for charge "1", and the state
        // label (not activated) for state 0, as in the people lists.
        holder.admin.setVisibility(people.getLUserRight() == 1 ? View.VISIBLE : View.GONE);
        holder.principal.setVisibility(TextUtils.equals(people.getLCharge(), "1") ? View.VISIBLE : View.GONE);
        holder.state.setVisibility(people.getLState() == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * The management button is visible for admins, or for others whose rules string is non-empty
     * and not "0". When it is hidden, edit mode is switched off and the button text and create
     * button are reset before the button is made invisible.
     */
    void judgeMgrBtnVisibility() {
        CurrentPeopleInfo info = CurrentPeopleInfo.getInstance(getApplication());
        boolean visibality = info.isAdmin() ? true : false;
        if (!visibality) {
            if (!TextUtils.isEmpty(CloudPersonInfoBz.getDeptRules()) && !"0".equals(CloudPersonInfoBz.getDeptRules())) {
                visibality = true;
            }
        }
        if (!visibality) {
            mInEditMode = false;
            if (mInEditMode) {
                mBtnRight.setText(R.string.co_base_text_complete);
            } else {
                mBtnRight.setText(R.string.co_org_manage);
            }
            mBtnDepartmentCreate.setVisibility(mInEditMode ? View.VISIBLE : View.GONE);
        }
        mBtnRight.setVisibility(visibality ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Records the mock groups of a new tree and resets the old ones, so groups missing from the
     * new tree are not re-added. Type 3 marks the empty group. The other two are matched by name
     * against string resources. If several items match, the last one iterated wins.
     */
    void findMockDepartment(TreeList departments) {
        mTreeDataSource = departments;
        mResignationDep = null;
        mDistributedDep = null;
        mEmptyDep = null;
        for (TreeItem item : departments) {
            if (item instanceof OrgDepartment) {
                OrgDepartment dep = (OrgDepartment) item;
                if (3 == dep.getType()) {
                    mEmptyDep = dep;
                } else if (getString(R.string.co_org_people_undistributed).equals(dep.getDepName())) {
                    mDistributedDep = dep;
                } else if (getString(R.string.co_org_people_resignation).equals(dep.getDepName())) {
                    mResignationDep = dep;
                }
            }
        }
    }

    /**
     * Adds the recorded groups back in the order empty, undistributed, resignation, then redraws.
     * mAdapter must already exist.
     */
    void addMockDepartment() {
        if (mEmptyDep != null) {
            mTreeDataSource.add(mEmptyDep);
        }
        if (mDistributedDep != null) {
            mTreeDataSource.add(mDistributedDep);
        }
        if (mResignationDep != null) {
            mTreeDataSource.add(mResignationDep);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Removes whichever mock groups were recorded, then redraws. Groups never found are skipped.
     */
    void removeMockDepartment() {
        if (mEmptyDep != null) {
            mTreeDataSource.remove(mEmptyDep);
        }
        if (mDistributedDep != null) {
            mTreeDataSource.remove(mDistributedDep);
        }
        if (mResignationDep != null) {
            mTreeDataSource.remove(mResignationDep);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class OrgDragSortController extends DragSortController {

        private DragSortListView mOrgTreeListView;

        public OrgDragSortController(DragSortListView dslv) {
            // Drags start on long press with no drag-handle id, and removal is disabled.
            super(dslv, 0, DragSortController.ON_LONG_PRESS, 0);
            setRemoveEnabled(false);
            this.mOrgTreeListView = dslv;
            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // The status-bar height is taken off overlay y positions, because window coordinates
            // include it.
            mStatusHeight = OrgUtil.getStatusHeight(CoOrgHomeActivity.this);
        }

        @Override
        public int startDragPosition(MotionEvent event) {
            // Records the list's position in the window at each drag start. onDragFloatView
            // positions the overlay from these values.
            mLvOrgList.getLocationInWindow(mLocation);
            int res = super.dragHandleHitPosition(event);
            return res;
        }

        @Override
        public View onCreateFloatView(int position) {
            // Shows the drop-to-cancel hint. An expanded dragged item is collapsed so its children
            // are not shown during the drag.
            View v = mAdapter.onCreateFloatView(position, this.mOrgTreeListView);
            mIvDropToCancel.setVisibility(View.VISIBLE);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
                TreeItem item = mAdapter.getItem(position);
                if (!item.hide()) {
                    mAdapter.getItem(position).hide(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
            return v;
        }

        @Override
        public void onDragFloatView(View floatView, Point location, Point touch) {
            // 更新列表移动位置
            mAdapter.onUpdatePosition(location);
            // The release cancels once the float view's top is more than its own height above the
            // list. For example, a 48px row at y = -60 cancels, but at y = -30 it does not.
            mDropToCancel = location.y < -floatView.getHeight();

            // Created on the first drag and reused afterwards. Its width comes from the first
            // float view.
            if (mWindowLayoutParams == null) {
                mWindowLayoutParams = new WindowManager.LayoutParams();
                mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
                mWindowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                mWindowLayoutParams.alpha = 0.55f;
                mWindowLayoutParams.width = floatView.getWidth();
                mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Not focusable and not touchable, so touches go through to the list and drag
                // events keep arriving.
                mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            mWindowLayoutParams.x = mLocation[0];
            // Example: list at window y 300, drag offset 120 and status bar 60 give an overlay y
            // of 300 + 120 - 60 = 360.
            mWindowLayoutParams.y = mLocation[1] + location.y - mStatusHeight;
            Log.e("tag", "mWindowLayoutParams   x=" + mWindowLayoutParams.x + "   y=" + mWindowLayoutParams.y
                    + "   mLocation.y=" + mLocation[1]);

            // The overlay bitmap is built on the first move of a drag. Later moves only reposition
            // the window.
            if (mFloatView == null) {
                // A float view that has not been laid out yet is measured at the list's exact
                // width with free height, so it has a size to draw.
                if (floatView.getMeasuredWidth() == 0 || floatView.getMeasuredHeight() == 0 || floatView.getWidth() == 0 || floatView.getHeight() == 0) {
                    floatView.measure(View.MeasureSpec.makeMeasureSpec(mLvOrgList.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                    floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
                }
                floatView.setDrawingCacheEnabled(true);
                Bitmap b = floatView.getDrawingCache();
                if (b == null || b.isRecycled()) {
                    floatView.buildDrawingCache();
                    b = floatView.getDrawingCache();
                }
                Bitmap dragBitmap;
                // Without a drawing cache, the view is drawn into a new bitmap of at least 1x1.
                if (b == null) {
                    dragBitmap = Bitmap.createBitmap(Math.max(floatView.getWidth(), 1), Math.max(floatView.getHeight(), 1),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(dragBitmap);
                    floatView.draw(canvas);
                } else {
                    // The cache is copied before being destroyed, so the overlay keeps its own
                    // bitmap.
                    dragBitmap = Bitmap.createBitmap(b);
                    floatView.destroyDrawingCache();
                }
                if (dragBitmap != null) {
                    mFloatView = new ImageView(getApplicationContext());
                    mFloatView.setImageBitmap(dragBitmap);
                    mWindowManager.addView(mFloatView, mWindowLayoutParams);
                    // The library's float view is hidden, so only the translucent overlay shows
                    // the dragged row.
                    floatView.setVisibility(View.INVISIBLE);
                }
            } else {
                mWindowManager.updateViewLayout(mFloatView, mWindowLayoutParams);
            }
        }

        @Override
        public void onDestroyFloatView(View floatView) {
            // Clearing mFloatView makes the next drag build a new overlay bitmap. The layout
            // params are kept.
            if (mFloatView != null) {
                mWindowManager.removeView(mFloatView);
                mFloatView = null;
            }
        }

    }

}
