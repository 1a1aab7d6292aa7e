/*
 * Turns a JSON string into a Date using Jackson's ISO8601Utils parser. Null or empty text becomes
 * null, and anything unparsable becomes an IOException.
 */
package com.nd.sdp.entiprise.activity.sdk.serialize;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.util.ISO8601Utils;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Reads an ISO-8601 date (e.g. 2017-03-01T08:00:00.000+0800); empty text is null.
 */
public class Date2DateDeserialize extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // A JSON null token gives null text here, and the next check turns that into a null Date.
        String text = p.getValueAsString();
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            // Wrapping the failure as an IOException fits the method's throws clause and keeps
            // both the bad text and the cause for the caller.
            throw new IOException("not an ISO-8601 date: " + text, e);
        }
    }
}
