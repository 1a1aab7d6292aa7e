/*
 * One page of history search results, mapped by Jackson from the total and items fields; any other
 * JSON field is ignored.
 */
package com.nd.android.coresdk.message.search.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchHistoryMsgResult {

	@JsonProperty("total")
	private long total;
	
	@JsonProperty("items")
	@JsonDeserialize(contentAs = HistoryMsg.class)
	private List<HistoryMsg> historyMsgs;
	
	public SearchHistoryMsgResult(){
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public long getSearchTotalCout(){
		return total;
	}
	
	public List<HistoryMsg> getHistoryMsgs(){
		// A missing items field yields a fresh empty list, so callers can iterate without a null
		// check, but items added to it are not kept.
		return historyMsgs == null ? new ArrayList<HistoryMsg>() : historyMsgs;
	}
}
