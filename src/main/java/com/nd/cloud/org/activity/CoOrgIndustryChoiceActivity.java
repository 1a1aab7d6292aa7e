/*
 * Lets the user pick an industry from a grid of COLUMN (4) columns, optionally drilling into a
 * second level. A background GetIndustries request first loads the top level. Tapping a top-level
 * entry (fid 0) fetches its children, and the response listener splices them into the same list
 * right after the row holding the parent, padded with placeholder entries so the children start
 * and end on row boundaries. mExpandIndex, which is also handed to the adapter, records the
 * expanded list position; -1 means none. Picking a child returns both parent and child, the right
 * button returns only the expanded parent, and with KEY_NEED_CHILD false a single tap returns the
 * tapped top-level entry.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.entity.CompanyIndustry;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CoOrgIndustryChoiceActivity extends AbstractAppCompatActivity implements AdapterView.OnItemClickListener {

    public static final String KEY_MAJOR_INDUSTRY = "majorIndustry";
    public static final String KEY_MINOR_INDUSTRY = "minorIndustry";
    public static final String KEY_NEED_CHILD = "need_child_industry";
    private Button mBtnRight;
    private GridView mGvIndustry;
    private IndustryAdapter mIndustryAdapter;
    private List<CompanyIndustry> mCompanyIndustryList;
    private GetIndustries mGetIndustries;
    private boolean mNeedChildIndustry;
    private static final int COLUMN = 4;
    /**
     * Placeholders used as grid padding; their negative ids make onItemClick ignore them, and
     * removeMinorIndustry finds them by reference. The major filler has fid 0 like real top-level
     * entries, so only that identity check removes it.
     */
    private CompanyIndustry mMockMajorIndustry = new CompanyIndustry();
    private CompanyIndustry mMockMinorIndustry = new CompanyIndustry();
    /**
     * True until the first response arrives; that response becomes the grid's top-level list
     * instead of being spliced in as children.
     */
    private boolean mInit = true;
    private AtomicInteger mExpandIndex = new AtomicInteger();
    /**
     * Handed to every GetIndustries request; this class never reads or writes it itself.
     */
    private SparseArray<List<CompanyIndustry>> mMinorIndustryCache = new SparseArray<List<CompanyIndustry>>();

    public CoOrgIndustryChoiceActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_industry_choice);
        mNeedChildIndustry = getIntent().getBooleanExtra(KEY_NEED_CHILD, true);
        // -1 marks that nothing is expanded; the right button does nothing while it holds this
        // value.
        mExpandIndex.set(-1);
        mMockMajorIndustry.setIndId(-1);
        mMockMajorIndustry.setFid(0);
        mMockMajorIndustry.setSName("");
        mMockMinorIndustry.setIndId(-2);
        mMockMinorIndustry.setFid(1);
        mMockMinorIndustry.setSName("");
        initComponent();
        // The second argument is the parent id requested; 0 is the fid that top-level entries
        // carry here, and the response goes to mOnGetCompanyIndustryListener.
        mGetIndustries = new GetIndustries(getApplication(), 0, mMinorIndustryCache, mOnGetCompanyIndustryListener);
        ThreadUtil.runBackground(mGetIndustries);
    }

    void initComponent() {
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnRight = (Button) findViewById(R.id.btn_right);
        mBtnRight.setVisibility(mNeedChildIndustry ? View.VISIBLE : View.INVISIBLE);
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // Only an expanded top-level entry can be returned here, and no minor industry is
                // added to the result.
                if (mExpandIndex.get() != -1) {
                    CompanyIndustry major = mCompanyIndustryList.get(mExpandIndex.get());
                    Intent intent = getIntent();
                    intent.putExtra(KEY_MAJOR_INDUSTRY, major);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mGvIndustry = (GridView) findViewById(R.id.gv_industry);
        mGvIndustry.setOnItemClickListener(this);
    }

    /**
     * Finds the parent by indId (if it is absent, lastIndex ends up equal to the list size), moves
     * lastIndex to the last column of the parent's row, appending mMockMajorIndustry where that
     * row is incomplete, pads the children with mMockMinorIndustry to a multiple of COLUMN and
     * inserts them after lastIndex. Example: a parent at 5 in a 6-item list gives col 1, lastIndex
     * 7 and two fillers (size 8); six children get two fillers and occupy positions 8 to 15.
     */
    private void addMinorIndustry(int fid, List<CompanyIndustry> industryList) {
        int lastIndex = 0;
        for (CompanyIndustry industry : mCompanyIndustryList) {
            if (industry.getIndId() == fid) {
                break;
            }
            lastIndex++;
        }

        // 插入该次列的最后一个位置
        int col = lastIndex % COLUMN;
        // Column 3 is already the last column of a row, so no shift or padding is needed.
        if (col != 3) {
            // 下次填写的位置
            col = COLUMN - col - 1;
            while (col-- > 0) {
                lastIndex += 1;
            }
            // 补充
            while (lastIndex > mCompanyIndustryList.size() - 1) {
                mCompanyIndustryList.add(mMockMajorIndustry);
            }
        }

        // 拼凑一行
        int lineCount = industryList.size();
        int lastLine = lineCount % COLUMN;
        if (lastLine != 0) {
            for (int i = lastLine; i < COLUMN; i++) {
                // Inserting at the fixed index lineCount each time appends the fillers after the
                // real children, as the list grows by one per pass.
                industryList.add(lineCount, mMockMinorIndustry);
            }
        }

        mCompanyIndustryList.addAll(lastIndex + 1, industryList);
    }

    /**
     * Keeps only real top-level entries: every filler and every child (fid not 0) is collected and
     * then removed, and removeAll drops every occurrence, so repeated filler references all go.
     */
    private void removeMinorIndustry() {
        if (mCompanyIndustryList != null) {
            List<CompanyIndustry> mockIndustryList = new ArrayList<>();
            for (CompanyIndustry industry : mCompanyIndustryList) {
                if (industry == mMockMajorIndustry || industry == mMockMinorIndustry) {
                    mockIndustryList.add(industry);
                } else {
                    if (industry.getFid() == 0) {
                        continue;
                    }
                    mockIndustryList.add(industry);
                }
            }
            mCompanyIndustryList.removeAll(mockIndustryList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the entry from the view's tag rather than from the list by position; a negative
        // indId marks a filler, so taps on padding are ignored.
        CompanyIndustry industry = (CompanyIndustry) view.getTag();
        if (industry.getIndId() < 0) {
            return;
        }

        if (!mNeedChildIndustry) {
            Intent intent = getIntent();
            intent.putExtra(KEY_MAJOR_INDUSTRY, industry);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Tapping the expanded position again collapses it: any pending child request is
            // cancelled, children and fillers are removed and nothing stays expanded.
            if (mExpandIndex.get() == position) {
                // 收起
                mBtnRight.setEnabled(false);
                if (mGetIndustries != null) {
                    mGetIndustries.cancel();
                }
                removeMinorIndustry();
                mExpandIndex.set(-1);
                mIndustryAdapter.notifyDataSetChanged();
            } else {
                // 展开
                mBtnRight.setEnabled(true);
                // For a top-level entry the old children are removed first, which can shift its
                // position, so the index is recomputed with indexOf after removal instead of using
                // position.
                if (industry.getFid() == 0) {
                    removeMinorIndustry();
                    mExpandIndex.set(mCompanyIndustryList.indexOf(industry));
                    mIndustryAdapter.notifyDataSetChanged();
                } else {
                    mExpandIndex.set(position);
                }
                if (mGetIndustries != null) {
                    mGetIndustries.cancel();
                }
                if (industry.getFid() == 0) {
                    mGetIndustries = new GetIndustries(
                            getApplication(), industry.getIndId(), mMinorIndustryCache, mOnGetCompanyIndustryListener
                    );
                    ThreadUtil.runBackground(mGetIndustries);
                } else {
                    // 已经是二级目录回调上一级
                    Intent intent = getIntent();
                    // The parent is looked up by the child's fid among the grid entries;
                    // findIndustry returns null if none matches.
                    CompanyIndustry major = findIndustry(industry.getFid());
                    intent.putExtra(KEY_MAJOR_INDUSTRY, major);
                    intent.putExtra(KEY_MINOR_INDUSTRY, industry);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Linear search over the current grid list, fillers included, returning the first entry with
     * that indId or null.
     */
    CompanyIndustry findIndustry(int indId) {
        for (CompanyIndustry industry : mCompanyIndustryList) {
            if (industry.getIndId() == indId) {
                return industry;
            }
        }
        return null;
    }

    private OnRequestFinishListener<List<CompanyIndustry>> mOnGetCompanyIndustryListener = new OnRequestFinishListener<List<CompanyIndustry>>() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onRequestFinish(List<CompanyIndustry> companyIndustryList) {
            // The first response is the top level; the same list object becomes both the adapter's
            // data and mCompanyIndustryList, so later splices into it appear in the grid after
            // notifyDataSetChanged.
            if (mInit) {
                mIndustryAdapter = new IndustryAdapter(getApplication(), companyIndustryList, mExpandIndex);
                mGvIndustry.setAdapter(mIndustryAdapter);
                mCompanyIndustryList = companyIndustryList;
            } else {
                removeMinorIndustry();
                // The parent is taken from the first child's fid; an empty response only clears
                // the previous children.
                if (companyIndustryList.size() > 0) {
                    addMinorIndustry(companyIndustryList.get(0).getFid(), companyIndustryList);
                }
                mIndustryAdapter.notifyDataSetChanged();
            }
            mInit = false;
        }

        @Override
        public void onRequestFailure(Throwable e) {
            // HttpException messages are shown as they are; any other failure shows a generic
            // string resource.
            if (e instanceof HttpException) {
                GlobalToast.showToast(getApplication(), e.getMessage(), Toast.LENGTH_SHORT);
            } else {
                GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail_get, Toast.LENGTH_SHORT);
            }
        }
    };
}
