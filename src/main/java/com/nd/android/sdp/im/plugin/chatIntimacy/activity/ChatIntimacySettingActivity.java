/*
 * Setting screen with one switch and a text list of level titles. onCreate loads the switch state
 * and the titles on an IO thread and shows them on the main thread. Toggling the switch saves the
 * new state, and a refused or failed save sets it back with a toast. Every subscription goes into
 * one CompositeSubscription that onDestroy clears, so results arriving after the screen closes are
 * dropped.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.sdp.im.plugin.chatIntimacy.business.SettingBusinessImpl;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelStatus;
import com.nd.module_im.R;
import com.nd.module_im.common.widget.ExtendSwitchCompat;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 聊天养成设置（页面 setting）：开关（先显示本地的，再显示服务端的），启用中的各等级名称
 */
public class ChatIntimacySettingActivity extends AppCompatActivity {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private SettingBusinessImpl mBusiness;
    private ExtendSwitchCompat mSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and the inflated views use it.
        setTheme(R.style.im_chat_IMModuleTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_chat_intimacy_setting);
        mBusiness = new SettingBusinessImpl(this);
        mSwitch = (ExtendSwitchCompat) findViewById(R.id.sc_chat_intimacy);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle starts its own save; quick repeated toggles run side by side, and
                // each result is handled on its own.
                save(isChecked);
            }
        });
        // getChatDevelopingInfo may emit more than once; each status sets the switch, so the last
        // one to arrive is what stays shown.
        mSubscriptions.add(mBusiness.getChatDevelopingInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChatLevelStatus>() {
                    @Override
                    public void call(ChatLevelStatus status) {
                        mSwitch.setCheckedFromCode(status.isEnabled());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Load errors are only printed; the switch keeps the state from the
                        // layout.
                        throwable.printStackTrace();
                    }
                }));
        final TextView levels = (TextView) findViewById(R.id.tv_chat_intimacy_levels);
        // toList waits until every title has been emitted, so the view is set once; an empty
        // stream gives an empty list and blank text.
        mSubscriptions.add(mBusiness.getActiveLevelTitles().toList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> titles) {
                        // Titles are shown one per line, e.g. ["A", "B"] becomes "A\nB".
                        levels.setText(android.text.TextUtils.join("\n", titles));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 保存到服务端；失败时开关回到原来的状态
     */
    private void save(final boolean enabled) {
        mSubscriptions.add(mBusiness.saveChatDevelopingEnabled(enabled).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean saved) {
                        // The result is the state that was stored; if it differs from the request
                        // the save counts as refused, e.g. asking for true and getting false puts
                        // the switch back to false.
                        if (saved != enabled) {
                            mSwitch.setCheckedFromCode(saved);
                            Toast.makeText(ChatIntimacySettingActivity.this, R.string.im_chat_intimacy_save_failed,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On error the switch returns to the opposite of the request, which is the
                        // state before the toggle.
                        mSwitch.setCheckedFromCode(!enabled);
                        Toast.makeText(ChatIntimacySettingActivity.this, R.string.im_chat_intimacy_save_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every pending load and save, so no callback touches the views of a
        // destroyed screen.
        mSubscriptions.clear();
    }
}
