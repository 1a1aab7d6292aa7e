/*
 * Turns a list of conversations into search results for one-to-one person chats, sorted by the
 * natural order of PersonSearchItem. For each person conversation it reads the friend and user
 * records from the contact cache. It tests the query against the friend's names first and falls
 * back to the user's names. A match is kept only when a cached user exists. With an empty query,
 * every non-excluded person conversation is returned as a complete match without any cache
 * lookups, and org info search adds user code, node name and, when enabled, the org full name.
 */
package com.nd.module_im.search_v2.conversation;

import android.text.TextUtils;

import com.nd.android.mycontact.common.CommonUtil;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_OrgTree;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.search_v2.model.PersonSearchItem;
import com.nd.module_im.search_v2.match.MatchResult;
import com.nd.module_im.search_v2.match.NameMatcher;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.MapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.friend.Friend;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ContactSearcher implements Searcher<PersonSearchItem> {

	public ContactSearcher() {
		// never runs; only keeps a reference to Hack
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public List<PersonSearchItem> search(List<IConversation> messages, final String query, boolean isOrgInfoSearch) {
		List<PersonSearchItem> result = new ArrayList<>();
		// A null or empty input gives an empty, mutable list, never null.
		if (messages == null || messages.size() <= 0) return result;
		for (IConversation msg : messages) {
			MessageEntity entity = msg.getChatterEntity();
			if(SearchHelper.isExcluded(entity)) continue;
			if (entity == MessageEntity.PERSON) {// contact
				// No cache lookups happen on this path, so these items carry only the chatter URI
				// and no remark name or conversation id.
				if (TextUtils.isEmpty(query)) { // append item of contact when search empty
					result.add((new PersonSearchItem.Builder(msg.getChatterURI()))
							.setMatchResult(MatchResult.COMPLETELY).build());
					continue;
				}
				
				Friend friend;
				// A failed friend lookup is treated as no friend, so the user lookup below still
				// runs.
				try {
					friend = (Friend) ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.FRIEND)
							.getFromCache(msg.getChatterURI());
				} catch (Exception e1) {
					e1.printStackTrace();
					friend = null;
				}
                User user;
                try {
					user = (User) ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.USER)
							.getFromCache(msg.getChatterURI());
				} catch (Exception e1) {
					e1.printStackTrace();
					user = null;
				}

				// A hit on the friend's names wins, and the user's names are tried only when the
				// friend gives NO_MATCH or is null.
				MatchResult matchResult = NameMatcher.matchFriend(query, friend);
				if(matchResult == MatchResult.NO_MATCH){
					matchResult = NameMatcher.matchUser(query, user);
				}
				
				// A friend match alone is not enough, because the remark name fallback and the org
				// info below need the user record.
				if (matchResult == MatchResult.NO_MATCH || user == null) continue;
				
				String remarkName = null;
				if(friend != null){
					remarkName = friend.getRemarkName();
				}
                // If there is no friend, or the friend has an empty remark name, the user's
                // display name is shown instead.
                if(TextUtils.isEmpty(remarkName)) {
                    remarkName = UserHelper.getUserDisplayName(user);
                }
                PersonSearchItem psi = createResult(msg, user, isOrgInfoSearch, matchResult);
				psi.setRemarkName(remarkName);
				
				// This block reads user code and node name from the same org map that createResult
				// reads when the flag is set.
				if (isOrgInfoSearch) {
					String num = null;
					String nodeName = null;
					Map<String, Object> map = user.getOrgExInfo();
					if (map != null) {
						num = (String) map.get("org_user_code");
	                    nodeName = (String) map.get("node_name");
					}
	
					psi.setNodeName(nodeName);
					psi.setUserCode(num);
					try {
						// The org full name is filled only when a virtual org is available and
						// whole-VOrg search is on. A missing org_id is looked up as 0. Any
						// exception leaves the name unset, but the item is still added.
						if (CommonUtil.isVOrgAvaible() && CompPage_OrgTree.isSearchUserFromWholeVOrg()) {
							long org_id = MapHelper.getLongValueByKey(user.getOrgExInfo(), "org_id", 0L);
							Map<String, Object> additionalProperties = VORGManager.getInstance().getOrganization(org_id).getAdditionalProperties();
							String orgFullName = MapHelper.getStringValueByKey(additionalProperties, "org_full_name", "");
							psi.setOrgFullName(orgFullName);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
	
				result.add(psi);
			}
		}
		// Items are ordered by the natural order of PersonSearchItem.
		Collections.sort(result);
        return result;
    }

	/**
	 * Builds an item keyed by chatter URI with the conversation id, a null name and the match
	 * result. User code and node name stay null unless org info search is on, the user is non-null
	 * and its org map exists.
	 */
	private static PersonSearchItem createResult(IConversation msg, User user, boolean isOrgInfoSearch, MatchResult matchResult) {
		String num = null;
		String nodeName = null;
		if (isOrgInfoSearch && user != null) {
			Map<String, Object> map = user.getOrgExInfo();
			if (map != null) {
				num = (String) map.get("org_user_code");
				nodeName = (String) map.get("node_name");
			}
		}

		return new PersonSearchItem.Builder(msg.getChatterURI())
				.setConversationId(msg.getConversationId())
				.setName((String) null)
				.setUserCode(num)
				.setNodeName(nodeName)
				.setMatchResult(matchResult).build();
	}

}
