/*
 * ConfigUtils.getComponentEntryMap wraps each element of createList in a ComponentEntry.
 */
package com.nd.smartcan.appfactory.businessInterface;

import java.util.ArrayList;

/**
 * 生成的配置类（G_*）实现此接口，返回一份配置列表。
 */
public interface IJsonListCreator {

    ArrayList<Object> createList();
}
