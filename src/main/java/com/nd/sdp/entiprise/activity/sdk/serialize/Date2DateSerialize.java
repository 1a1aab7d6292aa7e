package com.nd.sdp.entiprise.activity.sdk.serialize;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.ISO8601Utils;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Writes a date as ISO-8601 text with milliseconds, in the device's time zone.
 */
public class Date2DateSerialize extends JsonSerializer<Date> {

    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeString(ISO8601Utils.format(value, true, TimeZone.getDefault()));
    }
}
