/*
 * Static helpers used across the account client: a salted MD5 of passwords, HTTP method codes to
 * names, package and process checks, SQLite escaping, the uc-coll device summary header, and
 * random codes. The class cannot be instantiated. The device name is cached in a static field
 * after its first lookup, so later header builds skip the settings queries.
 */
package com.nd.smartcan.accountclient;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.utils.DeviceInfoUtil;
import com.nd.smartcan.commons.util.helper.Tools;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.commons.util.system.SystemInfoUtil;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

/**
 * 内部使用的一些常量或小函数
 */
public final class UCUtil implements Serializable {
	
	/**
	 * One shared Random serves every generateMixRandomCode call.
	 */
	private static final Random random = new Random();
	/**
	 * Null until getDeviceName first runs; after that, it is returned without querying settings
	 * again.
	 */
	private static String cachedDeviceName = null;
	
	private UCUtil() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * @param psw 明文密码
	 * @return 加密后的密码
	 */
	public static String encryptMD5WithSalt(String psw) {
		final char md5dig[] = {'0','1','2','3','4','5','6','7',
	            '8','9','a','b','c','d','e','f'};
		byte[] salt = "SALT_PLACEHOLDER".getBytes();
		// The buffer holds the password bytes, four zero bytes, then the salt; a 6-byte password
		// gives 10 bytes plus the salt length.
		int saltLength = salt.length + 4;
		byte[] pswArray = psw.getBytes();
		byte[] array = new byte[pswArray.length+saltLength];
		int i = 0;
		for (; i < pswArray.length; ++i) {
			array[i] = pswArray[i];
		}
		final byte guard[] = {(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00};
		for (byte chr : guard) {
			array[i++] = chr;
		}
		for (byte chr : salt) {
			array[i++] = chr;
		}
		try {
			MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(array);
			byte[] result = mDigest.digest();
	        // Each digest byte becomes two lowercase hex digits, high nibble first, so the 16-byte
	        // MD5 digest yields 32 characters; byte 0xA3 gives "a3".
	        char str[] = new char[result.length * 2];
	        int k = 0;
	        for (byte b : result) {
	            str[k++] = md5dig[(b >>>4 ) & 0xf];
	            str[k++] = md5dig[ b & 0xf ];
	        }
	        return new String(str);
		} catch (Exception e) {
			Logger.w(UCUtil.class.getSimpleName(), e.getMessage());
			return "".toLowerCase();
		}
	}
	
	
	/**
	 * Reverses the method codes used by getMACContent; for example, 2 gives "PUT", and any code
	 * outside -1 to 7 falls back to "GET".
	 */
	public static String methodToString(int method) {
		switch (method) {
			case -1:
				return "DEPRECATED_GET_OR_POST";
			case 0:
				return "GET";
			case 1:
				return "POST";
			case 2:
				return "PUT";
			case 3:
				return "DELETE";
			case 4:
				return "HEAD";
			case 5:
				return "OPTIONS";
			case 6:
				return "TRACE";
			case 7:
				return "PATCH";
		}
		return "GET";
	}
	
	/**
	 * 判断apk是否安装
	 * @param context 上下文
	 * @param pkgName 包名
	 * @return 已安装返回true, 否则返回false
	 */
	public static boolean isApkInstalled(Context context, String pkgName) {
	    // A null or empty package name returns false without querying the package manager.
	    if (!TextUtils.isEmpty(pkgName)) {
	    	try {
	    		// getApplicationInfo throws NameNotFoundException for an unknown package, which is
	    		// the false case.
	    		context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
	    		return true;
	    	} catch (PackageManager.NameNotFoundException e) {}
	    }
		return false;
	}
	
	/**
	 * 函数功能：获取当前进程名
	 */
	public static String getProcessName() {
		FileReader reader = null;
		String procName = null;
		try {
			// cmdline holds the process name followed by NUL bytes; trim strips them because they
			// sort below the space character.
			reader = new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline");
			BufferedReader bufferedReader = new BufferedReader(reader);
			String line = bufferedReader.readLine();
			// If the file is empty, readLine returns null, the resulting exception is caught, and
			// null is returned.
			procName = line.trim();
		} catch (Exception e) {
			Logger.w(UCUtil.class.getSimpleName(), "getProcessName:"+e.getMessage());
		} finally {
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					Logger.w(UCUtil.class.getSimpleName(), e.getMessage());
				}
			}
		}
		return procName;
	}
	
	/**
	 * 函数功能：判断是否是主进程
	 * @return true：主进程，false非主进程
	 */
	public static boolean isMainProcess() {
		String proc = UCUtil.getProcessName();
		// An unreadable name counts as the main process. Otherwise the name must equal the package
		// name exactly, so a process such as "pkg:remote" gives false.
		if (TextUtils.isEmpty(proc) ||
				proc.equals(AppContextUtils.getContext().getPackageName())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 转义sqlite的特殊字符
	 * @param str 需要转义的字符串
	 * @return 转义后的字符串
	 */
	public static String sqliteEscape(String str) {
		if (!TextUtils.isEmpty(str)) {
			// '/' is the escape character, so existing slashes are doubled first; doing it later
			// would double the slashes added for the other characters. For example, "a_b" becomes
			// "a/_b" and "it's" becomes "it''s".
			str = str.replace("/", "//");
			str = str.replace("'", "''");
			str = str.replace("[", "/[");
			str = str.replace("]", "/]");
			str = str.replace("%", "/%");
			str = str.replace("&", "/&");
			str = str.replace("_", "/_");
			str = str.replace("(", "/(");
			str = str.replace(")", "/)");
		}
		return str;
	}
	
	/**
	 * 获取用于埋点的登录数据
	 * @param context 上下文
	 */
	public static String getUcColl(Context context) {
		String ucColl = "";
		try {
			String appName = Uri.encode(UCUtil.getApplicationName(context));
			String mobileModel = android.net.Uri.encode(android.os.Build.MODEL);
			int appVerCode = Tools.getVersionCode(context);
			String appVerName = Tools.getVersionName(context);
			String sysVer = String.valueOf(android.os.Build.VERSION.SDK_INT);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Height comes first, so a 1080-wide, 1920-high screen gives "1920x1080".
			String screenSize = String.format(Locale.ENGLISH,"%sx%s", dm.heightPixels, dm.widthPixels); // 分别表示 高度像素 和宽度像素
			String netType = SystemInfoUtil.getNetworkTypeName(context);
			String ucDeviceId = DeviceInfoUtil.getUcDeviceId();
			String deviceName = Uri.encode(getDeviceName(context)); // 设备名称
			// Gives the form "appName/versionName versionCode (model;Android
			// sdk;HxW;network;deviceId;deviceName)". Names and model are URI-encoded so spaces
			// cannot break the header. If any step throws, the empty string is returned.
			ucColl = String.format(Locale.ENGLISH, "%s/%s %s (%s;Android %s;%s;%s;%s;%s)",
					appName, appVerName, appVerCode, mobileModel, sysVer, screenSize, netType, ucDeviceId, deviceName);
		} catch (Exception e) {
			Logger.w(UCUtil.class.getSimpleName(), "getUcColl:" + e.getMessage());
		}
		return ucColl;
	}
	
	/**
	 * 函数功能：UC埋点信息添加
	 * @param clientResource 资源操作对象
	 */
	public static void addUcColl(ClientResource clientResource) {
		// A null resource is ignored; otherwise the header is rebuilt from the application context
		// on every call.
		if (clientResource != null) {
			String ucColl = UCUtil.getUcColl(AppContextUtils.getContext());
			clientResource.addHeader("uc-coll", ucColl);
		}
	}
	
	/**
	 * 获取应用名称
	 * @param context 上下文
	 */
	public static String getApplicationName(Context context) {
		int labelRes = context.getApplicationInfo().labelRes;
        // labelRes is 0 when the label is not a string resource, including a literal label, and
        // then the name is empty.
        return labelRes == 0 ? "":context.getString(labelRes);
	}
	
	/**
	 * 获取设备名称
	 */
	private static String getDeviceName(Context context) {
		// Tries the system device_name setting, then the secure bluetooth_name, and finally the
		// build model.
		if (null == cachedDeviceName) {
	        cachedDeviceName = Settings.System.getString(context.getContentResolver(), "device_name");
	        if (TextUtils.isEmpty(cachedDeviceName)) {
	        	cachedDeviceName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
	        }
	        if (TextUtils.isEmpty(cachedDeviceName)) {
	        	cachedDeviceName = android.os.Build.MODEL;
	        }
		}
        return cachedDeviceName;
    }
	
	/**
	 * 生成混合形式随机码  
	 * @param length 验证码长度  
	 */
	public static String generateMixRandomCode(int length) { 
		// 62 candidate characters, each position drawn independently; a length of 0 or less
		// returns "".
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"; // 基本字符数据源  
		StringBuilder sbRet = new StringBuilder();// 随机码  
		  
		for (int i = 0; i < length; i++) {
			sbRet.append(base.charAt(random.nextInt(base.length())));
		}
		return sbRet.toString();
	}
	
}
