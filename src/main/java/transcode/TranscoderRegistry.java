/*
 * Ordered registry mapping resource classes to transcoders. register appends an Entry. get returns
 * the identity UnitTranscoder when no conversion is needed, and otherwise the first registered
 * entry whose source accepts the resource class and whose target fits the requested class.
 * getTranscodeClasses lists each distinct target such entries offer. All three share the instance
 * lock, so lookups do not iterate while register appends.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry<?,?>> transcoders = new ArrayList<>();

    /** Adds a new transcoder to the end of the registry. */
    public synchronized <Z, R> void register(
            @NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull Transcoder<Z, R> transcoder) {
        transcoders.add(new Entry<>(fromClass, toClass, transcoder));
    }

    /** Returns the target classes of all transcoders that can convert the given resource class into the given transcode class. */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // E.g. resource Bitmap with transcode class Object: Object is assignable from Bitmap, so
        // only Object is listed and no entry is consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }

        for (Entry<?, ?> entry : transcoders) {
            // A target offered by several matching entries is listed once, in first-registration
            // order.
            if (entry.handles(resourceClass, transcodeClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add((Class<R>) entry.toClass);
            }
        }
        return transcodeClasses;
    }

    /** Returns a transcoder that can convert the given resource class into the given transcode class. */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> Transcoder<Z, R> get(
            @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (Transcoder<Z, R>) UnitTranscoder.getInstance();
        }
        for (Entry<?, ?> entry : transcoders) {
            // First match wins, so registration order decides between overlapping entries.
            if (entry.handles(resourceClass, transcodeClass)) {
                return (Transcoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public static final class Entry<Z, R> {
        public final Class<Z> fromClass;
        @NonNull public final Class<R> toClass;
        public final Transcoder<Z, R> transcoder;

        public Entry(
                @NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull Transcoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * E.g. an entry from Bitmap to BitmapDrawable handles Bitmap to Drawable, because Drawable
         * accepts BitmapDrawable. It does not handle Drawable to Drawable, because Bitmap does not
         * accept Drawable.
         */
        public boolean handles(@NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
            return fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(toClass);
        }
    }
}
