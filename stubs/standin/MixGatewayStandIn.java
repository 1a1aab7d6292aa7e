/*
 * Stand-in for the mix-gateway batch endpoint (mix-gateway.example): a replacement written for
 * this project, not the real service. It forwards each request of a batch to its own host (through
 * the same maf.server.host setting) and answers each one's result under its alias.
 */
package standin;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MixGatewayStandIn extends StandIn {

    private final ObjectMapper mMapper = new ObjectMapper();

    @Override
    public String[] hosts() {
        return new String[]{"mix-gateway.example"};
    }

    @Override
    public Reply answer(String method, String host, String path, Map<String, String> query,
                        Map<String, String> headers, byte[] body) throws Exception {
        if (!"POST".equals(method) || !"/v0.1/mix".equals(path)) {
            return Reply.error(404, "MIX/NOT_FOUND", "no such api: " + method + " " + path);
        }
        List<Map<String, Object>> items;
        try {
            items = mMapper.readValue(body, new TypeReference<List<Map<String, Object>>>() {
            });
        } catch (IOException e) {
            return Reply.error(400, "MIX/INVALID_ARGUMENT", "batch is not a JSON array");
        }
        List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : items) {
            answers.add(forward(item));
        }
        return Reply.json(200, mMapper.writeValueAsString(answers));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> forward(Map<String, Object> item) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("alias", item.get("alias"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    ServerHostUtils.toServerUrl(String.valueOf(item.get("url")))).openConnection();
            connection.setRequestMethod(String.valueOf(item.get("method")));
            Object requestHeaders = item.get("headers");
            if (requestHeaders instanceof Map) {
                for (Map.Entry<String, Object> header : ((Map<String, Object>) requestHeaders).entrySet()) {
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            if (item.get("body") != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(String.valueOf(item.get("body")).getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            answer.put("status", status);
            answer.put("status_desc", connection.getResponseMessage());
            answer.put("body", in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            answer.put("status", 502);
            answer.put("status_desc", "Bad Gateway");
            answer.put("body", "{\"code\":\"MIX/FORWARD_FAILED\",\"message\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        }
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
