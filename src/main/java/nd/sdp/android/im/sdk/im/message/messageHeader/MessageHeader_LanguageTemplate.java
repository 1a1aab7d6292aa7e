package nd.sdp.android.im.sdk.im.message.messageHeader;

/**
 * 多语言消息的模板id
 */
public class MessageHeader_LanguageTemplate extends MessageHeader {
}
