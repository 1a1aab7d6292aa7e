/*
 * Lets the user set whether a question-and-answer check is required, and opens the blacklist
 * screen. initData asks SetQuestionPresenter for the saved Question. The result arrives in
 * setQuestion, which shows the content and enables submit, or in getQuestionError, which shows a
 * retry view. Tapping the question row sends the held Question to QuestionSettingActivity, and the
 * returned question and answer are copied back into it. Submit reads the checkbox, insists on a
 * question and answer when it is checked, then saves through the presenter. A returned model lands
 * in setModel.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relation.presenter.SetQuestionPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IQuestionView;
import com.nd.sdp.relationsdk.bean.Question;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.frame.exception.DaoException;

import utils.SocialErrorMsgHelper;

public class CreateRelationshipWithMeActivity extends RelationBaseActivity implements View.OnClickListener, IQuestionView<Question> {

    private LinearLayout mCreateMyLlyt;
    private LinearLayout mCannotCreateMyLlyt;
    private SetQuestionPresenter mAnswerQuestionPresenter;
    /**
     * Checkbox state is the enabled flag sent on submit.
     */
    private CheckBox tv_create_my_relationship;
    /**
     * The Question being edited. It is replaced by the loaded or saved question and updated in
     * place by onActivityResult.
     */
    private Question mQuestion;
    private MenuItem menuItem;
    private LinearLayout contentLlyt;
    private ViewStub viewStub;
    /**
     * Error view inflated from the stub on the first load failure. It is kept so a later
     * successful load can hide it.
     */
    View v;

    @Override
    protected int setViewResId() {
        return R.layout.relationship_create_relationship_me;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is handled by onOptionsItemSelected. setQuestion and getQuestionError enable or
        // disable it, null-checking first because the menu may not exist yet.
        menuItem = menu.add(Menu.NONE, 1, 100, "");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setTitle(R.string.relation_manage_show_weibo_submit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == 1) {
            setCheckedSubmit();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 选择确定
     */
    private void setCheckedSubmit() {
        // Ensures there is an object to submit even if loading never delivered one.
        if (mQuestion == null) {
            mQuestion = new Question();
        }
        boolean checkedState = tv_create_my_relationship.isChecked();
        // Turning the check on requires both question and answer. Unchecked, the question is saved
        // with whatever text it holds.
        if (checkedState) { // 开启设置隐私模式
            if (StringUtils.isEmpty(mQuestion.getQuestion()) || StringUtils.isEmpty(mQuestion.getAnswer())) {
                ToastUtil.showToast(this, R.string.relation_manage_permits_qes_aws_enable);
                return;
            }
        }
        EventManager.INSTANCE.sendCustomEvent(this,"social_rlsp_set_need_question");
        // The enabled flag comes from the checkbox at submit time, overriding the value set when
        // the setting screen was opened.
        mQuestion.setEnabled(tv_create_my_relationship.isChecked());
        mAnswerQuestionPresenter.setQuestion(mQuestion);
    }

    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_permits_add_title);
        tv_create_my_relationship = (CheckBox) findViewById(R.id.tv_create_my_relationship);
        mCreateMyLlyt = (LinearLayout) findViewById(R.id.rl_create_my_relationship);
        mCannotCreateMyLlyt = (LinearLayout) findViewById(R.id.rl_can_not_create_relationship);
        contentLlyt = (LinearLayout) findViewById(R.id.content);
        viewStub = (ViewStub) findViewById(R.id.vs_error);
    }

    @Override
    protected void initListener() {
        mCreateMyLlyt.setOnClickListener(this);
        mCannotCreateMyLlyt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mAnswerQuestionPresenter = new SetQuestionPresenter(this);
        mAnswerQuestionPresenter.getQuestion();
    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_can_not_create_relationship) {
            Intent intent = new Intent(this, BlacklistActivity.class);
            ActivityCompat.startActivity(this, intent, null);
        } else if (id == R.id.rl_create_my_relationship) {
            EventManager.INSTANCE.sendCustomEvent(this,"social_rlsp_set_QandA");
            // Until a question is loaded, tapping this row does nothing beyond the event. The flag
            // is set to true before the question is handed to the setting screen.
            if (mQuestion != null) {
                mQuestion.setEnabled(true);
                Intent intent = new Intent(this, QuestionSettingActivity.class);
                Bundle b = new Bundle();
                // The same key is used in both directions: to send the question here and to read
                // it back in onActivityResult.
                b.putSerializable("setting.question.object.key", mQuestion);
                intent.putExtras(b);
                ActivityCompat.startActivityForResult(this, intent, 1, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in onClick. Only the question
        // text and answer are copied into mQuestion, so its enabled flag and other fields are
        // kept.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle b = data.getExtras();
            if (b != null) {
                ToastUtil.showToast(this, R.string.relation_manage_set_success);
                Question q = (Question) b.getSerializable("setting.question.object.key");
                if (q != null) {
                    mQuestion.setQuestion(q.getQuestion());
                    mQuestion.setAnswer(q.getAnswer());
                }
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(Question object) {
        if (object != null) {
            // The success toast shows only when a question was already held before this model
            // arrived.
            if (mQuestion != null) {
                ToastUtil.showToast(this, R.string.relation_manage_set_success);
            }
            mQuestion = object;
            // The checkbox is synced to the returned question's enabled state.
            tv_create_my_relationship.setChecked(object.isEnabled());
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
    public void getQuestionError(Throwable e) {
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
        // A ViewStub inflates once. A second failure throws because the stub is gone, which is
        // caught, so v keeps the first inflated view.
        try {
            v =  viewStub.inflate();
        }catch (Exception e1){
            e1.printStackTrace();
        }

        v.setVisibility(View.VISIBLE);
        // Retry repeats the initial load; a successful reply then goes through setQuestion, which
        // hides this view.
        v.findViewById(R.id.relation_error_retry_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAnswerQuestionPresenter.getQuestion();
            }
        });
        // Content is hidden and submit is disabled while no question could be loaded.
        contentLlyt.setVisibility(View.GONE);
        if (menuItem != null) {
            menuItem.setEnabled(false);
        }
    }

    @Override
    public void setQuestion(Question question) {
        if (question != null) {
            // The loaded question becomes the one edited and submitted, and the checkbox mirrors
            // its flag.
            mQuestion = question;
            tv_create_my_relationship.setChecked(question.isEnabled());
            contentLlyt.setVisibility(View.VISIBLE);
            if (menuItem != null) {
                menuItem.setEnabled(true);
            }
            if(v != null){
                v.setVisibility(View.GONE);
            }
        } else {
            //后台没有返回保护问题时，这边手动new 一个新的question，后面勾选后直接可以提交了
            mQuestion = new Question();
            contentLlyt.setVisibility(View.VISIBLE);
            if(v != null){
                v.setVisibility(View.GONE);
            }
            if (menuItem != null) {
                menuItem.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran.
        if(mAnswerQuestionPresenter != null){
            mAnswerQuestionPresenter.detach();
        }
    }
}
