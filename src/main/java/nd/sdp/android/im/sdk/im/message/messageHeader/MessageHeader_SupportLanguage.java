/*
 * Reads the header's comma-separated value as language codes and answers, ignoring case, whether a
 * code is the first (body) language or any supported one.
 */
package nd.sdp.android.im.sdk.im.message.messageHeader;

/**
 * 多语言消息支持的语言：逗号分隔，第一个为消息正文的语言
 */
public class MessageHeader_SupportLanguage extends MessageHeader {

    private String[] languages() {
        // An empty value gives no languages, so both checks return false; "zh , en" splits into zh
        // and en.
        return mValue.isEmpty() ? new String[0] : mValue.split("\\s*,\\s*");
    }

    public boolean isDefaultLocale(String language) {
        String[] languages = languages();
        return languages.length > 0 && languages[0].equalsIgnoreCase(language);
    }

    public boolean isSupportLocal(String language) {
        for (String supported : languages()) {
            if (supported.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }
}
