/*
 * Shows a settings screen for a one-to-one agent conversation, with avatar, display name, a pin
 * switch, a do-not-disturb switch, a history link and a clear-history action. The screen is opened
 * through start() with the agent URI. onCreate reads the URI, looks up the P2P conversation and
 * closes early if either is missing; otherwise it binds and then initializes the views. The
 * display-name lookup and message deletion run on the IO scheduler and report back on the main
 * thread, and their subscriptions are kept together so onDestroy can cancel them. After the user
 * confirms, clearing history deletes every message and, on success, shows a toast and fires an
 * app-wide event.
 */
package com.nd.module_im.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.common.widget.ExtendSwitchCompat;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.activity.ChatHistoryMsgActivity;
import com.nd.module_im.im.util.ConversationUtils;
import com.nd.module_im.im.widget.friendDetail.SwitchCompatNoDisturb;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.content.CsManager;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * When the agent URI extra or its conversation is missing, the activity finishes before bindViews,
 * so every view field can still be null in onDestroy.
 */
public class AgentInfoActivity extends BaseIMCompatActivity {

    private Toolbar toolbar;
    private RoundedImageView avatarView;
    private TextView nameView;
    private ExtendSwitchCompat topSwitch;
    private SwitchCompatNoDisturb noDisturbSwitch;
    private TextView viewHistoryView;
    private TextView clearChatView;

    /**
     * Looked up once in onCreate from agentUri; every switch and button handler reads it, so it
     * must be non-null before initViews runs.
     */
    private IConversation conversation;
    private String agentUri;

    /**
     * Collects the name-lookup and deletion subscriptions so their main-thread callbacks stop once
     * the activity is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AgentInfoActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Writes the URI under the same "AGENT_URI" key that onCreate reads; a null URI makes the new
     * activity finish at once.
     */
    public static void start(Context context, String agentUri) {
        Intent intent = new Intent(context, AgentInfoActivity.class);
        intent.putExtra("AGENT_URI", agentUri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews calls findViewById, or every lookup would return
        // null.
        setContentView(R.layout.im_chat_activity_agent_info);

        agentUri = getIntent().getStringExtra("AGENT_URI");
        if (agentUri == null) {
            finish();
            return;
        }

        // Agent chats are stored as P2P conversations keyed by the agent URI.
        conversation = _IMManager.instance.getConversation(agentUri, EntityGroupType.P2P);
        if (conversation == null) {
            finish();
            return;
        }

        // bindViews must come before initViews, which dereferences every bound view.
        bindViews();

        initViews();
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        avatarView = (RoundedImageView) findViewById(R.id.riv_agent_avatar);
        nameView = (TextView) findViewById(R.id.name_tv);
        topSwitch = (ExtendSwitchCompat) findViewById(R.id.scTop);
        noDisturbSwitch = (SwitchCompatNoDisturb) findViewById(R.id.scNoDisturb);
        viewHistoryView = (TextView) findViewById(R.id.tv_view_history_msg);
        clearChatView = (TextView) findViewById(R.id.tv_clear_chat_recorder);
    }

    private void initViews() {
        setupToolbar();

        loadAvatar();

        loadDisplayName();

        setupTopSwitch();

        setupNoDisturbSwitch();

        setupHistoryButton();

        setupClearButton();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.im_chat_agent_info_title);
        // The up arrow enabled here comes back as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadAvatar() {
        AvatarManger.instance.displayAvatar(EntityGroupType.P2P, agentUri, avatarView, true, CsManager.CS_FILE_SIZE.SIZE_240, null);
    }

    private void loadDisplayName() {
        // The cache lookup runs on the IO scheduler and the result is applied on the main thread,
        // where nameView may be touched; each emitted name overwrites the previous one.
        Subscription subscription = ContactCacheManagerProxy.getInstance().getDisplayName(ContactCacheType.AGENT, agentUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CharSequence>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the name view keeps whatever text it
                        // already had.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CharSequence displayName) {
                        setDisplayName(displayName);
                    }

                    private void setDisplayName(CharSequence displayName) {
                        nameView.setText(displayName);
                    }
                });
        subscriptions.add(subscription);
    }

    private void setupTopSwitch() {
        // The switch starts on only when the conversation's top time is above zero, so a top time
        // of 0 shows it off; it is set before the listener is attached, so this initial state does
        // not call switchTopTime.
        topSwitch.setCheckedFromCode(ConversationUtils.getTopTime(conversation) > 0);
        topSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each user toggle writes the pin state straight to the conversation, with no
                // confirmation.
                ConversationUtils.switchTopTime(conversation, isChecked);
            }
        });
    }

    private void setupNoDisturbSwitch() {
        // The switch receives only the conversation id and handles its own state from there;
        // onDestroy releases it.
        noDisturbSwitch.setConversation(conversation.getConversationId());
    }

    private void setupHistoryButton() {
        viewHistoryView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                ChatHistoryMsgActivity.start(AgentInfoActivity.this, conversation.getConversationId());
            }
        });
    }

    private void setupClearButton() {
        clearChatView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                // popup dialog to confirm
                new MaterialDialog.Builder(AgentInfoActivity.this)
                        .title(R.string.im_chat_clear_chat_history)
                        .content(R.string.im_chat_sure_clear_chat_history)
                        .positiveText(R.string.im_chat_ok)
                        .negativeText(R.string.im_chat_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                // Deletion starts only from the positive button; cancelling closes
                                // the dialog and changes nothing.
                                clearChatHistory();
                            }
                        }).show();

            }
        });
    }

    private void clearChatHistory() {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // deleteAllMessages runs on the IO scheduler; its single boolean result is emitted
                // and the stream then completes.
                subscriber.onNext(conversation.deleteAllMessages());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed deletion is only logged: no toast and no event.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onDeleted(aBoolean);
                    }

                    private void onDeleted(Boolean deleted) {
                        // The toast and event appear only when the delete reports true; a false
                        // result is silent.
                        if (deleted) {
                            Toast.makeText(AgentInfoActivity.this, R.string.im_chat_deleted, Toast.LENGTH_SHORT).show();

                            notifyMessagesCleared();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void notifyMessagesCleared() {
        MapScriptable mapScriptable = new MapScriptable();
        // The value under "agentUri" is the conversation id, not the agentUri field.
        mapScriptable.put("agentUri", conversation.getConversationId());
        // Lets other app components react to the cleared messages, for example by refreshing their
        // views.
        AppFactory.instance().triggerEvent(this, "im_on_agent_messages_clear", mapScriptable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back and the item is consumed; any other item is passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribes any pending name lookup or deletion so their callbacks never touch this
        // destroyed activity.
        subscriptions.clear();

        // views are not bound when onCreate finished early
        if (noDisturbSwitch != null) {
            noDisturbSwitch.release();
        }
    }
}
