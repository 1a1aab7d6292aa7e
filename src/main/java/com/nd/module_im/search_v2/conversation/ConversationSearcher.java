/*
 * Matches conversations whose entity value is 4 or more against the query by name, full pinyin and
 * short pinyin. Each name comes from the contact cache's display name, or from the chatter URI
 * when none is found. Results are ConversationItem objects in input order and are not sorted.
 */
package com.nd.module_im.search_v2.conversation;

import android.text.TextUtils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_ChatList;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.search_v2.model.ConversationItem;
import com.nd.module_im.search_v2.match.MatchBuilder;
import com.nd.module_im.search_v2.match.MatchResult;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class ConversationSearcher implements Searcher<ConversationItem> {

	public ConversationSearcher() {
		// never runs; only keeps a reference to Hack
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public List<ConversationItem> search(List<IConversation> messages,
													  final String query, boolean isOrgInfoSearch) {
		List<ConversationItem> result = new ArrayList<>();
		if (messages == null || messages.size() <= 0) return result;

		for (IConversation msg : messages) {
			// skip the file assistant conversation when it is hidden
			if(msg.getChatterURI().equals("281474976720003") && !CompPage_ChatList.isFileAideVisible()){
				continue;
			}
			String chatterUri = msg.getChatterURI();
			MessageEntity entity = msg.getChatterEntity();
			// Conversations with no entity, or with an entity value below 4, are skipped.
			if(entity == null || entity.getValue() < 4)
				continue;
			
			// match by name, full pinyin, short pinyin
			CharSequence displayName;
			try {
				// The call blocks until the first display name is emitted. Any error leaves the
				// name null, so the chatter URI is used as the name.
				displayName = ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(
						ContactCacheType.AGENT, chatterUri).toBlocking().first();
			} catch (Exception e1) {
				e1.printStackTrace();
				displayName = null;
			}
			String name;
			if (!TextUtils.isEmpty(displayName)) {
				name = displayName.toString();
			} else {
				name = chatterUri;
			}

			// For example, "张三" gives full pinyin "zhangsan" with no separator and no tones, and
			// short pinyin "zs".
			String fullPinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
			String shortPinyin = PinyinHelper.getShortPinyin(name);
			if (shortPinyin == null || fullPinyin == null) continue;
			
			// The query is matched against full pinyin, then short pinyin, then the shown name.
			MatchResult matchResult = new MatchBuilder(query)
					.match(fullPinyin) // full pinyin
					.match(shortPinyin) // short pinyin
					.match(name) // name
					.build();
			if (matchResult == MatchResult.NO_MATCH) continue;
			
			result.add(ConversationItem.create(entity, chatterUri,
					msg.getConversationId(), name, matchResult));
		}
		
		// Unlike the person searchers, this list keeps the input order.
		return result;
	}

}
