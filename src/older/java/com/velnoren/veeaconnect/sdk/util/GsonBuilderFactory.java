/*
 * Builds a GsonBuilder with custom handling for strings, longs and doubles. When strings are
 * written, quotes are first escaped with a backslash and the result is then URL-encoded as UTF-8.
 * When longs are read, scientific-notation or fractional input is accepted and truncated to a
 * whole number. When doubles are written, whole-number values are emitted as integers, for example
 * 1.0 as 1. The class cannot be instantiated and exposes only the static getGsonBuilder.
 */
package com.velnoren.veeaconnect.sdk.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velnoren.veeaconnect.sdk.domain.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

/** Create configured instances of Gson */
public final class GsonBuilderFactory {
    /**
     * Throwing here, rather than leaving the constructor empty, also blocks creating an instance
     * through reflection.
     */
    private GsonBuilderFactory() {
        throw new UnsupportedOperationException("No instances.");
    }

    /** Returns Gson builder */
    public static GsonBuilder getGsonBuilder() {
        // A fresh builder is made on every call, so callers can register more adapters before
        // calling create. The long and double handlers are registered for both the boxed and
        // primitive types, because Gson treats them as separate types.
        return new GsonBuilder()
                .registerTypeAdapter(String.class , new StringAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())    // Handles floating point issues: 1.1E7 => 11000000
                .registerTypeAdapter(long.class, new LongTypeAdapter())    // Handles floating point issues: 1.1E7 => 11000000
                .registerTypeAdapter(Double.class, new DoubleTypeSerializer()) // Handles floating point issues: 1.0000 => 1
                .registerTypeAdapter(double.class, new DoubleTypeSerializer());  // Handles floating point issues: 1.0000 => 1
    }

    /**
     * This adapter only serializes, so strings are still read with Gson's default handling and are
     * not URL-decoded. For example, a"b becomes a\"b and then a%5C%22b, and a space becomes a plus
     * sign.
     */
    private static class StringAdapter implements JsonSerializer<String> {
        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            try {
                String encodedString = URLEncoder.encode(src.replace("\"", "\\\""), "UTF-8");
                return new JsonPrimitive(encodedString);
            } catch (UnsupportedEncodingException e) {
                // If the encoding call fails, the original string is written with neither escaping
                // nor encoding.
                return new JsonPrimitive(src);
            }
        }

    }

    private static class LongTypeAdapter extends TypeAdapter<Long> {
        @Override
        public Long read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            // nextString accepts both numeric tokens and quoted strings, so "42" and 42 are both
            // parsed.
            String stringValue = reader.nextString();
            try {
                Long value = Long.valueOf(stringValue);
                return value;
            } catch (NumberFormatException e) {
                // For 1.1E7, Long.valueOf fails, the double path gives 11000000. The cast
                // truncates toward zero, so 3.7 becomes 3. Text that is not a number at all makes
                // Double.valueOf throw a NumberFormatException, which propagates to the caller.
                Double value = Double.valueOf(stringValue);
                long longValue = (long) value.doubleValue();
                Log.e("Couldn't convert value " + stringValue + " using long, will use double converted " + longValue + "!");
                return longValue;
            }
        }

        @Override
        public void write(JsonWriter writer, Long value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }

    private static class DoubleTypeSerializer implements com.google.gson.JsonSerializer<Double>  {
        private static final double FLOAT_COMPARITION_EPSILON = .00000001d;

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            double doubleValue = src;
            // For 2.0, the difference from its floor is 0, so 2 is written. For 2.5 the difference
            // is 0.5, so 2.5 is written. NaN and infinities fail this test and stay doubles. The
            // range check keeps the cast within long bounds.
            if (Math.abs(Math.floor(doubleValue) - doubleValue) < FLOAT_COMPARITION_EPSILON
                    && doubleValue >= Long.MIN_VALUE && doubleValue < Long.MAX_VALUE) {
                // Values slightly above a whole number, within the epsilon, are truncated down to
                // it. For example, 2.000000001 becomes 2.
                Long number = (long) src.doubleValue();
                Log.d("Double " + src + " will be converted to long to avoid invalid hash issue!");
                return new JsonPrimitive(number);
            }
            return new JsonPrimitive(src);
        }
    }
}
