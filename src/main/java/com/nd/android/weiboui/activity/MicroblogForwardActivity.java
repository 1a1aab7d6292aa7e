/*
 * Forwards the microblog passed as "topicinfo", optionally commenting on it as well. send builds a
 * forward PostParam whose only scope is built from the original microblog, starts the post service
 * with that single-entry scope list, and closes. No result is returned to the caller.
 */
package com.nd.android.weiboui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

import java.util.ArrayList;
import java.util.List;

import utils.EventAspect;

/**
 * 转发一条微博（可同时评论原微博），由发布服务在后台发出，转发到原微博所在的范围。
 */
public class MicroblogForwardActivity extends WeiboBaseActivity {

    private MicroblogInfoExt mMicroblog;
    private EditText mEtContent;
    private CheckBox mCbComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_compose);
        // Without the microblog there is nothing to forward, so the screen closes at once; send
        // depends on mMicroblog being set.
        mMicroblog = (MicroblogInfoExt) getIntent().getSerializableExtra("topicinfo");
        if (mMicroblog == null) {
            finish();
            return;
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.weibo_transmit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mEtContent = (EditText) findViewById(R.id.etContent);
        mEtContent.setHint(R.string.weibo_forward_hint);
        // The shared layout's extra checkbox is reused as "forward and comment", and its state
        // becomes composeMore.
        mCbComment = (CheckBox) findViewById(R.id.cbComposeMore);
        mCbComment.setText(R.string.weibo_forward_and_comment);
        mCbComment.setVisibility(View.VISIBLE);
        // Images and scope choice from the compose bar do not apply to a forward.
        findViewById(R.id.llComposeBar).setVisibility(View.GONE);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = mEtContent.getText().toString().trim();
        PostParam postParam = new PostParam();
        postParam.setPostType(PostParam.POST_TYPE_FORWARD);
        // Unlike a comment, empty text is allowed: it is replaced by the localized default forward
        // text.
        postParam.setContent(TextUtils.isEmpty(content) ? getString(R.string.weibo_forward_default) : content);
        postParam.setMicroblogId(mMicroblog.getId());
        postParam.setMicroblogUserId(mMicroblog.getUid());
        postParam.setComposeMore(mCbComment.isChecked());
        // Whether a forward broadcast is needed is decided by the caller through the intent,
        // defaulting to false.
        postParam.setNeedForwardBroadcast(getIntent().getBooleanExtra("need_forward_broadcast", false));
        postParam.setLocalCreateAt(System.currentTimeMillis());
        // The same scope object is set on the PostParam and is the only entry in the scope list
        // given to the post service.
        MicroblogScope scope = mMicroblog.createMicroblogScope();
        postParam.setScope(scope);
        List<MicroblogScope> scopes = new ArrayList<MicroblogScope>();
        scopes.add(scope);
        WeiboActivityUtils.startPostService(getApplicationContext(), postParam, scopes);
        EventAspect.statisticsEvent(this, "social_weibo_action_forward", null);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
