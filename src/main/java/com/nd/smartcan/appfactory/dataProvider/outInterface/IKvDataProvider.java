/*
 * Contract for a named key-value source with string and typed reads, single and bulk updates, and
 * observers registered per key; DataCenter finds providers by name or by filter list.
 */
package com.nd.smartcan.appfactory.dataProvider.outInterface;

import java.util.List;
import java.util.Map;

/**
 * 组件对外提供的 key-value 数据。
 */
public interface IKvDataProvider {

    String getProviderName();

    /**
     * @return 也可用来取得本提供者的其他名字
     */
    List<String> getProviderFilter();

    String getString(String key);

    /**
     * The typed reads throw NumberFormatException when the stored text does not parse.
     */
    Integer getInt(String key) throws NumberFormatException;

    Long getLong(String key) throws NumberFormatException;

    Float getFloat(String key) throws NumberFormatException;

    void upDate(Map<String, String> paramMap);

    void upDate(String key, String value);

    void addObserver(String key, IKvDataObserver observer);

    void removeObserver(String key, IKvDataObserver observer);

    /**
     * 观察者不再观察任何 key。
     */
    void removeObserver(IKvDataObserver observer);
}
