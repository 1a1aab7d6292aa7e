/*
 * Wraps the area lookup service. Each public static method builds an endpoint URL from the AreaApi
 * module prefix, the method name and ".ashx", fills a string-to-string parameter map, and asks the
 * shared JsonHttpClient instance for a list of Area objects. The class keeps no fields, so the
 * calls do not depend on each other and can be made in any order.
 */
package com.nd.cloud.org.business;

import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.org.entity.Area;
import com.nd.sdp.imapp.fix.Hack;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaBiz {

	public AreaBiz() {
		// keeps the hotfix Hack class referenced
		if (Boolean.FALSE) {
			// Boolean.FALSE unboxes to false, so this print never runs when an instance is built.
			System.out.println(Hack.class);
		}
	}

	/**
	 * The prefix is read from GlobalVariables on every call and is never stored in this class.
	 */
	public static final String getUrlPrefix() {
		 return GlobalVariables.getModulePrefix("AreaApi");
	}

	private static final String getUrl(String method) {
		// Example: with prefix P, getUrl("GetAreasByPID") returns P + "GetAreasByPID.ashx". No
		// separator is inserted between the prefix and the method name.
		return getUrlPrefix() + method + ".ashx";
	}
	
	/**
	 * 获取区域.
	 *	Parmas: pId - 父ID 
	 * @throws IOException 
	 */
	public static List<Area> GetAreasByPID(int pId) throws IOException {
		String url = getUrl("GetAreasByPID");
		Map<String, String> m = new HashMap<String, String>();
		// The int is sent as decimal text and is always put, so 0 goes out as "0" rather than
		// being left out.
		m.put("pId", String.valueOf(pId));
		List<Area> ret = JsonHttpClient.getInstance().getList(url, m, Area.class);
		return ret;
	}
	
	/**
	 * 获取区域.
	 * @param path - 路径例子：中国/湖南/长沙
	 * @param level - 作为 pId 参数发送
	 * @throws IOException 
	 */
	public static List<Area> GetAreasByPath(String path, int level) throws IOException {
		String url = getUrl("GetAreasByPath");
		Map<String, String> m = new HashMap<String, String>();
		// path is put exactly as given; a null path still adds the key, with a null value, because
		// HashMap accepts null values.
		m.put("path", path);
		m.put("pId", String.valueOf(level));
		List<Area> ret = JsonHttpClient.getInstance().getList(url, m, Area.class);
		return ret;
	}
	
	/**
	 * 根据地区名取地区列表.
	 * 
	 * @param name - 地区名
	 * @throws IOException 
	 */
	public static List<Area> GetAreasByNames(String name) throws IOException {
		String url = getUrl("GetAreasByNames");
		Map<String, String> m = new HashMap<String, String>();
		m.put("name", name);
		List<Area> ret = JsonHttpClient.getInstance().getList(url, m, Area.class);
		return ret;
	}
	
	/**
	 * 根据地区ID取地区列表.
	 * 
	 * @param ids - ids IDs例子: "430121,430124"
	 * @throws IOException 
	 */
	public static List<Area> GetAreasByIds(String ids) throws IOException {
		String url = getUrl("GetAreasByIds");
		Map<String, String> m = new HashMap<String, String>();
		// ids is passed through unchanged, so several IDs must already be joined with commas when
		// they arrive here.
		m.put("ids", ids);
		List<Area> ret = JsonHttpClient.getInstance().getList(url, m, Area.class);
		return ret;
	}
	
	/**
	 * 根据关键字获取地区列表.
	 * 
	 * @param keyWord 关键字
	 * @param level 1:国家;2:省;3:市;4:县(区);5:镇(街道);6:社区(小区);7:楼栋
	 * @param limit  返回条数
	 * @throws IOException 
	 */
	public static List<Area> GetAreasByKeyword(String keyWord, int level, int limit) throws IOException {
		String url = getUrl("GetAreasByKeyword");
		Map<String, String> m = new HashMap<String, String>();
		m.put("keyWord", keyWord);
		m.put("level", String.valueOf(level));
		// level and limit go out as decimal strings. Nothing here checks their range, so a level
		// outside 1 to 7 or a negative limit reaches the server unchanged.
		m.put("limit", String.valueOf(limit));
		List<Area> ret = JsonHttpClient.getInstance().getList(url, m, Area.class);
		return ret;
	}

}
