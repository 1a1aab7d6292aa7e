/*
 * ConfigUtils.createMap instantiates a generated class, casts it to this type and returns
 * createMap.
 */
package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

/**
 * 生成的配置类（G_*）实现此接口，返回一份配置树。
 */
public interface IJsonMapCreator {

    Map<String, Object> createMap();
}
