/*
 * Supplies contact search results to the search widget. The inherited search runs for a
 * PersonSearchType, and the returned list is filtered afterwards. When the requested count is 7,
 * contacts that ContactSearcher returns for the same keyword, at most SECTION_COUNT of them, are
 * dropped from the results. Each row hosts a user-info group view that is reused across recycling.
 * A tap resolves the P2P conversation for the user on an IO thread and opens the chat on the main
 * thread with that conversation's id, or with a null id if none is returned.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.R;
import com.nd.module_im.common.helper.ExtraParamHelper;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.search_v2.conversation.ContactSearcher;
import com.nd.module_im.search_v2.friend.SearchCandidateFetcher;
import com.nd.module_im.search_v2.model.PersonSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.module_im.search_v2.search_widget_provider.viewholder.PersonViewHolder;
import com.nd.module_im.search_v2.type.SearchType;
import com.nd.module_im.search_v2.type.PersonSearchType;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderConfig;
import com.nd.sdp.userinfoview.group.GroupRequestBuilder;
import com.nd.sdp.userinfoview.group.IGroupRequestFactory;
import com.nd.sdp.userinfoview.group.IGroupViewManager;
import com.nd.sdp.userinfoview.group.IUserInfoGroupView;
import com.nd.sdp.userinfoview.group.di.UserInfoGroupDagger;
import com.nd.sdp.userinfoview.single.default_params.DefaultNicknameBuilder;
import com.nd.smartcan.accountclient.core.User;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 联系人
 */
@Keep
public class PersonProvider extends BaseSearchProvider implements ISearchProviderConfig {
    /**
     * Source code this provider reports through getSearchSourceCode.
     */
    public static final String PERSON_PROVIDER = "im_contact";
    /**
     * Serves both as the default item count of the section and as the cap on contacts fetched for
     * exclusion from the results.
     */
    private static final int SECTION_COUNT = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.im_chat_layout_searchwidget_item_userinfo, viewGroup, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final SearchItem item) {
        if (viewHolder instanceof PersonViewHolder) {
            PersonViewHolder holder = (PersonViewHolder) viewHolder;
            FrameLayout container = holder.container;

            // Every bind builds a fresh request for this item's uid and the container's context;
            // view type 6 and component id "A03" are passed as given.
            ExtraParamHelper paramHelper = ExtraParamHelper.getInstance();
            IGroupViewManager manager = UserInfoGroupDagger.instance.getUserInfoGroupCmp().manager();
            IGroupRequestFactory factory = UserInfoGroupDagger.instance.getUserInfoGroupCmp().getDefaultParamsFactory();
            GroupRequestBuilder requestBuilder = factory.obtainGroupRequestBuilder();
            requestBuilder.setDefaultViewType(6);
            requestBuilder.setComponentId("A03");
            requestBuilder.setUid(StringUtils.getLong(item.getId()));
            requestBuilder.setExtraParam(paramHelper.getExtraParam());
            requestBuilder.setContext(container.getContext());

            // The display name falls back in steps. The item's own name is used when it is a
            // PersonSearchItem, and the cached User's display name replaces it when the contact
            // cache holds that id. When both are empty, no nickname builder is attached.
            String nickName = null;
            if (item instanceof PersonSearchItem) {
                nickName = ((PersonSearchItem) item).getName();
            }
            User user = (User) ContactCacheManager.getInstance().getCache(ContactCacheType.USER).getFromCache(item.getId());
            if (user != null) {
                nickName = UserHelper.getUserDisplayName(user);
            }
            if (!TextUtils.isEmpty(nickName)) {
                DefaultNicknameBuilder nicknameBuilder = factory.obtainNameBuilder();
                nicknameBuilder.setNickname(nickName);
                requestBuilder.setDefaultNicknameBuilder(nicknameBuilder);
            }
            // The container's tag holds the group view it hosts. The first bind creates that view,
            // adds it and stores it in the tag. Later binds of a recycled holder pass the stored
            // view back through setRecycleUIV, so bindGroupView refreshes it instead of stacking a
            // second view.
            if (container.getTag() == null) {
                IUserInfoGroupView userInfoGroupView = manager.getGroupView(requestBuilder);
                container.addView(userInfoGroupView.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                container.setTag(userInfoGroupView);
            } else {
                requestBuilder.setRecycleUIV((IUserInfoGroupView) container.getTag());
                manager.bindGroupView(requestBuilder);
            }
            // The listener captures this item, so it is replaced on every bind and a tap always
            // acts on the item currently shown.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchResultClick(v, item);
                }
            });
        }
    }

    /**
     * Avatar taps do nothing here, because the whole container handles taps through
     * onSearchResultClick.
     */
    @Override
    void onAvatarClick(View view, SearchItem item) {

    }

    @Override
    protected SearchType getSearchType() {
        return new PersonSearchType(null);
    }

    @Override
    public Observable<List<SearchItem>> getSearchObservable(final ISearchCondition condition) {
        // Each list the parent emits passes through excludeSearchedContacts before it reaches the
        // subscriber.
        return super.getSearchObservable(condition).map(new Func1<Object, List<SearchItem>>() {
            @Override
            public List<SearchItem> call(Object o) {
                return excludeSearchedContacts((List<SearchItem>)o);
            }

            private List<SearchItem> excludeSearchedContacts(List<SearchItem> resultList) {
                // 两次搜索结果需要排重
                if (condition.getCount() == 7) {
                    List contactList = new ArrayList<>();
                    // If fetching throws, contactList stays empty and the results pass through
                    // unchanged.
                    try {
                        SearchCandidateFetcher<?> fetcher = new SearchCandidateFetcher<>(new ContactSearcher());
                        contactList = fetcher.fetch(condition.getKeyword(), 0, SECTION_COUNT);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    if (contactList.size() == 0) {
                        return resultList;
                    }

                    // Keeps at most SECTION_COUNT contacts even if the fetcher returns more. For
                    // example, fetched A, B, C, D is cut to A, B, C, so results B, E become just
                    // E.
                    if (contactList.size() > SECTION_COUNT) {
                        contactList = contactList.subList(0, SECTION_COUNT);
                    }
                    List<SearchItem> dataList = new ArrayList<>();
                    for (SearchItem result : resultList) {
                        // Matching relies on the items' equals, and the kept results stay in their
                        // original order.
                        if (!contactList.contains(result)) {
                            dataList.add(result);
                        }
                    }
                    return dataList;
                }
                return resultList;
            }
        });
    }

    @Override
    void onSearchResultClick(View view, final SearchItem searchItem) {
        // Items reaching this provider must be PersonSearchItem; the cast throws otherwise.
        final PersonSearchItem result = (PersonSearchItem) searchItem;
        Observable.create(new Observable.OnSubscribe<IConversation>() {
            @Override
            public void call(Subscriber<? super IConversation> subscriber) {
                String uid = String.valueOf(result.getUid());
                // This lookup runs on the IO scheduler, and its result is delivered on the main
                // thread, where the chat activity is started.
                IConversation conversation = _IMManager.instance.getConversation(uid, EntityGroupType.P2P);
                subscriber.onNext(conversation);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        openChatWithConversation((IConversation) o);
                    }

                    private void openChatWithConversation(IConversation conv) {
                        // A null conversation still opens the chat, just with a null conversation
                        // id.
                        String convId = conv != null ? conv.getConversationId() : null;
                        ActivityUtil.goChatActivity(view.getContext(), String.valueOf(result.getUid()), convId, result.getName(), false);
                    }
                });
    }

    @Override
    public String getSearchSourceCode() {
        return PERSON_PROVIDER;
    }

    @Override
    public int getSectionHeaderStringResId() {
        return R.string.im_chat_search_type_contact;
    }

    @Override
    public int getSectionFooterStringResId() {
        return R.string.im_chat_view_more_contact;
    }

    @Override
    public int getItemViewType(SearchItem searchItem) {
        return 0;
    }

    @Override
    public SearchMode getSearchMode() {
        return SearchMode.LOCAL;
    }

    /**
     * The same cap that excludeSearchedContacts applies to the fetched contacts.
     */
    @Override
    public int getDefaultSectionItemCount() {
        return SECTION_COUNT;
    }
}
