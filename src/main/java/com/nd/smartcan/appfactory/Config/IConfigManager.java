/*
 * Looks up config beans for a component id, a page address or a service, and reports the runtime
 * environment that ComponentBase.getEnvironment returns.
 */
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 应用工厂配置：组件、页面、服务的配置项与运行环境。
 */
public interface IConfigManager {

    IConfigBean getComponentConfigBean(String componentId);

    IConfigBean getPageConfigBean(String pageUrl);

    IConfigBean getServiceBean(String componentId);

    ProtocolConstant.ENV_TYPE getEnvironment();
}
