/*
 * Jackson deserializer for UC timestamps. A string made only of digits, with an optional leading
 * minus, is read as epoch milliseconds. Any other text has its zone suffix normalized and is tried
 * against two patterns, with and without milliseconds. Empty or unparseable text gives null.
 */
package com.nd.smartcan.accountclient.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * UC 的时间文本（如 2017-01-01T12:00:00.000+0800）或毫秒数转为 Date。
 */
public class UcDateDeserializer extends JsonDeserializer<Date> {

    /**
     * Tried in order, and the first pattern that parses wins.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"};

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        return parse(parser.getText());
    }

    /**
     * @return 时间，不能解析时为 null
     */
    public static Date parse(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        // Digits with an optional leading minus are read as epoch milliseconds. A number outside
        // the long range makes Long.parseLong throw.
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        // Rewrites a trailing +08:00 as +0800 and a trailing Z as +0000, because the Z pattern
        // letter expects the colon-free offset.
        String normalized = text.replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2").replaceAll("Z$", "+0000");
        for (String format : FORMATS) {
            try {
                // A new SimpleDateFormat is made for each attempt because that class is not
                // thread-safe and this method is static.
                return new SimpleDateFormat(format, Locale.US).parse(normalized);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        // Unparseable text gives null instead of throwing, so the mapped field stays null.
        return null;
    }
}
