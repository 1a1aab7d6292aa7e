package com.nd.smartcan.appfactory.businessInterface;

/**
 * 组件间传递的命令，由接收方在合适的时机执行。
 */
public abstract class ApfCommand {

    /**
     * @return 执行结果
     */
    public abstract Boolean execute() throws Exception;
}
