/*
 * Builds a GET request that searches one conversation for a keyword within a time window, then
 * returns the response as a SearchHistoryMsgResult.
 */
package com.nd.android.coresdk.message.search.history;

import android.net.Uri;

import com.nd.android.coresdk.common.environmentConfig.HistoryMsgConfig;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

public class SearchHistoryMsgDao extends RestDao<SearchHistoryMsgResult>{

	public SearchHistoryMsgDao() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public SearchHistoryMsgResult get(String convsersationId,
			String key, String begTime, String endTime, long offset, int limit) throws DaoException {

		// A negative offset starts from the first result.
		if (offset < 0){
			offset = 0;
		}
		
		// 每页条数限制在 20 到 200 之间
		if (limit > 200){
			// For example, a limit of 500 is sent as 200, and a limit of 10 is raised to 20 by the
			// next branch.
			limit = 200;
		} else if (limit < 20){
			limit = 20;
		}
		String keyStr = encodeParam(key, "utf-8");
		String begTime_ = encodeParam(begTime, "utf-8");
		String endTime_ = encodeParam(endTime, "utf-8");
		
        // The base URL comes from HistoryMsgConfig; the conversation id goes into the path
        // unencoded, while keyword and both times pass through Uri.encode.
        StringBuilder sb = new StringBuilder(getResourceUri());
        sb.append("api/msg/").append(convsersationId);
        
        sb.append("/actions/seach");
        sb.append("?keyword=").append(keyStr);
        sb.append("&begin_time=").append(begTime_);
        sb.append("&end_time=").append(endTime_);
        sb.append("&$offset=").append(offset);
        sb.append("&$limit=").append(limit);
        // The inherited get requests the built URL and returns the response as a
        // SearchHistoryMsgResult.
        return get(sb.toString(), null, SearchHistoryMsgResult.class);
	}
	
	// 对url参数进行编码，编码参数未使用
	private String encodeParam(String paramValue, String reqEncode) {
		return Uri.encode(paramValue);
	}
	
    @Override
    protected String getResourceUri() {
        String msg_service = HistoryMsgConfig.getHistoryMsgService();
        return msg_service;
    }
    
}
