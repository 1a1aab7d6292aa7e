/*
 * Asks a verification question passed in the "question" extra and checks the typed answer through
 * AnswerQuestionPresenter for the user in "choose_uid". An empty answer is rejected locally with a
 * toast. A non-empty answer goes to the presenter, which replies through setModel or error. A
 * valid answer opens ChooseRelationActivity for the same user and closes this screen.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.presenter.AnswerQuestionPresenter;
import com.nd.sdp.relation.util.InputUtil;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relationsdk.bean.Question;
import com.nd.smartcan.frame.exception.DaoException;

import utils.SocialErrorMsgHelper;
import utils.StringUtils;

/**
 * 输入问题答案
 */
public class AnswerQuestionActivity extends RelationBaseActivity implements IView<Question> {
	private String question;
	private TextView relationQuestionTv;
	private EditText relationAnswerEt;
	private Button relationAnswerNext;
	private AnswerQuestionPresenter answerPresenter;
	private long uid;

	@Override
	protected int setViewResId() {
		return R.layout.relationship_activity_answer_question;
	}

	@Override
	protected void initIntent() {
		Intent intent = getIntent();
		question = intent.getStringExtra("question");
		// The default is 0 when the extra is missing, and that uid is then sent to the presenter
		// unchanged.
		uid = intent.getLongExtra("choose_uid", 0);
	}

	@Override
	protected void initView() {
		setToolBarTitle(R.string.relation_validate_title);

		relationQuestionTv = (TextView) findViewById(R.id.relation_question_tv);
		relationAnswerEt = (EditText) findViewById(R.id.relation_answer_et);
		relationAnswerNext = (Button) findViewById(R.id.relation_answer_next);
		relationQuestionTv.setText(question);
		InputUtil.showSoftInputMethod(this, relationAnswerEt);
	}

	@Override
	protected void initListener() {
		// The presenter is attached here, before the click listener that uses it can fire.
		answerPresenter = new AnswerQuestionPresenter();
		answerPresenter.attach(this);

		relationAnswerNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String answer = relationAnswerEt.getText().toString();
				// An empty answer never reaches the presenter; focus goes back to the field so the
				// user can type.
				if (StringUtils.isEmpty(answer)) {
					ToastUtil.showToast(AnswerQuestionActivity.this, R.string.relation_validate_answer_empty);
					relationAnswerEt.requestFocus();
				} else {
					answerPresenter.start(uid, answer);
				}
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected String getStatisticPageId() {
		return null;
	}

	@Override
	public void setLoading(boolean isLoading) {

	}

	@Override
	public void setModel(Question question) {
		// On a valid answer, uid is forwarded to the next screen. This screen finishes so that
		// pressing back skips it.
		if (question.isValid()) {
			Intent intent = new Intent(AnswerQuestionActivity.this, ChooseRelationActivity.class);
			intent.putExtra("choose_uid", uid);
			startActivity(intent);
			finish();
		} else {
			ToastUtil.showToast(AnswerQuestionActivity.this, R.string.relation_validate_answer_wrong);
		}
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
		if (answerPresenter != null) {
			answerPresenter.detach();
		}
	}
}
