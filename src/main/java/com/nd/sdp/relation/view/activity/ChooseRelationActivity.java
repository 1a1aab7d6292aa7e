/*
 * Builds a relation request to the user given in "choose_uid". Each of the two terms of address is
 * picked on ChooseRelationDetailActivity. The chosen term comes back through onActivityResult and
 * is kept in relationToYou or relationToHim. The menu's submit item checks that both terms are set
 * and records an analytics event. It then sends a UserRelationship in REQUEST state through
 * ChooseRelationPresenter. On success the presenter calls setModel, which shows a toast and closes
 * the screen.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relation.presenter.ChooseRelationPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relationsdk.bean.RelationState;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.Map;

import utils.SocialErrorMsgHelper;

/**
 * 选择关系类型
 */
public class ChooseRelationActivity extends RelationBaseActivity implements IView<UserRelationship> {
	private EditText relationToYouEt;
	private EditText relationToHimEt;
	protected LinearLayout relationToYouLlyt;
	protected LinearLayout relationToHimLlyt;

	private MenuItem menuItem;
	private ChooseRelationPresenter chooseRelationPresenter;
	private long uid;

	/**
	 * The chosen terms, trimmed, are stored here; both stay null until picked, and submit is
	 * blocked while either one is empty.
	 */
	String relationToYou;
	String relationToHim;

	@Override
	protected int setViewResId() {
		return R.layout.relationship_activity_choose;
	}

	@Override
	protected void initIntent() {

	}

	@Override
	protected void initView() {
		setToolBarTitle(R.string.relation_create_title);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		relationToYouEt = (EditText) findViewById(R.id.relation_to_you_et);
		relationToHimEt = (EditText) findViewById(R.id.relation_to_him_et);
		relationToYouLlyt = (LinearLayout) findViewById(R.id.relation_to_you_llyt);
		relationToHimLlyt = (LinearLayout) findViewById(R.id.relation_to_him_llyt);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id that onOptionsItemSelected checks for submit.
		menuItem = menu.add(Menu.NONE, 1, 100, "");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuItem.setTitle(R.string.relation_create_submit);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// The two terms are checked in order, so only the first missing one is reported.
			if (TextUtils.isEmpty(relationToYou)) {
				ToastUtil.showToast(this, R.string.relation_create_empty_to_you);
			} else if (TextUtils.isEmpty(relationToHim)) {
				ToastUtil.showToast(this, R.string.relation_create_empty_to_him);
			} else {
				Map<String, Object> eventparams = new HashMap<>();
				eventparams.put("word_one", relationToHim);//他对您的称呼
				eventparams.put("word_two", relationToYou);//您对他的称呼
				EventManager.INSTANCE.collectCustomEvent(this, "social_rlsp_event_request", eventparams);
				UserRelationship userRelationship = new UserRelationship();
				// The current user is the requester and uid is the target. wordOne takes
				// relationToHim and wordTwo takes relationToYou.
				userRelationship.setRelationState(RelationState.REQUEST.getValue());
				userRelationship.setUserId(UCManager.getInstance().getCurrentUserId());
				userRelationship.setTargetUserId(uid);
				userRelationship.setWordOne(relationToHim);
				userRelationship.setWordTwo(relationToYou);
				chooseRelationPresenter.start(userRelationship);
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void initListener() {
		chooseRelationPresenter = new ChooseRelationPresenter();
		chooseRelationPresenter.attach(this);

		// The type value serves as both the "type" extra and the request code, so onActivityResult
		// can tell which field the answer is for.
		relationToYouEt.setOnClickListener(new ChooseRelationListener(1));
		relationToYouLlyt.setOnClickListener(new ChooseRelationListener(1));
		relationToHimEt.setOnClickListener(new ChooseRelationListener(2));
		relationToHimLlyt.setOnClickListener(new ChooseRelationListener(2));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			String value = data.getStringExtra("choose_tag");
			// A whitespace-only answer is ignored and any earlier choice is kept.
			if (value != null && TextUtils.isEmpty(value.trim())) {
				return;
			}

			switch (requestCode) {
				case 1:
					relationToYou = value.trim();
					relationToYouEt.setHint("");
					// The field shows a fixed prefix string before the term, but only the bare
					// trimmed term is kept for submit.
					relationToYouEt.setText(getString(R.string.relation_create_to_him_before) + value.trim());
					relationToYouEt.setSelection(value.trim().length());
					relationToYouEt.requestLayout();
					break;
				case 2:
					relationToHim = value.trim();
					relationToHimEt.setHint("");
					relationToHimEt.setText(getString(R.string.relation_create_to_you_before) + value.trim());
					relationToHimEt.setSelection(value.trim().length());
					relationToHimEt.requestLayout();
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void initData() {
		// The target uid is read here rather than in initIntent; it defaults to 0 when the extra
		// is missing.
		uid = getIntent().getLongExtra("choose_uid", 0);
	}

	@Override
	protected String getStatisticPageId() {
		return null;
	}

	@Override
	public void setLoading(boolean isLoading) {

	}

	@Override
	public void setModel(UserRelationship object) {
		// This is reached only through the presenter's success callback. The screen closes after
		// the toast is shown.
		ToastUtil.showToast(this, R.string.relation_create_success);
		finish();
	}

	@Override
	public void error(Throwable e) {
		if (e instanceof DaoException) {
			DaoException exception = (DaoException) e;
			SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (chooseRelationPresenter != null) {
			chooseRelationPresenter.detach();
		}
	}

	public class ChooseRelationListener implements View.OnClickListener {
		/**
		 * The type value is sent as the "type" extra and also used as the request code for the
		 * result.
		 */
		private int type;//1.他对你的称呼（选择你对他的称呼），2.你对他的称呼（选择他对你的称呼）

		public ChooseRelationListener(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(ChooseRelationActivity.this, ChooseRelationDetailActivity.class);
			intent.putExtra("type", type);
			startActivityForResult(intent, type);
		}
	}
}
