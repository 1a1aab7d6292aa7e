/*
 * Searches message history without using the base class's SearchType path. It queries the IM
 * message search builder directly with the widget's offset, count and keyword. Each sought result
 * becomes a MessageSearchItem: its name comes from the contact cache, and its summary is the
 * matched message's digest or a match count. Rows use their own layout with a name text and a
 * content text, and a tap opens the chat page for that chatter uri.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.coresdk.message.search.SoughtMessage;
import com.nd.android.coresdk.message.search.filter.IMessageSoughtFilter;
import com.nd.android.coresdk.message.search.interfaces.ISoughtMessage;
import com.nd.android.coresdk.message.search.interfaces.ISoughtResult;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.module_im.search_v2.model.MessageSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.module_im.search_v2.type.SearchType;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.functions.Func1;

/**
 * 聊天记录：本地各会话中含关键词的消息，一个会话一行（名称，及匹配的那条或条数），点击打开聊天
 */
@Keep
public class MessageProvider extends BaseSearchProvider {

    public static final String MESSAGE_PROVIDER = "im_message";

    @Override
    protected SearchType getSearchType() {
        // getSearchObservable is overridden below, so the base path that calls this method does
        // not run for this provider.
        return null;
    }

    @Override
    public Observable<List<SearchItem>> getSearchObservable(ISearchCondition condition) {
        // The application context is taken once, up front, for building summaries and formatting
        // strings inside the map step.
        final Context context = AppFactory.instance().getApplicationContext();
        return _IMManager.instance.getMessageSeekBuilder().offset(condition.getOffset()).limit(condition.getCount())
                .filter(new IMessageSoughtFilter() {
                    @Override
                    public boolean isValid(SoughtMessage message) {
                        return true;
                    }
                })
                .search(condition.getKeyword())
                .map(new Func1<ISoughtResult, List<SearchItem>>() {
                    @Override
                    public List<SearchItem> call(ISoughtResult result) {
                        List<SearchItem> items = new ArrayList<SearchItem>();
                        for (ISoughtMessage sought : result.getSearchedMessageList()) {
                            // Values that EntityGroupType does not recognise give null and are
                            // skipped, as are CNF entries. A page can therefore hold fewer rows
                            // than the requested count.
                            EntityGroupType type = EntityGroupType.getType(sought.getEntityGroupValue());
                            if (type == null || type == EntityGroupType.CNF) {
                                continue;
                            }
                            // When the sought result carries a message, its digest is shown.
                            // Otherwise the summary is the localised count text; for example, a
                            // result matching 3 messages fills the count placeholder with 3.
                            CharSequence summary = sought.getMessage() != null
                                    ? MessageUtils.getSummary(context, SDPMessageImpl.wrap(sought.getMessage()))
                                    : context.getString(R.string.im_chat_search_message_count, sought.getMatchCount());
                            items.add(new MessageSearchItem(sought.getChatterUri(), type,
                                    name(type, sought.getChatterUri()), summary));
                        }
                        return items;
                    }
                });
    }

    /**
     * Resolves a display name synchronously: group chats look it up in the group cache, and every
     * other type in the user cache.
     */
    private static String name(EntityGroupType type, String uri) {
        try {
            // Takes the last name the cache emits and waits at most 5 seconds. This blocks the
            // mapping thread once for each row.
            return ContactCacheManagerProxy.getInstance().getDisplayName(
                    type == EntityGroupType.GROUP ? ContactCacheType.GROUP : ContactCacheType.USER, uri)
                    .last().timeout(5, TimeUnit.SECONDS).toBlocking().first().toString();
        } catch (Exception e) {
            // Any failure falls back to the raw chatter uri, including a timeout, an empty stream
            // or a null name.
            return uri;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough, because binding looks up the two text views by id
        // each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_chat_layout_searchwidget_message_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final SearchItem item) {
        // Casts without a check, since this provider only emits MessageSearchItem rows.
        MessageSearchItem message = (MessageSearchItem) item;
        ((TextView) holder.itemView.findViewById(R.id.tv_search_msg_name)).setText(message.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_search_msg_content)).setText(message.getSummary());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchResultClick(v, item);
            }
        });
    }

    @Override
    void onSearchResultClick(View view, SearchItem item) {
        MessageSearchItem message = (MessageSearchItem) item;
        // Group conversations open with a gid parameter and all others with id. The value is the
        // chatter uri stored as the item id.
        String key = message.getType() == EntityGroupType.GROUP ? "gid" : "id";
        AppFactory.instance().goPage(view.getContext(), "cmp://com.nd.social.im/chat?"
                + key + "=" + message.getId());
    }

    @Override
    void onAvatarClick(View view, SearchItem item) {
    }

    @Override
    public String getSearchSourceCode() {
        return MESSAGE_PROVIDER;
    }

    @Override
    public int getSectionHeaderStringResId() {
        return R.string.im_chat_search_type_message;
    }

    @Override
    public int getItemViewType(SearchItem searchItem) {
        return 0;
    }

    @Override
    public SearchMode getSearchMode() {
        return SearchMode.LOCAL;
    }
}
