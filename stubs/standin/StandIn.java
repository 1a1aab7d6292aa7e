/*
 * Stand-in for a server the app talks to: a replacement written for this project, answering on
 * loopback through StandInServer. Not the real service.
 */
package standin;

import java.util.Map;

/**
 * One server stand-in: the placeholder hosts it answers and how it answers a call.
 */
public abstract class StandIn {

    /**
     * @return host names from the configuration (such as uc.example) that this stand-in answers
     */
    public abstract String[] hosts();

    /**
     * @param path  the path of the original URL (without the host), e.g. /v0.93/tokens
     * @param query the decoded query parameters
     * @param headers the request headers by lower-cased name; ":raw-uri" holds the path and query as sent
     * @param body  the request body, empty when none
     */
    public abstract Reply answer(String method, String host, String path, Map<String, String> query,
                                 Map<String, String> headers, byte[] body) throws Exception;
}
