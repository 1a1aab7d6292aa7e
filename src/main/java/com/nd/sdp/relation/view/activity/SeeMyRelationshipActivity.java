/*
 * Lets the user choose, with a radio group, who can see their relationships: everyone, friends
 * only, or relationship contacts only. initData asks VisibilityPresenter for the current setting,
 * and refreshView checks the matching button when it arrives. The toolbar's submit menu item sends
 * the checked choice through the same presenter, whose reply comes back to refreshView with
 * fetched set to false.
 */
package com.nd.sdp.relation.view.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.presenter.VisibilityPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.render.VisibilityRenderView;
import com.nd.sdp.relationsdk.bean.Visibility;
import com.nd.smartcan.frame.exception.DaoException;

import utils.SocialErrorMsgHelper;

/**
 * 关系显示
 */

public class SeeMyRelationshipActivity extends RelationBaseActivity implements VisibilityRenderView {


    private RadioGroup rg_check;
    private MenuItem menuItem;
    private VisibilityPresenter mVisibilityPresenter;

    public SeeMyRelationshipActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_can_not_see_my_relationship;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        rg_check = (RadioGroup) findViewById(R.id.rg_check);
        setToolBarTitle(R.string.relation_manage_permits_show_title);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mVisibilityPresenter = new VisibilityPresenter(this);
        mVisibilityPresenter.getVisibilityDisplay();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is how onOptionsItemSelected recognizes submit; order 100 places it, and its
        // title is set from a string resource just below.
        menuItem = menu.add(Menu.NONE, 1, 100, "");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setTitle(R.string.relation_manage_show_weibo_submit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The item is disabled while the submit is handed to the presenter and is enabled again
        // before returning.
        item.setEnabled(false);
        int id = item.getItemId();
        if (id == 1) {
            setCheckedSubmit();
            item.setEnabled(true);
            return result;
        }
        // Other items, such as the toolbar's up arrow, fall through to the superclass with the
        // item re-enabled.
        item.setEnabled(true);
        return super.onOptionsItemSelected(item);
    }

    private void setCheckedSubmit() {
        int id = rg_check.getCheckedRadioButtonId();
        // Codes: everyone 255, friends 1, relationship contacts 2, the same codes setCheck maps
        // back to buttons. If no button is checked, the type stays 0 and is sent as is.
        int mType = 0;
        if (id == R.id.rbtn_everyone_can_see) {
            mType = 255;
        } else if (id == R.id.rbtn_only_friends_can_see) {
            mType = 1;
        } else if (id == R.id.rbtn_only_relationship_can_see) {
            mType = 2;
        }
        Visibility visibility = new Visibility();
        visibility.setType(mType);

        mVisibilityPresenter.setVisibilityDisplay(visibility);
    }


    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void refreshView(Visibility item, boolean fetched) {
        // A save's result shows the toast (a failed request goes to error instead). A fetch with no
        // item, or a type other than 255, 1 or 2, leaves the selection unchanged.
        if (!fetched) {
            ToastUtil.showToast(this, R.string.relation_manage_set_success);
        } else if (item != null) {
            setCheck(item.getType());
        }
    }

    @Override
    public void error(Throwable e) {
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    /**
     * Reverse of the mapping in setCheckedSubmit; any other type leaves the current selection
     * unchanged.
     */
    private void setCheck(int type) {
        if (type == 255) {
            final RadioButton everyone = (RadioButton) findViewById(R.id.rbtn_everyone_can_see);
            everyone.setChecked(true);
        } else if (type == 1) {
            final RadioButton friend = (RadioButton) findViewById(R.id.rbtn_only_friends_can_see);
            friend.setChecked(true);

        } else if (type == 2) {
            final RadioButton relation = (RadioButton) findViewById(R.id.rbtn_only_relationship_can_see);
            relation.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVisibilityPresenter != null) {
            mVisibilityPresenter.detach();
        }
    }
}
