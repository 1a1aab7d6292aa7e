/*
 * Uploads user avatars to a content service and builds avatar URLs. setAvatar first fetches a
 * session and an upload path, then writes the bytes to a temp file in the cache directory through
 * getFileFromBytes, checks the file's length and uploads it as "<userId>.jpg" under the optional
 * folder. The URL builders share buildAvatarPath, and the bucket name depends only on whether the
 * environment is PreProduct. The deprecated variants fix the environment instead of reading it
 * from UCManager.
 */
package com.nd.smartcan.accountclient.dao;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.nd.smartcan.accountclient.UCEnv;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAvatarDao {
	
	/**
	 * Expects a JSON body with "session" and "path"; a ResourceException is reported with the
	 * request's trace id and then rethrown.
	 */
	private JSONObject fetchAvatarInfo() throws ResourceException, JSONException {      
	    ClientResource clientResource = new ClientResource("${CSSessionUrl}"+"csession/avatar");  
	    try {  
	        return new JSONObject(clientResource.get());  
        } catch (ResourceException e) {
            UcExceptionReporterHelper.reportException(clientResource.getTraceId(), e);
            throw e;
        }
	}  
	
	
	/**
	 * Returns the uploaded path, or "" if the temp file was not written or the upload failed or
	 * gave no entry; errors from fetching the session info propagate to the caller.
	 */
	public final String setAvatar(long userId, byte[] byteData, String folderName) throws ResourceException, JSONException {  
        JSONObject jsonObject = fetchAvatarInfo();  
        final String session = jsonObject.getString("session");  
        final String path = jsonObject.getString("path");  
        // Example: path "/a", folder "big" and user 42 give "/a/big/42.jpg"; an empty folder gives
        // "/a/42.jpg".
        String pathToUpload = path+"/"+((TextUtils.isEmpty(folderName))? "":(folderName+"/"))+userId+".jpg";  
        String tmpPath=AppContextUtils.getContext().getCacheDir()+File.separator+"upload_tmp.jpg";  
        // A temp file that was not fully written is not uploaded; "" is returned instead.
        File tmpFile = new File(tmpPath);
        // Each call reuses the same file name, so deleting it first keeps a file left by an
        // earlier upload from passing the length check below.
        tmpFile.delete();
        UserAvatarDao.getFileFromBytes(byteData,tmpPath); 
        String mPath="";
        if (!tmpFile.isFile() || tmpFile.length() != byteData.length) {
            Logger.w(UserAvatarDao.class.getSimpleName(), "setAvatar: temp file not written");
            return mPath;
        }
              
        try {  
              Dentry dentry = CSClient.uploadCoverByPathSync(        
                    getAvatarBucket(UCManager.getInstance().getEnv()),  
                    tmpPath, //local path  
                    pathToUpload,  
                    "",
                    1,
                    null,
                    new IGetSession() {    
                  
                @Override    
                public UUID getSession() {    
                    // UUID.fromString throws IllegalArgumentException if the session string is not
                    // in UUID form.
                    return UUID.fromString(session);    
                }    
            });
              if(dentry!=null){
            	  mPath=dentry.getPath();
              }
              
         } catch (Exception e) {  
            Logger.w(UserAvatarDao.class.getSimpleName(), "setAvatar:"+e.getMessage());
        }  
        return mPath;  
    }

    public String getAvatar(long userId, String folderName, int size) {
        return buildAvatarUrl(getAvatarBucket(UCManager.getInstance().getEnv()), userId, folderName, size);
    }

    /**
     * Uses the ContentDownBaseUrl argument when it is set, and otherwise ContentBaseUrl. Example:
     * base "B/", bucket cscommon, user 42, no folder and size 80 give
     * "B/static/cscommon/avatar/42/42.jpg?size=80".
     */
    private String buildAvatarUrl(String bucket, long userId, String folderName, int size) {
        Object url = GlobalHttpConfig.getArgument("ContentDownBaseUrl");
        if (url == null) {
            url = GlobalHttpConfig.getArgument("ContentBaseUrl");
        }
        return buildAvatarPath(url.toString() + "static/" + bucket + "/avatar/", userId, folderName, size);
    }

    @Deprecated
    public String getAvatarInEnvProduct(long userId, String folderName, int size) {
        return buildAvatarUrl(getAvatarBucket(UCEnv.Product), userId, folderName, size);
    }

    @Deprecated
    public String getAvatarInEnvAws(long userId, String folderName, int size) {
        return buildAvatarUrl(getAvatarBucket(UCEnv.AWS), userId, folderName, size);
    }

    @Deprecated
    public String getAvatarInEnvPartyHome(long userId, String folderName, int size) {
        return buildAvatarUrl(getAvatarBucket(UCEnv.PartyHome), userId, folderName, size);
    }

    /**
     * The user id appears twice, once as the directory and once as the file name; a size of 0 or
     * less leaves out the query.
     */
    private String buildAvatarPath(String basePath, long userId, String folderName, int size) {
        String url = basePath + userId + "/";
        if (!TextUtils.isEmpty(folderName)) {
            url += folderName + "/";
        }
        url += userId + ".jpg";
        if (size > 0) {
            url += "?size=" + size;
        }
        return url;
    }

    public String getRealAvatar(long userId, String folderName) {
        return buildEncodedAvatarUrl(getAvatarBucket(UCManager.getInstance().getEnv()), userId, folderName);
    }

    @Deprecated
    public String getRealAvatarInEnvPreProduct(long userId, String folderName) {
        return buildEncodedAvatarUrl(getAvatarBucket(UCEnv.PreProduct), userId, folderName);
    }

    @Deprecated
    public String getRealAvatarInEnvProduct(long userId, String folderName) {
        return buildEncodedAvatarUrl(getAvatarBucket(UCEnv.Product), userId, folderName);
    }

    @Deprecated
    public String getRealAvatarInEnvAws(long userId, String folderName) {
        return buildEncodedAvatarUrl(getAvatarBucket(UCEnv.AWS), userId, folderName);
    }

    @Deprecated
    public String getRealAvatarInEnvPartyHome(long userId, String folderName) {
        return buildEncodedAvatarUrl(getAvatarBucket(UCEnv.PartyHome),userId, folderName);
    }

    /**
     * Builds a relative path with no base URL and size 0, then percent-encodes it; Uri.encode
     * leaves unencoded only the unreserved characters and the ones listed in its second argument,
     * so the slashes come out as %2F.
     */
    private String buildEncodedAvatarUrl(String bucket, long userId, String folderName) {
        String url = buildAvatarPath("/" +
                bucket + "/avatar/", userId, folderName, 0);
        url = Uri.encode(url, "UTF-8");
        return url;
    }

    /**
     * Any environment other than PreProduct, null included, uses "cscommon".
     */
    private String getAvatarBucket(UCEnv env) {
        String bucket = "cscommon";
        if (env != null && env.equals(UCEnv.PreProduct)) {
            bucket = "preproduction_content_cscommon";
        }
        return bucket;
    }
  
    /** 
    * 把byte转为文件 
    */  
	public static File getFileFromBytes(byte[] b, String outputFile) { 
		// Replaces any existing content of outputFile with b; IO errors are only logged, so the
		// returned File may be missing or partial, which is why setAvatar checks its length.
		File ret = null; 
		BufferedOutputStream stream = null; 
		FileOutputStream fstream = null; 
		try {  
		    ret = new File(outputFile); 
		    fstream = new FileOutputStream(ret); 
		    stream = new BufferedOutputStream(fstream); 
		    stream.write(b); 
		} catch (FileNotFoundException e) { 
		    Log.e("UserAvatarDao", Log.getStackTraceString(e)); 
		} catch (IOException e) { 
		    Log.e("UserAvatarDao", Log.getStackTraceString(e)); 
		} 
		finally { 
		    if (stream != null) { 
		        try { 
		            stream.close(); 
		        } catch (IOException e) { 
		            Log.e("UserAvatarDao", Log.getStackTraceString(e)); 
		        } 
		    } 
		    if (fstream != null) { 
		        try { 
		            fstream.close(); 
		        } catch (IOException e) { 
		            Log.e("UserAvatarDao", Log.getStackTraceString(e)); 
		        } 
		    } 
		} 
		return ret; 
		} 
}
