/*
 * Converts LocalDateTime to and from a JSON string with one shared pattern, and passes JSON null
 * through in both directions so a null field round-trips.
 */
package app.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads and writes LocalDateTime as "yyyy-MM-dd HH:mm:ss"; a JSON null stays null both ways.
 */
public class LocalDateTimeAdapter extends TypeAdapter<LocalDateTime> {

    /**
     * The pattern has no zone and no fraction of a second, so nanoseconds are dropped on write; HH
     * is the 24-hour clock.
     */
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void write(JsonWriter out, LocalDateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(FORMATTER.format(value));
        }
    }

    @Override
    public LocalDateTime read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A string that does not match the pattern exactly, such as one without seconds, makes
        // parse throw DateTimeParseException out of read.
        return LocalDateTime.parse(in.nextString(), FORMATTER);
    }
}
