/*
 * Lets the user pick a suggested relation tag or type one, and hands the text back to the calling
 * screen. The intent's "type" extra (default 1) picks the red "to him" or blue "to you" styling
 * and is also passed to the tag adapter. RelationTagPresenter loads the tag bean into setModel,
 * which flattens it into a unique tag list shown in a three-column grid. Tapping a tag checks it,
 * copies its text into the edit field and unchecks the previous choice. The confirm menu item is
 * enabled only while the field holds text, and confirming returns that text under "choose_tag"
 * with RESULT_OK.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.adapter.RelationTagAdapter;
import com.nd.sdp.relation.presenter.RelationTagPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relation.view.customview.SpaceItemDecoration;
import com.nd.sdp.relationsdk.bean.RelationTag;
import com.nd.sdp.relationsdk.bean.RelationTagBean;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import utils.SocialErrorMsgHelper;

@SuppressWarnings("ALL")
public class ChooseRelationDetailActivity extends RelationBaseActivity implements IView<RelationTagBean> {
    private LinearLayout llytSecond;
    private TextView chooseRelationTv;
    private EditText relationEt;
    private RecyclerView rvwTags;
    private RelationTagAdapter relationTagAdapter;
    private MenuItem menuItem;
    private RelationTagPresenter relationTagPresenter;
    /**
     * Defaults to 1; any value other than 1 selects the blue style and the "to you" wording.
     */
    int type = 1;

    @Override
    protected int setViewResId() {
        return R.layout.relationship_activity_choose_detail;
    }

    @Override
    protected void initIntent() {
        // A missing extra keeps the default 1, so an unset caller gets the red style.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_create_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        relationEt = (EditText) findViewById(R.id.relation_et);
        llytSecond = (LinearLayout) findViewById(R.id.llyt_second);
        rvwTags = (RecyclerView) findViewById(R.id.rvw_tags);
        // Tags are laid out three per row.
        rvwTags.setLayoutManager(new GridLayoutManager(this, 3));
        int space = (int) getResources().getDimension(R.dimen.relation_view_space_item_decoration);
        rvwTags.addItemDecoration(new SpaceItemDecoration(space));
        relationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text disables the confirm item and restores the hint. Any text, typed or
                // copied from a tag, enables it and clears the hint.
                if (TextUtils.isEmpty(editable.toString())) {
                    menuItem.setEnabled(false);
                    relationEt.setHint(R.string.relation_create_hint);
                } else {
                    menuItem.setEnabled(true);
                    relationEt.setHint("");

                }
            }
        });
        chooseRelationTv = (TextView) findViewById(R.id.choose_relation_tv);
        // type 1 uses the red background and "to him" text; every other value uses blue and "to
        // you". This must run after type is read from the intent, or the default 1 is used.
        if (type == 1) {
            llytSecond.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.relationship_icon_bg_red));
            chooseRelationTv.setText(R.string.relation_create_to_him_before);
        } else {
            llytSecond.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.relationship_icon_bg_blue));
            chooseRelationTv.setText(R.string.relation_create_to_you_before);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the only id onOptionsItemSelected acts on. It starts disabled until the
        // edit field gets text.
        menuItem = menu.add(Menu.NONE, 1, 100, "");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setTitle(R.string.relation_create_confirm);
        menuItem.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item without calling super, so only item 1 has any effect here.
        if (item.getItemId() == 1) {
            Intent i = new Intent();
            // The returned text is whatever is in the field, either a tapped tag or free text
            // typed by the user.
            i.putExtra("choose_tag", relationEt.getText().toString());
            setResult(RESULT_OK, i);
            finish();
        }
        return true;
    }

    @Override
    protected void initData() {
        // The presenter is attached to this view before start, so its result can reach setModel or
        // error.
        relationTagPresenter = new RelationTagPresenter();
        relationTagPresenter.attach(this);
        relationTagPresenter.start();
    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(RelationTagBean relationTagBean) {
        // A new adapter is built on every setModel call, replacing any earlier tag list and its
        // remembered choice.
        List<String> tags = getTags(relationTagBean);
        relationTagAdapter = new RelationTagAdapter(tags,type);
        relationTagAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click handler treats each item view as a checkable text view.
                AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) view;
                appCompatCheckedTextView.setChecked(true);
                // Setting the text fires the TextWatcher, which enables confirm. Moving the cursor
                // to the end lets the user keep typing after the tag.
                relationEt.setText(appCompatCheckedTextView.getText());
                relationEt.setSelection(relationEt.getText().length());

                // getLastChoose of -1 means nothing was chosen yet. Re-tapping the same tag skips
                // the uncheck. The previous view can only be unchecked while its holder is still
                // laid out; a scrolled-off row has no holder.
                if (relationTagAdapter.getLastChoose() > -1
                        && relationTagAdapter.getLastChoose() != i) {
                    RecyclerView.ViewHolder viewHolder = rvwTags.findViewHolderForAdapterPosition(relationTagAdapter.getLastChoose());
                    if (viewHolder != null) {
                        ((AppCompatCheckedTextView) viewHolder.itemView).setChecked(false);
                    } else {
                        ToastUtil.showToast(ChooseRelationDetailActivity.this, "aa");
                    }
                }
                // The tapped position becomes the remembered choice, even when it was already
                // chosen.
                relationTagAdapter.setLastChoose(i);

            }
        });
        rvwTags.setAdapter(relationTagAdapter);
    }

    /**
     * Each item adds its two words in order, skipping any word already in the list. For example,
     * items (A,B) and (B,C) give [A,B,C]. A null bean or null item list gives an empty list.
     */
    private List<String> getTags(RelationTagBean relationTagBean) {
        List<String> tags = new ArrayList<>();
        if (relationTagBean != null && relationTagBean.getItems() != null) {
            for (RelationTag relationTag : relationTagBean.getItems()) {
                if (!tags.contains(relationTag.getWordOne())) {
                    String tag = relationTag.getWordOne();
                    tags.add(tag);
                }
                if (!tags.contains(relationTag.getWordTwo())) {
                    String tag = relationTag.getWordTwo();
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    @Override
    public void error(Throwable e) {
        // Only DaoException is shown to the user; other errors are dropped silently.
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initData never ran, so detach is only called on a presenter that was attached.
        if (relationTagPresenter != null) {
            relationTagPresenter.detach();
        }
    }
}
