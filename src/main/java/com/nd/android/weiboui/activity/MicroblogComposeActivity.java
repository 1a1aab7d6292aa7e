/*
 * Composes a new microblog from text, up to MAX_IMAGES picked images, publish scopes and a
 * visibility type. Picked images are copied into the cache directory and shown as thumbnails.
 * Scope and visibility come back from CircleSelectActivity, and showScope renders them. send
 * builds a PostParam and a local MicroblogInfoExt draft, then starts the post service. The draft
 * is returned to the caller as "topicinfo" so the caller can list it before the service finishes.
 */
package com.nd.android.weiboui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.PrivacyManager;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.smartcan.accountclient.core.User;
import com.nd.weibo.GlobalSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import utils.EventAspect;

/**
 * 发微博：正文、图片（从图库选）、发布范围与可见范围（范围选择页），由发布服务在后台发出。
 * 发出前的微博作为结果交回列表，列表先显示它（发送中），发布服务存草稿、发出后替换。
 */
public class MicroblogComposeActivity extends WeiboBaseActivity {

    /**
     * Request codes that tell results from the image picker apart from results of the scope
     * selector in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_SCOPE = 2;
    /** 可见范围：指定的人可见、指定的人不可见 */
    private static final int PERMISSION_VISIBLE = 3;
    private static final int PERMISSION_INVISIBLE = 4;
    /** 至多的图片数 */
    private static final int MAX_IMAGES = 9;

    private EditText mEtContent;
    private LinearLayout mLlImages;
    private TextView mTvScope;
    /**
     * Picked images in pick order; each AttachInfo holds the cached copy's path and its index.
     * send passes a copy of this list, not the list itself.
     */
    private final ArrayList<AttachInfo> mImages = new ArrayList<AttachInfo>();
    /**
     * Selected publish scopes. The list starts with the public scope and is never emptied, so send
     * can always use get(0) as the scope of the post and the draft.
     */
    private ArrayList<MicroblogScope> mScopes = new ArrayList<MicroblogScope>();
    /**
     * Visibility type from the scope selector, 0 until one is chosen. It is also used as the index
     * into the weibo_visibility_type names.
     */
    private int mPermission;
    /**
     * Users that the visibility type applies to, as returned by the scope selector; this may be
     * null.
     */
    private List<User> mPermissionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_compose);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.weibo_compose_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mEtContent = (EditText) findViewById(R.id.etContent);
        mLlImages = (LinearLayout) findViewById(R.id.llImages);
        mTvScope = (TextView) findViewById(R.id.tvScope);
        // The default selection is the public scope, named with the localized public title so
        // showScope has text to display.
        MicroblogScope publicScope = MicroblogScopeHelper.getPublicScope();
        publicScope.scopeName = MicroblogScopeHelper.getPublicTitle(this);
        mScopes.add(publicScope);
        showScope();
        findViewById(R.id.btnAddImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the picker opens, so at most MAX_IMAGES images can be added.
                if (mImages.size() >= MAX_IMAGES) {
                    ToastUtils.display(MicroblogComposeActivity.this, getString(R.string.weibo_format_max_images, MAX_IMAGES));
                    return;
                }
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_IMAGE);
            }
        });
        mTvScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MicroblogComposeActivity.this, CircleSelectActivity.class);
                intent.putExtra(CircleSelectActivity.PARAMS_IS_NEED_CIRCLE, true);
                intent.putExtra(CircleSelectActivity.PRRAMS_IS_CUSTOM_FOLLOEW_GROUP, true);
                // The current scopes, visibility type and users are passed in so the selector
                // opens with the present choice.
                intent.putExtra(CircleSelectActivity.PARAMS_SELECTED_SCOPES, mScopes);
                intent.putExtra("param_permission", mPermission);
                if (mPermissionData != null) {
                    intent.putExtra("param_permission_data", (Serializable) mPermissionData);
                }
                startActivityForResult(intent, REQUEST_SCOPE);
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void showScope() {
        StringBuilder sb = new StringBuilder();
        for (MicroblogScope scope : mScopes) {
            // Names are joined with ", ", for example "A, B" for two scopes.
            sb.append(sb.length() == 0 ? "" : ", ").append(scope.scopeName);
        }
        if (PrivacyManager.isFriendPublishTypeEnable()) {
            String[] types = getResources().getStringArray(R.array.weibo_visibility_type);
            // The index is capped at the last name: with three names and mPermission 4, entry 2 is
            // shown.
            sb.append(" · ").append(types[Math.min(mPermission, types.length - 1)]);
        }
        mTvScope.setText(sb);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE && data.getData() != null) {
            addImage(data.getData());
        } else if (requestCode == REQUEST_SCOPE) {
            ArrayList<MicroblogScope> scopes = (ArrayList<MicroblogScope>) data.getSerializableExtra(
                    CircleSelectActivity.PARAMS_SELECTED_SCOPES);
            // An empty or missing selection keeps the previous scopes, which preserves the
            // non-empty rule for mScopes.
            if (scopes != null && !scopes.isEmpty()) {
                mScopes = scopes;
            }
            mPermission = data.getIntExtra("param_permission", mPermission);
            // Unlike the scopes, the user list is replaced even when the extra is absent, in which
            // case it becomes null.
            mPermissionData = (List<User>) data.getSerializableExtra("param_permission_data");
            showScope();
        }
    }

    /**
     * 选出的图片先复制到缓存目录（上传时用本地文件）。
     */
    private void addImage(Uri uri) {
        // The time plus the current count keeps names distinct, for example two picks within the
        // same millisecond get suffixes _0 and _1.
        File file = new File(getCacheDir(), "weibo_compose_" + System.currentTimeMillis() + "_" + mImages.size() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies chunk by chunk until read reports no more bytes.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // On a read or write error the image is not added to mImages or to the thumbnail
            // strip.
            ToastUtils.display(this, R.string.weibo_image_read_failed);
            return;
        }
        // The index is the count before adding, so the first image gets 0.
        mImages.add(new AttachInfo(AttachInfo.TYPE_IMAGE, file.getAbsolutePath(), mImages.size()));
        ImageView image = new ImageView(this);
        int size = getResources().getDimensionPixelSize(R.dimen.weibo_image_size);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // inSampleSize doubles while both halved sides still reach the thumbnail size. For a
        // 1600x1200 image and a 200 px thumbnail: 2 gives 800x600, 4 gives 400x300, and 8 would
        // give 200x150, which is too small, so 4 is used. The size > 0 check stops the loop when
        // the dimension is 0.
        while (size > 0 && options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        mLlImages.addView(image, new LinearLayout.LayoutParams(size, size));
    }

    private void send() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content) && mImages.isEmpty()) {
            ToastUtils.display(this, R.string.weibo_compose_empty);
            return;
        }
        // An image-only post still gets text, the localized "share image" string.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.weibo_share_image);
        }
        PostParam postParam = new PostParam();
        postParam.setPostType(PostParam.POST_TYPE_MICROBLOG);
        postParam.setContent(content);
        postParam.setPublishType(mPermission);
        List<Long> uids = new ArrayList<Long>();
        if (mPermissionData != null) {
            for (User user : mPermissionData) {
                uids.add(user.getUid());
            }
        }
        // The collected uids are attached only for the types 3 (visible to them) and 4 (hidden
        // from them); for other types they are ignored.
        if (mPermission == PERMISSION_VISIBLE) {
            postParam.setPermitUids(uids);
        } else if (mPermission == PERMISSION_INVISIBLE) {
            postParam.setForbidtUids(uids);
        }
        if (!mImages.isEmpty()) {
            // Copied so later changes to mImages do not reach the PostParam.
            postParam.setLocalImgPathList(new ArrayList<AttachInfo>(mImages));
        }
        postParam.setLocalCreateAt(System.currentTimeMillis());
        postParam.setScope(mScopes.get(0));

        // The local draft has no server id yet. The list that receives it finds it later by its
        // PostParam's localCreateAt to replace it or mark it failed.
        MicroblogInfoExt local = new MicroblogInfoExt();
        local.setUid(GlobalSetting.getUid());
        local.setUser(UserExt.getCurMicroblogUser());
        local.setContent(content);
        local.setLTimestamp(postParam.getLocalCreateAt());
        local.setScopeType(mScopes.get(0).scopeType);
        local.setScopeId(mScopes.get(0).scopeId);
        local.setPostParam(postParam);

        WeiboActivityUtils.startPostService(getApplicationContext(), postParam,
                MicroblogScopeHelper.addMySchoolScope(this, mScopes), local);
        EventAspect.statisticsEvent(this, "social_weibo_action_publish", null);
        // Returned to the caller, which shows the draft at the top of its list.
        setResult(RESULT_OK, new Intent().putExtra("topicinfo", local));
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
