/*
 * Shows a dialog for sending a quick birthday blessing to one user. onCreate inflates the layout,
 * loads the saved blessings, looks up the views and then wires their clicks, in that order.
 * Tapping a listed blessing or the send icon replaces '*' placeholders with the user's real name,
 * posts the text as an IM message through BirthdayWishesComponent, shows a success or failure
 * toast and closes the dialog. The settings icon opens the blessing settings screen, and the
 * avatar opens a chat with the user.
 */
package com.nd.module_birthdaywishes.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.component.BirthdayWishesComponent;
import com.nd.module_birthdaywishes.database.QuickBlessingOperator;
import com.nd.module_birthdaywishes.model.BirthdayWishesQuickBlessing;
import com.nd.module_birthdaywishes.model.BirthdayWishesUser;
import com.nd.module_birthdaywishes.sdk.utils.image.PortraitLoader;
import com.nd.module_birthdaywishes.view.activity.BirthdayWishesBlessingsSettingActivity;
import com.nd.module_birthdaywishes.view.utils.ToastUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

public class BirthdayWishesQuickTextDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies the portrait, the shown name and the user id that the message is sent to.
     */
    private BirthdayWishesUser mBirthdayWishesUser;

    /**
     * Set in onCreate before the adapter is built; if it is null, getItemCount returns 0 and the
     * list stays empty.
     */
    private List<BirthdayWishesQuickBlessing> mQuickBlessingList;

    /**
     * Only created in initHolderView, so every helper and click handler that reads these views
     * depends on onCreate having run first.
     */
    private DialogHolder mHolder;

    public BirthdayWishesQuickTextDialog(Context context, BirthdayWishesUser user) {
        super(context, R.style.BirthdayWishesCustomDialog);
        this.mBirthdayWishesUser = user;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void fakeData() {
        // This must run before showBlessingMsg, because the adapter keeps this same list
        // reference.
        mQuickBlessingList = QuickBlessingOperator.getInstance().loadBlessings(getContext());
    }

    private void goToSettingMsg() {
        // All dialog-level clicks go to this class's onClick, which picks the action by view id.
        mHolder.setBlessMsgIv.setOnClickListener(this);
    }

    private void initHolderEvent() {
        // Each of these steps reads views from mHolder, so they must come after initHolderView.
        showBirthMan();
        showBlessingMsg();
        sendEditBless();
        goToSettingMsg();
    }

    private void initHolderView() {
        mHolder = new DialogHolder();
        mHolder.birthPortraitIv = findViewById(R.id.iv_birth_avatar);
        mHolder.birthManNameTv = findViewById(R.id.tv_birth_man_name);
        mHolder.setBlessMsgIv = findViewById(R.id.iv_setting_bless_msg);
        mHolder.quickBlessListRv = findViewById(R.id.rv_quick_bless_list);
        mHolder.editMsgEt = findViewById(R.id.et_quick_msg_edit);
        mHolder.sendIv = findViewById(R.id.iv_quick_send);
    }

    private void quickSendMsg(String text) {
        // Empty or null text is ignored with no toast. A null user and a failed post both show the
        // failure toast.
        if (!TextUtils.isEmpty(text)) {
            if (mBirthdayWishesUser != null && BirthdayWishesComponent.triggerEventTextImMessagePost(getContext(), mBirthdayWishesUser.getUser_id(), text)) {
                ToastUtil.display(getContext(), R.string.birthdaywishes_bless_success);
            } else {
                ToastUtil.display(getContext(), R.string.birthdaywishes_bless_fail);
            }
        }
    }

    // Replaces every '*' placeholder with the user's real name.
    private String replaceName(String t) {
        // A null name becomes an empty string, so "Hi *!" turns into "Hi !" instead of "Hi null!".
        String name = mBirthdayWishesUser.getReal_name();
        return t.replace("*", name == null ? "" : name);
    }

    private void sendEditBless() {
        mHolder.sendIv.setOnClickListener(this);
    }

    private void showBirthMan() {
        PortraitLoader.load(mBirthdayWishesUser.getUser_id(), mHolder.birthPortraitIv, R.drawable.birthdaywishes_shortcut_icon_default_portrait);
        // Falls back to the user id when the real name is null or empty.
        if (TextUtils.isEmpty(mBirthdayWishesUser.getReal_name())) {
            mHolder.birthManNameTv.setText(mBirthdayWishesUser.getUser_id());
        } else {
            mHolder.birthManNameTv.setText(mBirthdayWishesUser.getReal_name());
        }
        mHolder.birthPortraitIv.setOnClickListener(this);

    }

    private void showBlessingMsg() {
        mHolder.quickBlessListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHolder.quickBlessListRv.setAdapter(new QuickBlessAdapter(mQuickBlessingList));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_quick_send) {
            // Blank input does nothing and the dialog stays open. Non-blank input is sent, and the
            // dialog is dismissed whether or not the post succeeds.
            if (mHolder.editMsgEt != null && !TextUtils.isEmpty(mHolder.editMsgEt.getText().toString())) {
                quickSendMsg(replaceName(mHolder.editMsgEt.getText().toString()));
                dismiss();
            }
        } else if (id == R.id.iv_setting_bless_msg) {
            // The settings activity is started from the dialog's context, and the dialog is closed
            // right after.
            Intent intent = new Intent(getContext(), BirthdayWishesBlessingsSettingActivity.class);
            getContext().startActivity(intent);
            dismiss();
        } else if (id == R.id.iv_birth_avatar) {
            // Opens the IM chat page with the user's id as the chat id. Unlike the other branches,
            // this one leaves the dialog open.
            AppFactory.instance().goPage(getContext(), "cmp://com.nd.social.im/chat?id=" + mBirthdayWishesUser.getUser_id() + "&type=1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_dialog_quick_msg);

        fakeData();

        initHolderView();
        initHolderEvent();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Caches the view lookups from initHolderView so that handlers do not need to search for them
     * again.
     */
    private static class DialogHolder {
        private ImageView setBlessMsgIv;
        private ImageView birthPortraitIv;
        private TextView birthManNameTv;
        private EmotionAppcompatEditText editMsgEt;
        private RecyclerView quickBlessListRv;
        private ImageView sendIv;

        private DialogHolder() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    /**
     * Shows each blessing's text through BlessMsgHolder, reading from the list reference passed to
     * it.
     */
    private class QuickBlessAdapter extends RecyclerView.Adapter<BlessMsgHolder> {

        private List<BirthdayWishesQuickBlessing> mList;

        public QuickBlessAdapter(List<BirthdayWishesQuickBlessing> list) {
            mList = list;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void onBindViewHolder(BlessMsgHolder holder, int position) {
            // Returns early when the list is null or empty, though getItemCount already reports 0
            // rows in those cases.
            if (mList != null && !mList.isEmpty()) {
                holder.bind(mList.get(position).getText());
            }
        }

        @Override
        public BlessMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthdaywishes_item_quick_msg, parent, false);
            BlessMsgHolder holder = new BlessMsgHolder(view);
            return holder;
        }
    }

    /**
     * Not static, so each row can call the dialog's replaceName, quickSendMsg and dismiss.
     */
    class BlessMsgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTvMessage;

        /**
         * The text after name substitution, kept so that a tap sends the exact wording shown
         * rather than the raw template.
         */
        private String blessMsg;

        public BlessMsgHolder(View itemView) {
            super(itemView);
            mTvMessage = itemView.findViewById(R.id.tv_quick_bless_msg);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public void bind(String bless) {
            blessMsg = replaceName(bless);
            // The emotion decode uses the text size in pixels for both dimensions, so emotion
            // images match the line height.
            mTvMessage.setText(EmotionManager.getInstance().decode(blessMsg, (int) mTvMessage.getTextSize(), (int) mTvMessage.getTextSize()));
            // Only the message TextView handles taps, not the whole row.
            mTvMessage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The dialog closes after a tap whether the send succeeds, fails or is skipped because
            // the text is empty.
            quickSendMsg(blessMsg);
            BirthdayWishesQuickTextDialog.this.dismiss();
        }
    }
}
