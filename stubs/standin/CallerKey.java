/*
 * Part of the server stand-ins (see StandIn), for stand-ins that key data by the caller's token: who sent a call. The
 * stand-ins keep per-user data under this key.
 */
package standin;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CallerKey {

    private static final Pattern MAC_ID = Pattern.compile("id=\"([^\"]*)\"");

    private CallerKey() {
    }

    /**
     * @return the token id of the Authorization header (MAC id="..."), the whole header when it
     * has no id, or "anonymous" without one
     */
    static String of(Map<String, String> headers) {
        String authorization = headers.get("authorization");
        if (authorization == null || authorization.isEmpty()) {
            return "anonymous";
        }
        Matcher matcher = MAC_ID.matcher(authorization);
        return matcher.find() ? matcher.group(1) : authorization;
    }
}
