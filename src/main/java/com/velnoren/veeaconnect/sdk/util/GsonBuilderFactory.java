/*
 * Supplies a Gson builder that already has custom converters for strings, longs, doubles, local
 * times, offset date-times, queue statuses and promotion buttons. Some converters only write
 * (strings, doubles), some only read (offset date-times, queue statuses), and the rest do both, so
 * Gson's defaults handle the other direction where no custom code is registered. Each call returns
 * a fresh builder that callers may extend before building a Gson instance.
 */
package com.velnoren.veeaconnect.sdk.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.velnoren.vector.data.model.queue.QueueStatus;
import com.velnoren.veeaconnect.sdk.data.rest.models.promotions.JsonPromotion;
import com.velnoren.veeaconnect.sdk.domain.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class GsonBuilderFactory {

    /**
     * Throwing here blocks instances even when the constructor is reached through reflection.
     */
    private GsonBuilderFactory() {
        throw new UnsupportedOperationException("No instances.");
    }

    public static GsonBuilder getGsonBuilder() {
        // Gson matches adapters by exact type, so Long/long and Double/double each need a separate
        // registration. Building the promotion button adapter runs reflection immediately, so a
        // renamed field makes this call fail.
        return new GsonBuilder()
                .registerTypeAdapter(String.class, new StringAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeSerializer())
                .registerTypeAdapter(double.class, new DoubleTypeSerializer())
                .registerTypeAdapter(LocalTime.class, new LocalTimeAdapter())
                .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeAdapter())
                .registerTypeAdapter(QueueStatus.class, new QueueStatusAdapter())
                .registerTypeAdapter(JsonPromotion.Appearance.Button.class, new JsonPromotionAppearanceButtonAdapter());
    }

    /**
     * Writes and reads a promotion button as an object with a text and a url member, using the
     * JSON names declared on the button's fields.
     */
    private static class JsonPromotionAppearanceButtonAdapter extends TypeAdapter<JsonPromotion.Appearance.Button> {
        private static final String EXPECTED_TEXT_FIELD_NAME = "text";
        private static final String EXPECTED_URL_FIELD_NAME = "url";
        private final String textFieldName;
        private final String urlFieldName;

        /**
         * If the button class has no field named "text" or "url", the NoSuchFieldException is
         * wrapped in a RuntimeException, so the error appears when the builder is created, not
         * when JSON is first handled.
         */
        JsonPromotionAppearanceButtonAdapter() {
            try {
                textFieldName = readFieldNameForJson(JsonPromotion.Appearance.Button.class.getDeclaredField("text"));
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }

            try {
                urlFieldName = readFieldNameForJson(JsonPromotion.Appearance.Button.class.getDeclaredField("url"));
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * Returns the value of the first SerializedName annotation on the field, or else the Java
         * field name; for example, a field text annotated with SerializedName("label") yields
         * "label", and an unannotated field yields "text".
         */
        private String readFieldNameForJson(Field field) {
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            if (declaredAnnotations != null) {
                for (Annotation annotation : declaredAnnotations) {
                    if (annotation instanceof SerializedName) {
                        return ((SerializedName) annotation).value();
                    }
                }
            }
            return field.getName();
        }

        @Override
        public void write(JsonWriter out, JsonPromotion.Appearance.Button value) throws IOException {
            // Serialize-nulls is forced on so that the null is actually written even when the
            // writer is set to drop nulls. The finally block puts back the caller's setting, even
            // if writing fails.
            if (value == null) {
                boolean serializeNulls = out.getSerializeNulls();
                try {
                    out.setSerializeNulls(true);
                    out.nullValue();
                } finally {
                    out.setSerializeNulls(serializeNulls);
                }
            } else {
                // Both members are always written, text first and then url.
                out.beginObject();
                out.name(textFieldName);
                out.value(value.getText());
                out.name(urlFieldName);
                out.value(value.getUrl());
                out.endObject();
            }
        }

        @Override
        public JsonPromotion.Appearance.Button read(JsonReader in) throws IOException {
            // A JSON null token gives a null button instead of an object with null members.
            JsonToken jsonToken = in.peek();
            final JsonPromotion.Appearance.Button result;
            if (jsonToken == JsonToken.NULL) {
                in.nextNull();
                result = null;
            } else {
                String textValue = null;
                String urlValue = null;

                in.beginObject();
                //Note: Reads the text and url fields in any order; other fields are skipped
                // A missing or null field stays null. If the same name appears twice, the later
                // value wins.
                while (in.hasNext()) {
                    String name = in.nextName();
                    if (textFieldName.equals(name)) {
                        textValue = nextNullableString(in);
                    } else if (urlFieldName.equals(name)) {
                        urlValue = nextNullableString(in);
                    } else {
                        in.skipValue();
                    }
                }

                // Consumes the closing brace; this also fails if the input ends before the object
                // is closed.
                in.endObject();

                result = new JsonPromotion.Appearance.Button(textValue, urlValue);
            }
            return result;
        }

        /**
         * Consumes a JSON null and returns null; otherwise nextString also accepts a number and
         * returns its text, but it throws on booleans, objects and arrays.
         */
        private static String nextNullableString(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return in.nextString();
        }
    }

    /**
     * Serializer only: when strings are read, Gson's default handling is used, so nothing is
     * URL-decoded on the way back in.
     */
    private static class StringAdapter implements JsonSerializer<String> {
        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            try {
                // Backslashes are doubled before quotes are escaped, so the backslash added for a
                // quote is not doubled again. For example, a"b becomes a\"b, which is then
                // URL-encoded as UTF-8 into a%5C%22b, and spaces become "+".
                String encodedString = URLEncoder.encode(src.replace("\\", "\\\\")
                        .replace("\"", "\\\""), "UTF-8");
                return new JsonPrimitive(encodedString);
            } catch (UnsupportedEncodingException ex) {
                //UTF-8 is always supported, so this should not be reached
                return new JsonPrimitive(src);
            }
        }
    }

    /**
     * Reads numbers through nextString, so both 42 and "42" are accepted.
     */
    private static class LongTypeAdapter extends TypeAdapter<Long> {

        @Override
        public Long read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            String stringValue = reader.nextString();
            try {
                // An integer string such as "42" parses directly.
                return Long.valueOf(stringValue);
            } catch (NumberFormatException e) {
                //Note: Values that are not valid longs are parsed as double and truncated
                double value = Double.valueOf(stringValue);
                // The cast truncates toward zero, so "12.9" becomes 12. NaN becomes 0, and values
                // out of range clamp to Long.MIN_VALUE or Long.MAX_VALUE. Text that is not a
                // number at all throws NumberFormatException from Double.valueOf.
                long longValue = (long) value;
                Log.e("Couldn't convert value " + stringValue + " using long, will use double converted " + longValue + "!");
                return longValue;
            }
        }

        @Override
        public void write(JsonWriter writer, Long value) throws IOException {
            // A null Long is written as a JSON null instead of throwing.
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.value(value);
        }
    }

    /**
     * Writes whole-valued doubles as JSON integers, so 5.0 is written as 5, while 5.5 stays 5.5.
     */
    private static class DoubleTypeSerializer implements JsonSerializer<Double> {

        private static final double FLOAT_COMPARITION_EPSILON = 0.00000001;

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // The epsilon lets values just above an integer count as whole: 5.000000001 differs
            // from floor 5 by 1e-9, which is below 1e-8, so it is written as 5. In contrast,
            // 4.999999999 has floor 4 and stays a double. NaN and infinities fail the comparison
            // and stay doubles. The upper bound is strict because Long.MAX_VALUE as a double
            // rounds up to 2^63, which cannot fit in a long.
            if (Math.abs(Math.floor(src) - src) < FLOAT_COMPARITION_EPSILON
                    && src >= Long.MIN_VALUE && src < Long.MAX_VALUE) {
                Long number = (long) src.doubleValue();
                Log.d("Double " + src + " will be converted to long to avoid invalid hash issue!");
                return new JsonPrimitive(number);
            }
            return new JsonPrimitive(src);
        }
    }

    /**
     * Round-trips times as ISO strings: for example, 9:30 is written as "09:30:00", and "09:30" or
     * "09:30:00" both read back as 9:30.
     */
    public static class LocalTimeAdapter extends TypeAdapter<LocalTime> {

        @Override
        public void write(JsonWriter out, LocalTime value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.value(value.format(DateTimeFormatter.ISO_LOCAL_TIME));
        }

        @Override
        public LocalTime read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                String value = in.nextString();
                // LocalTime.parse throws DateTimeParseException for text that is not an ISO local
                // time.
                return LocalTime.parse(value);
            }
        }
    }

    /**
     * Deserializer only: it reads a count of epoch seconds, so 0 becomes 1970-01-01T00:00Z shown
     * in the device's default zone and its offset.
     */
    public static class OffsetDateTimeAdapter implements JsonDeserializer<OffsetDateTime> {
        @Override
        public OffsetDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                Long value = json.getAsLong();
                return OffsetDateTime.ofInstant(Instant.ofEpochSecond(value), ZoneId.systemDefault());
            } catch (ClassCastException | IllegalStateException e) {
                Log.d("Couldn't convert value " + json.getAsString() + " using long!");
                throw e;
            }
        }
    }

    /**
     * Reads the value as an int, so 2 and "2" are both accepted; QueueStatus.fromInt decides which
     * status that number maps to.
     */
    public static class QueueStatusAdapter implements JsonDeserializer<QueueStatus> {
        @Override
        public QueueStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) throws JsonParseException {
            int typeInt = json.getAsInt();
            return QueueStatus.fromInt(typeInt);
        }
    }
}
