/*
 * Shows frequently used contacts found through a RecentSearchType backed by ContactSearcher,
 * returning results for the first page only. Each row hosts a user-info group view for the
 * contact. The view is built on the first bind and rebound when the holder is recycled, and the
 * cached display name is preferred over the item's own name. Tapping a row opens a one-to-one chat
 * for the contact's uid directly, passing no conversation id.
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
import com.nd.module_im.search_v2.model.PersonSearchItem;
import com.nd.module_im.search_v2.model.SearchItem;
import com.nd.module_im.search_v2.search_widget_provider.viewholder.PersonViewHolder;
import com.nd.module_im.search_v2.type.SearchType;
import com.nd.module_im.search_v2.type.RecentSearchType;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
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

import rx.Observable;

@Keep
/**
 * 常用联系人
 */
public class RecentPersonProvider extends BaseSearchProvider {

    /**
     * Source code this provider reports through getSearchSourceCode.
     */
    public static final String RECENT_PROVIDER = "im_recent";

    @Override
    protected SearchType getSearchType() {
        return new RecentSearchType<>(new ContactSearcher(), null);
    }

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

            // Every bind builds a new request for this item's uid and the container's context;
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

            // The item's name is the first choice for the display name, and the cached User's
            // display name overrides it. If both are empty, no nickname builder is attached.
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
            // The container's tag stores the hosted group view. The first bind creates and adds
            // the view, and later binds hand it back through setRecycleUIV, so a recycled row is
            // refreshed rather than given a second view.
            if (container.getTag() == null) {
                IUserInfoGroupView userInfoGroupView = manager.getGroupView(requestBuilder);
                container.addView(userInfoGroupView.getView(), ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                container.setTag(userInfoGroupView);
            } else {
                requestBuilder.setRecycleUIV((IUserInfoGroupView) container.getTag());
                manager.bindGroupView(requestBuilder);
            }

            // The listener is replaced on each bind, so a tap always opens the chat for the item
            // currently shown.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchResultClick(v, item);
                }
            });
        }
    }

    /**
     * Avatar taps are ignored; the container's listener handles taps.
     */
    @Override
    void onAvatarClick(View view, SearchItem item) {

    }

    @Override
    public Observable<List<SearchItem>> getSearchObservable(ISearchCondition condition) {
        // Any offset past 0 returns an empty list without searching, so only the first page is
        // ever loaded.
        if (condition.getOffset() > 0) {
            return Observable.just(new ArrayList<SearchItem>());
        }
        return super.getSearchObservable(condition);
    }

    @Override
    void onSearchResultClick(View view, SearchItem searchItem) {
        // Items must be PersonSearchItem; the cast throws otherwise. Unlike PersonProvider, no
        // conversation lookup is done, and the chat opens with a null conversation id.
        PersonSearchItem result = (PersonSearchItem) searchItem;
        ActivityUtil.goChatActivity(view.getContext(), String.valueOf(result.getUid()), null, result.getName(), false);
    }

    @Override
    public String getSearchSourceCode() {
        return RECENT_PROVIDER;
    }

    @Override
    public int getSectionHeaderStringResId() {
        return R.string.im_chat_search_type_usually;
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
