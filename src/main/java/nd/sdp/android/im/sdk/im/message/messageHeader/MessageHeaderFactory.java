/*
 * Records which header name belongs to each typed header class. The constructor registers three
 * language headers, and register can add more classes or replace a name.
 */
package nd.sdp.android.im.sdk.im.message.messageHeader;

import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息头名称与其类的登记
 */
public class MessageHeaderFactory implements SingleInstantiatable {
    /**
     * Keyed by class, so registering a class twice keeps the last name, while two classes may
     * share one name; ConcurrentHashMap lets several threads register and look up at once.
     */
    private final Map<Class<? extends MessageHeader>, String> mNames =
            new ConcurrentHashMap<Class<? extends MessageHeader>, String>();

    private MessageHeaderFactory() {
        register("Language-Template", MessageHeader_LanguageTemplate.class);
        register("Language-Resource", MessageHeader_LanguageResource.class);
        register("Support-Language", MessageHeader_SupportLanguage.class);
    }

    public void register(String name, Class<? extends MessageHeader> headerClass) {
        mNames.put(headerClass, name);
    }

    /**
     * @return 类对应的头部名，没有登记时为 null
     */
    public String getName(Class<? extends MessageHeader> headerClass) {
        return mNames.get(headerClass);
    }
}
