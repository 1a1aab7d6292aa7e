/*
 * Finds public account conversations whose account name or spellings match the query. Only
 * conversations with a numeric chatter URI and a PUBLIC_NUMBER entity that is not excluded are
 * considered. The account detail comes from the PSP cache by a blocking read. matchAccount then
 * tests the normalized query against the name, spell and spell index. Items take their URI, name
 * and type from the detail, and the list keeps input order.
 */
package com.nd.module_im.search_v2.conversation;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.search_v2.model.PspSearchItem;
import com.nd.module_im.search_v2.match.MatchBuilder;
import com.nd.module_im.search_v2.match.MatchResult;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.contact.psp.bean.OfficialAccountDetail;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

public class PublicAccountSearcher implements Searcher<PspSearchItem> {

	public PublicAccountSearcher() {
		// never runs; only keeps a reference to Hack
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public List<PspSearchItem> search(List<IConversation> messages,  String query, boolean isOrgInfoSearch) {
		List<PspSearchItem> result = new ArrayList<>();
		if (messages == null || messages.size() <= 0) return result;
		
		for (IConversation msg : messages) {
			try {
	            // The parsed value is discarded, so this only rejects non-numeric URIs; for
	            // example, "abc" throws and that conversation is skipped.
	            Long.valueOf(msg.getChatterURI());
	        }
	        catch(Exception e) {
	        	e.printStackTrace();
	            continue;
	        }
			MessageEntity entity = msg.getChatterEntity();
			if(SearchHelper.isExcluded(entity)) continue;
			if (entity == MessageEntity.PUBLIC_NUMBER) {
				OfficialAccountDetail detail;
				try {
					// The cache emits a pair whose second element is the detail, and the call
					// blocks for the first emission. A failure or a null detail skips the
					// conversation.
					detail = (OfficialAccountDetail) ContactCacheManagerProxy.getInstance()
							.getCache(ContactCacheType.PSP).get(msg.getChatterURI())
							.toBlocking().first()
							.second;
				} catch (Exception e1) {
					e1.printStackTrace();
					detail = null;
				}

				if(detail == null) continue;
				MatchResult matchResult = matchAccount(query, detail);
				if (matchResult == MatchResult.NO_MATCH) continue;
				
				result.add(PspSearchItem.create(String.valueOf(detail.getUri()),
						detail.getPsp_name(), msg.getConversationId(),
						detail.getType(), matchResult));
			}
        }
        return result;
    }

	/**
	 * Unlike ContactSearcher, the query is normalized through SearchHelper before matching, and a
	 * null detail gives NO_MATCH.
	 */
	private MatchResult matchAccount(String query, OfficialAccountDetail detail) {
		MatchResult matchResult;
		final String _query = SearchHelper.normalizeQuery(query);
		if(detail != null) {
			String name = detail.getPsp_name();
			String spell = detail.getSpell();
			String spellIdx = detail.getSpell_idx();
			matchResult = new MatchBuilder(_query)
					.match(name)
					.match(spell).match(spellIdx)
					.build();
		}
		else
		{
			matchResult = MatchResult.NO_MATCH;
		}
		return matchResult;
	}

}
