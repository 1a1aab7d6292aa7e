/*
 * Part of the e-learning server stand-ins (see EleExamStandIn): JSON in and out. Not the real
 * services.
 */
package standin.ele;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.Reply;

final class EleJson {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private EleJson() {
    }

    static Reply ok(Object value) throws Exception {
        return Reply.json(200, MAPPER.writeValueAsString(value));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> read(byte[] body) throws Exception {
        return body.length == 0 ? new LinkedHashMap<String, Object>() : MAPPER.readValue(body, Map.class);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
