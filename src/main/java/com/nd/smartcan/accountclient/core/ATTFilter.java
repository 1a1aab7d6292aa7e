/*
 * Lists the user attribute names a query can ask to have returned, each tied to its wire string,
 * with a lookup from that string back to the constant.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于设置查询的要返回的用户属性内容
 * 
 */
public enum ATTFilter
{
    UserName("user_name"),
    OrgUserCode("org_user_code"),
    RealName("real_name"),
    NickName("nick_name");
    
    private ATTFilter(String strValue)
    {
        mstrValue = strValue;
        // Each constant registers itself in the shared map while the enum initialises. The map is
        // created lazily because the constants are built before the static fields. mappings has no
        // initializer, so the filled map is not reset afterwards.
        getMappings().put(strValue, this);
        // 仅引用Hack类，不会执行
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    
    /**
     * 获取值
     * @return 指定属性的值
     */
    public String getValue()
    {
        return mstrValue;
    }
    
    /**
     * 获取指定属性的枚举对象
     * @param strValue 指定属性
     * @return 枚举对象
     */
    public static ATTFilter forValue(String strValue)
    {
        // An unknown string gives null. For example, forValue("user_name") gives UserName and
        // forValue("email") gives null.
        return getMappings().get(strValue);
    }
    
    private static synchronized Map<String, ATTFilter> getMappings() 
    { 
        if (mappings == null) 
        {
            mappings = new HashMap<String, ATTFilter>();
        }
        return mappings; 
    } 
    
    private String mstrValue;
    private static Map<String, ATTFilter> mappings;
}
