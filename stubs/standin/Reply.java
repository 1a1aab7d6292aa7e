/*
 * Part of the server stand-ins (see StandIn): the answer to one call.
 */
package standin;

import java.nio.charset.StandardCharsets;

public final class Reply {

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(int status, String json) {
        return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An error in the services' JSON error shape {code, message}.
     */
    public static Reply error(int status, String code, String message) {
        return json(status, "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}");
    }
}
