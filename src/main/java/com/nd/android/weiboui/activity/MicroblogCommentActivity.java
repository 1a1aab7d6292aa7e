/*
 * Lets the user comment on the microblog passed as "topicinfo", optionally forwarding it as well.
 * onCreate fills the shared compose layout and wires the send button. send turns the text into a
 * comment PostParam and ends the screen. When the screen was started with "for_result", send hands
 * the PostParam back to the caller; otherwise it starts the post service itself.
 */
package com.nd.android.weiboui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

import utils.EventAspect;

/**
 * 评论一条微博（可同时转发）。为详情页打开时把评论交回详情页（postParam、can_send），由它显示并发出；
 * 否则由发布服务直接发出。
 */
public class MicroblogCommentActivity extends WeiboBaseActivity {

    private MicroblogInfoExt mMicroblog;
    private EditText mEtContent;
    private CheckBox mCbForward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_compose);
        // Without the microblog there is nothing to comment on, so the screen closes before any
        // view is set up; send relies on mMicroblog being non-null.
        mMicroblog = (MicroblogInfoExt) getIntent().getSerializableExtra("topicinfo");
        if (mMicroblog == null) {
            finish();
            return;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.weibo_comment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mEtContent = (EditText) findViewById(R.id.etContent);
        mEtContent.setHint(R.string.weibo_comment_hint);
        // Optional prefilled text; the cursor is placed after it so typing continues at the end.
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            mEtContent.setText(content);
            mEtContent.setSelection(content.length());
        }
        // The shared layout's extra checkbox is reused here as "comment and forward", and its
        // state becomes composeMore of the PostParam.
        mCbForward = (CheckBox) findViewById(R.id.cbComposeMore);
        mCbForward.setText(R.string.weibo_comment_and_forward);
        mCbForward.setVisibility(View.VISIBLE);
        // Images and scope choice from the compose bar do not apply to a comment.
        findViewById(R.id.llComposeBar).setVisibility(View.GONE);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimmed first, so text of only spaces or line breaks counts as empty and is rejected.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.display(this, R.string.weibo_comment_empty);
            return;
        }
        PostParam postParam = new PostParam();
        postParam.setPostType(PostParam.POST_TYPE_COMMENT);
        postParam.setContent(content);
        postParam.setMicroblogId(mMicroblog.getId());
        postParam.setMicroblogUserId(mMicroblog.getUid());
        postParam.setComposeMore(mCbForward.isChecked());
        // The comment is posted in the scope built from the original microblog, not in a scope the
        // user picks.
        postParam.setScope(mMicroblog.createMicroblogScope());
        postParam.setLocalCreateAt(System.currentTimeMillis());
        postParam.setNeedCommentBroadcast(true);
        EventAspect.statisticsEvent(this, "social_weibo_action_comment", null);
        // The caller gets the finished PostParam plus can_send=true and sends it itself; nothing
        // is posted from this screen in that case.
        if (getIntent().getBooleanExtra("for_result", false)) {
            setResult(RESULT_OK, new Intent().putExtra("postParam", postParam).putExtra("can_send", true));
        } else {
            WeiboActivityUtils.startPostService(getApplicationContext(), postParam, null);
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
