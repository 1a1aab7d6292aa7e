/*
 * Searches the current user's organization for nodes matching the keyword and shows each match as
 * a row that opens the organization tree expanded at that node. getSearchObservable resolves the
 * organization through getOrg when subscribed, turns the condition's offset into a page index, and
 * emits one list and completes, or sends any failure to onError. Rows bind only the node name. The
 * provider reports itself active only while the org tree page is visible.
 */
package com.nd.module_im.search_v2.search_widget_provider.provider;

import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.mycontact.OrgTreeManager;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_OrgTree;
import com.nd.module_im.search_v2.search_widget_provider.viewholder.OrgNodeViewHolder;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderSelector;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.Organization;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 架构中的节点服务提供
 */
@Keep
public class OrgNodeProvider implements ISearchProvider<OrgNode>, ISearchProviderSelector {
    /**
     * Source code returned by getSearchSourceCode to tag this provider's results.
     */
    public static final String ORGNODE_PROVIDER = "im_org_node";
    @Override
    public String getSearchSourceCode() {
        return ORGNODE_PROVIDER;
    }

    @Override
    public Observable<List<OrgNode>> getSearchObservable(final ISearchCondition condition) {
        // Nothing runs until subscription, so the organization is read and searched on whatever
        // scheduler the caller subscribes on; this method sets none.
        return Observable.create(new Observable.OnSubscribe<List<OrgNode>>() {
            @Override
            public void call(Subscriber<? super List<OrgNode>> subscriber) {
                try {
                    Organization org = getOrg();
                    // A missing organization is turned into an exception so it leaves through the
                    // same catch and onError path as a failed search.
                    if (org == null) {
                        throw new Exception("org is null");
                    }
                    int count = condition.getOffset();
                    // Integer division turns the offset into a page index, e.g. offset 25 with
                    // count 10 gives page 2. A count of 0 throws ArithmeticException here, and the
                    // catch also sends that to onError.
                    int page = count / condition.getCount();
                    List<OrgNode> orgNodeList = org.searchOrgNodes(condition.getKeyword(),
                            condition.getCount(), page);
                    subscriber.onNext(orgNodeList);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Tries the organization from the current user's User first. If that yields null or throws,
     * for example when getCurrentUser returns null, it falls back to the organization from the
     * user info. Exceptions are printed, not rethrown, so the result can still be null.
     */
    private Organization getOrg() {
        Organization org = null;
        try {
            org = UCManager.getInstance().getCurrentUser().getUser().getOrganization();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (org == null) {
            try {
                org = UCManager.getInstance().getCurrentUser().getUserInfo().getOrganization();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return org;
    }

    @Override
    public int getSectionHeaderStringResId() {
        return R.string.im_chat_org;
    }

    @Override
    public int getSectionFooterStringResId() {
        return R.string.im_chat_view_more_org_node;
    }

    @Override
    public int getItemViewType(OrgNode orgNode) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_chat_layout_searchwidget_org_item, viewGroup, false);
        return new OrgNodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final OrgNode orgNode) {
        // Only OrgNodeViewHolder rows are bound; any other holder is left as it is.
        if (viewHolder instanceof OrgNodeViewHolder) {
            OrgNodeViewHolder orgNodeViewHolder = (OrgNodeViewHolder) viewHolder;
            String name = orgNode.getNodeName();
            orgNodeViewHolder.nameView.setText(name);
            // The listener captures this node, so rebinding a recycled holder replaces it with a
            // listener for the new node.
            orgNodeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrgTreeManager.getInstance().openOrgTreeWithExpandNode(
                            v.getContext(), orgNode.getNodeId());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public View getSearchNoneView(ViewGroup viewGroup, String s) {
        return null;
    }

    @Override
    public SearchMode getSearchMode() {
        return SearchMode.LOCAL;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Activity follows the org tree visibility flag read from CompPage_OrgTree, so the section
     * turns on and off with that page.
     */
    @Override
    public boolean isActive() {
        return CompPage_OrgTree.getOrgTreeVisable();
    }
}
