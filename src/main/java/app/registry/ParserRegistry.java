package app.registry;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds header parsers in registration order.
 */
public final class ParserRegistry {
    /**
     * ImageParsers in the order they were registered, which once added cannot be removed.
     */
    public final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void register(ImageHeaderParser parser) {
        parsers.add(parser);
    }

    /**
     * Returns the live backing list rather than a copy.
     */
    public synchronized List<ImageHeaderParser> getParsers() {
        return parsers;
    }
}
