package com.nd.smartcan.appfactory.dataProvider.outInterface;

/**
 * 应用工厂的数据中心：按名字登记与查找组件的数据提供者。
 */
public interface IDataCenter {

    void addKvDataProvider(IKvDataProvider provider);

    /**
     * @param name 提供者名字或其过滤名
     * @return 提供者，没有时为 null
     */
    IKvDataProvider getKvProvider(String name);

    void removeKvDataProvider(IKvDataProvider provider);
}
