/*
 * Builds text-style messages. content creates a fresh body of the class that ReflectUtils resolves
 * from the concrete builder's class and sets its text. A reflection failure is stored in the
 * inherited error field instead of being thrown, and the builder is returned for chaining.
 */
package com.nd.android.coresdk.message.messageCreator;

import com.nd.android.coresdk.exception.IMCoreException;
import com.nd.android.coresdk.message.body.impl.BaseBody;
import com.nd.android.coresdk.message.body.interfaces.IMessageBody;
import com.nd.sdp.im.common.utils.reflect.ReflectUtils;
import com.nd.sdp.imapp.fix.Hack;

/**
 * <p>文本消息创建基类
 */
class BaseTextMessageBuilder<T extends BaseBody> extends BaseMessageBuilder {
    BaseTextMessageBuilder(){
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public IMessageBuilder content(String str) {
        Class bodyClass = ReflectUtils.getTypicalClass(getClass());
        try {
            // Each call replaces body with a new instance, so calling content twice keeps only the
            // last text.
            body = (IMessageBody) bodyClass.newInstance();
            ((BaseBody) body).setContent(str);
        } catch (InstantiationException e) {
            e.printStackTrace();
            error = new IMCoreException(e.getMessage());
        } catch (IllegalAccessException e) {
            error = new IMCoreException(e.getMessage());
        }
        return this;
    }
}
