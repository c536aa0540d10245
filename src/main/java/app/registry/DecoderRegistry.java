/*
 * Keeps decoders in registration order and returns the first one whose data class is the requested
 * class or a supertype of it. add and getDecoder both lock the registry, and getDecoder returns
 * null when no entry matches.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.List;

public class DecoderRegistry {
    public final List<DecoderEntry<?>> entries = new ArrayList<>();

    public synchronized <DataType> void add(
            Class<DataType> dataClass, ResourceDecoder<DataType, ?> decoder) {
        entries.add(new DecoderEntry<>(dataClass, decoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <DataType, ResourceType> ResourceDecoder<DataType, ResourceType> getDecoder(
            Class<DataType> dataClass) {
        // The first match wins, so a decoder registered earlier for a supertype hides a later,
        // more specific one. For example, one added for Object before one for InputStream answers
        // InputStream lookups.
        for (int i = 0, size = entries.size(); i < size; i++) {
            DecoderEntry<?> entry = entries.get(i);
            if (entry.matches(dataClass)) {
                return (ResourceDecoder<DataType, ResourceType>) entry.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, ?> decoder;

        public DecoderEntry(@NonNull Class<T> dataClass, @NonNull ResourceDecoder<T, ?> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }

        public boolean matches(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
