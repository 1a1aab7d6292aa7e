/*
 * Lists recent conversations from RecentConversationSourceImpl's stream. Each emission replaces
 * the whole list, and an empty-hint view shows when the list is empty. An inline adapter over
 * mRows binds rows through RecentConversationViewHolder. The top buttons open search, open the
 * contact page by its cmp address, and mark every listed conversation read. onResume asks
 * RecentConversationFactory to recompute, and onDestroy ends the subscription.
 */
package com.nd.module_im.im.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_ChatList;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.im.viewmodel.IRecentConversation;
import com.nd.module_im.im.viewmodel.RecentConversationFactory;
import com.nd.module_im.im.viewmodel.RecentConversationSourceImpl;
import com.nd.module_im.im.widget.RecentConversationViewHolder;
import com.nd.module_im.im.widget.chat_listitem.ChatListDivider;
import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 最近会话（主页的“聊天”页签）：会话列表，搜索、通讯录、全部已读
 */
public class RecentConversationActivity extends BaseIMCompatActivity {

    /**
     * This is the adapter's backing list. Because of observeOn, it is changed only on the main
     * thread.
     */
    private final List<IRecentConversation> mRows = new ArrayList<IRecentConversation>();
    private RecyclerView.Adapter<RecentConversationViewHolder> mAdapter;
    private View mEmpty;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_recent);
        mEmpty = findViewById(R.id.tv_recent_empty);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_recent_conversations);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ChatListDivider(this, 0));
        mAdapter = new RecyclerView.Adapter<RecentConversationViewHolder>() {
            @Override
            public RecentConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecentConversationViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.im_chat_item_recent_conversation, parent, false));
            }

            @Override
            public void onBindViewHolder(RecentConversationViewHolder holder, int position) {
                holder.bind(mRows.get(position), position);
            }

            // Each row supplies its own view type, but onCreateViewHolder ignores the type and
            // inflates the same layout for all rows.
            @Override
            public int getItemViewType(int position) {
                return mRows.get(position).getItemType();
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }

            @Override
            public void onViewRecycled(RecentConversationViewHolder holder) {
                // Lets the holder release what it bound before the view is reused.
                holder.recycle();
            }
        };
        list.setAdapter(mAdapter);
        findViewById(R.id.btn_recent_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchManager.INSTANCE.startSearchActivity(RecentConversationActivity.this, "im");
            }
        });
        findViewById(R.id.btn_recent_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(RecentConversationActivity.this, "cmp://com.nd.social.im/contact");
            }
        });
        View allRead = findViewById(R.id.btn_recent_all_read);
        // The all-read button is hidden unless CompPage_ChatList enables it.
        allRead.setVisibility(CompPage_ChatList.isAllReadVisible() ? View.VISIBLE : View.GONE);
        allRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the rows currently loaded are marked read, and the list is redrawn right
                // away.
                for (IRecentConversation row : mRows) {
                    row.getConversation().setAllMessagesRead();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Subscribed once in onCreate. Every emission is a full snapshot of the list.
        mSubscription = new RecentConversationSourceImpl().getRecentConversations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<IRecentConversation>>() {
                    @Override
                    public void call(List<IRecentConversation> rows) {
                        // Clearing and then adding keeps the same list instance the adapter reads
                        // from.
                        mRows.clear();
                        mRows.addAll(rows);
                        mEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed. The stream ends and the list stays as it last
                        // was.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从聊天回来：自己发的消息、已读的数目
        RecentConversationFactory.notifyChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops further emissions from reaching this activity's views.
        mSubscription.unsubscribe();
    }
}
