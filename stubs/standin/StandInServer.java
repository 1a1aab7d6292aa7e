/*
 * Part of the server stand-ins (see StandIn): one HTTP server on loopback that hands each call to
 * the stand-in for the call's original host. The app reaches it through the setting
 * maf.server.host (ServerHostUtils), which this class sets when it starts.
 */
package standin;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static HttpServer sServer;
    private static final Map<String, StandIn> sByHost = new HashMap<String, StandIn>();

    private StandInServer() {
    }

    /**
     * Starts the server (once) on a free loopback port and points the app's hosts at it.
     *
     * @return the base address, e.g. http://localhost:40123
     */
    public static synchronized String start(List<StandIn> standIns) throws IOException {
        for (StandIn standIn : standIns) {
            for (String host : standIn.hosts()) {
                sByHost.put(host, standIn);
            }
        }
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            sServer.setExecutor(Executors.newCachedThreadPool());
            sServer.start();
        }
        String base = "http://localhost:" + sServer.getAddress().getPort();
        System.setProperty(ServerHostUtils.PROPERTY, base);
        return base;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            int hostEnd = rawPath.indexOf('/', 1);
            String host = hostEnd < 0 ? rawPath.substring(1) : rawPath.substring(1, hostEnd);
            String path = hostEnd < 0 ? "/" : URLDecoder.decode(rawPath.substring(hostEnd), "UTF-8");
            StandIn standIn;
            synchronized (StandInServer.class) {
                standIn = sByHost.get(host);
            }
            if (standIn == null) {
                reply = Reply.error(404, "STANDIN/NO_HOST", "no stand-in for " + host);
            } else {
                Map<String, String> headers = new LinkedHashMap<String, String>();
                for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                    headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
                // the request's path and query as sent (not decoded, without the host segment)
                String rawQuery = exchange.getRequestURI().getRawQuery();
                headers.put(":raw-uri", (hostEnd < 0 ? "/" : rawPath.substring(hostEnd)) + (rawQuery == null ? "" : "?" + rawQuery));
                reply = standIn.answer(exchange.getRequestMethod(), host, path,
                        parseQuery(exchange.getRequestURI().getRawQuery()), headers, readAll(exchange.getRequestBody()));
            }
        } catch (Exception e) {
            reply = Reply.error(500, "STANDIN/ERROR", String.valueOf(e.getMessage()).replace("\"", "'"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    public static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new LinkedHashMap<String, String>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
