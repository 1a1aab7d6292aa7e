/*
 * Uploads a local file to the content service in two steps. getSession first posts to the
 * "UploadApi" Sessions.ashx endpoint for a session, and the upload then builds a Dentry at that
 * session's path. The file is sent with the session id and progress goes to the caller's listener.
 * A new session is fetched on every upload call.
 */
package com.nd.cloud.org.business;

import android.content.Context;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.entity.SessionEntry;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.content.model.Dentry;
import com.nd.smartcan.content.model.ExtendUploadData;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class UploadBiz {
	public UploadBiz(){
		if(Boolean.FALSE){
			System.out.println(Hack.class);
		}
	}
	
	public static SessionEntry getSession(String userId, ProtocolConstant.ENV_TYPE env) throws IOException{
		String url = GlobalVariables.getModulePrefix("UploadApi") + "Sessions.ashx";
		
		HashMap<String, String> sessionRequest = new HashMap<String, String>();
		// Only FORMAL picks the formal path and service id; any other value, including null, gets
		// the dev settings. The expires, role and uid fields are the same in both branches.
		if (env == ProtocolConstant.ENV_TYPE.FORMAL){
			sessionRequest.put("expires", "2000");
			sessionRequest.put("path", "/cocs3");
			sessionRequest.put("role", "user");
			sessionRequest.put("service_id", "<FORMAL_SERVICE_ID>");
			sessionRequest.put("uid", userId);
		} else {
			sessionRequest.put("expires", "2000");
			sessionRequest.put("path", "/dev_content_cocs3");
			sessionRequest.put("role", "user");
			sessionRequest.put("service_id", "<DEV_SERVICE_ID>");
			sessionRequest.put("uid", userId);
		}
		
		SessionEntry ret = JsonHttpClient.getInstance().post(url, sessionRequest, SessionEntry.class);

		return ret;
	}
	
	public static void upload(Context ctx, ProtocolConstant.ENV_TYPE env, String userId, String file, String fileName, IDataProcessListener listener) throws IOException, DaoException{
		// Passes a null uuid, so no dentry id is set on the upload data.
		upload(ctx, env, userId,  file,  fileName,  listener, null);
	}
	
	public static void upload(Context ctx, ProtocolConstant.ENV_TYPE env, String userId, String file, String fileName, IDataProcessListener listener, UUID uuid) throws IOException, DaoException{
		SessionEntry sessionEntity = getSession(userId, env);
		// The session is used without a check, so a null response throws NullPointerException
		// here. The Dentry takes the given file name, scope 1 and the path returned by the
		// session.
		Dentry request = new Dentry.DentryBuilder().setName(fileName).setScope(1).setPath(sessionEntity.getPath()).build();
		ExtendUploadData extendUploadData = new ExtendUploadData();
		extendUploadData.setExpireDays(0);
		
		if(uuid != null){
			extendUploadData.setDentryId(uuid);
		}
		
		// The session string must be in UUID form, or UUID.fromString throws
		// IllegalArgumentException before the upload starts.
		request.upload(file, extendUploadData, ctx, UUID.fromString(sessionEntity.getSession()), listener);
	}
}
