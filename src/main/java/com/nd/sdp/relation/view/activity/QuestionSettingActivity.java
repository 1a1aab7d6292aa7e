/*
 * Edits a question and its answer, saves them, and returns the saved result to the caller.
 * initIntent reads a Question from the "setting.question.object.key" extra, and if one is present
 * initView fills both fields and enables the submit button. On submit both fields must be
 * non-blank; then an AnswerQuestionPresenter is attached and given the edited Question. Its
 * setModel reply puts the returned Question back under the same key and finishes with RESULT_OK.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.presenter.AnswerQuestionPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relationsdk.bean.Question;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.Serializable;

import utils.SocialErrorMsgHelper;

/**
 * 问题与答案设置
 */

public class QuestionSettingActivity extends RelationBaseActivity implements View.OnClickListener, IView<Question> {


    private EditText edt_question;
    private EditText edt_answer;
    /**
     * The Question taken from the launching Intent; submit edits this same object in place and
     * sends it.
     */
    private com.nd.sdp.relationsdk.bean.Question mQuestion;
    private AnswerQuestionPresenter presenter;

    public QuestionSettingActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_set_requestion_and_answer;
    }

    @Override
    protected void initIntent() {
        Intent intent = getIntent();
        Bundle mExtras = intent.getExtras();
        // The base onCreate runs initIntent before initView, so mQuestion is already set when the
        // fields are filled.
        Serializable mSeriaQuestion = mExtras.getSerializable("setting.question.object.key");
        if (mSeriaQuestion != null) {
            mQuestion = (Question) mSeriaQuestion;
        } else {
            // Without a question, the screen stays open with this toast, empty fields and no
            // submit listener, so nothing can be saved.
            ToastUtil.showToast(this, R.string.relation_common_error_first_txt);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_permits_qes_title);
        edt_question = (EditText) findViewById(R.id.edt_question);
        edt_answer = (EditText) findViewById(R.id.edt_answer);
        if (mQuestion != null) {
            findViewById(R.id.tv_submit).setOnClickListener(this);
            edt_question.setText(mQuestion.getQuestion());
            edt_answer.setText(mQuestion.getAnswer());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The blank check runs before the id check; only the submit button has this listener.
        if (checkBlank()) {
            return;
        }
        if (id == R.id.tv_submit) {
            // A new presenter is created for each submit, after the previous one is detached.
            if (presenter != null) {
                presenter.detach();
            }
            presenter = new AnswerQuestionPresenter();
            presenter.attach(this);
            // The edits are written into mQuestion before sending, so the object keeps them even
            // if the save fails.
            mQuestion.setAnswer(edt_answer.getText().toString());
            mQuestion.setQuestion(edt_question.getText().toString());
            presenter.setQuestion(mQuestion);
        }
    }

    private boolean checkBlank() {
        // A field counts as blank when its text is null, empty or whitespace only; for example "
        // " trims to "" and shows the question prompt. The question is checked first, so at most
        // one toast appears per tap.
        if ((edt_question.getText() == null) || (StringUtils.isEmpty(edt_question.getText().toString())) || (StringUtils.isEmpty(edt_question.getText().toString().trim()))) {
            Toast.makeText(this, R.string.relation_manage_permits_qes_qes, Toast.LENGTH_LONG).show();
            return true;
        }
        if ((edt_answer.getText() == null) || (StringUtils.isEmpty(edt_answer.getText().toString())) || (StringUtils.isEmpty(edt_answer.getText().toString().trim()))) {
            Toast.makeText(this, R.string.relation_manage_permits_qes_aws, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(Question object) {
        // A null reply leaves the screen open and shows nothing.
        if (object != null) {
            // The result carries the extras this screen received, with the saved question
            // replacing the one under the shared key.
            Intent intent = getIntent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("setting.question.object.key", object);
            intent.putExtras(mBundle);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void error(Throwable e) {
        // Errors other than DaoException show nothing.
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
