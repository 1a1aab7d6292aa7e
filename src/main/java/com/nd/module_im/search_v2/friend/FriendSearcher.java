/*
 * Searches the current user's whole friend list by name and returns sorted PersonSearchItem
 * results. search fetches every friend in one call and hands the list to filterFriends. hasMore is
 * false, so one call returns all results. filterFriends tries each friend's names, then the cached
 * user's names. It keeps a friend only when a user record is cached, and it sets an org full name
 * on each kept item.
 */
package com.nd.module_im.search_v2.friend;

import android.support.annotation.NonNull;

import com.nd.android.mycontact.common.CommonUtil;
import com.nd.android.smartcan.vorg.VORGManager;
import com.nd.im.contactscache.CacheValue;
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

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.friend.Friend;

public class FriendSearcher implements Searcher<PersonSearchItem> {

	public FriendSearcher() {
		// never runs; only keeps a reference to Hack
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public List<PersonSearchItem> search(String query, int maxResult, int sc_type) {
		List<Friend> fl = _IMManager.instance.getMyFriends().getFriendListByPage(-1L, 0, -1).getList();
		// A null friend list gives null, not an empty list, so callers must handle both.
		return fl != null ? filterFriends(query, fl) : null;
	}

	@Override
	public boolean hasMore() {
		return false;
	}
	
	@NonNull
	public List<PersonSearchItem> filterFriends(String query, List<Friend> fl) {
		// The query must be non-null, and it is lowercased once before matching.
		query = query.toLowerCase();
		List<PersonSearchItem> results = new ArrayList<>();
		for (Friend friend : fl) {
			long uid;
			try {
				// A user id that is not numeric skips the friend before any matching, and the
				// parsed id is turned back into the cache key string, so "1001" is looked up as
				// "1001".
				uid = Long.valueOf(friend.getUserId());
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			
			MatchResult mr = NameMatcher.matchFriend(query, friend);
			User user;
			try {
				// This blocks for the first emitted cache value and unwraps it with
				// CacheValue.toValue(). Any failure leaves the user null, which later drops the
				// friend.
				user = (User) ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.USER)
						.get(String.valueOf(uid)).map(CacheValue.toValue()).toBlocking().first();
			} catch (Exception e) {
				e.printStackTrace();
				user = null;
			}
			if(mr == MatchResult.NO_MATCH) {
				mr = NameMatcher.matchUser(query, user);
			}
			if (mr != MatchResult.NO_MATCH && user != null) {
				// It starts as "" and stays so when VOrg search is off or fails, so items here
				// never carry a null org full name.
				String orgFullName = "";
				try {
					if (CommonUtil.isVOrgAvaible() && CompPage_OrgTree.isSearchUserFromWholeVOrg()) {
						Map<String, Object> orgExInfo = user.getOrgExInfo();
						long org_id = MapHelper.getLongValueByKey(orgExInfo, "org_id", 0L);
						Map<String, Object> additionalProperties = VORGManager.getInstance().getOrganization(org_id).getAdditionalProperties();
						orgFullName = MapHelper.getStringValueByKey(additionalProperties, "org_full_name", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				PersonSearchItem ps = PersonSearchItem.create(user, mr);
				ps.setOrgFullName(orgFullName);
				results.add(ps);
			}
		}
		// Results are ordered by the natural order of PersonSearchItem, as in ContactSearcher.
		Collections.sort(results);
		return results;
	}

}
