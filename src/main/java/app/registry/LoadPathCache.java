/*
 * Caches LoadPath objects by their data, resource and transcode classes, with the map guarded by
 * its own lock. put records a null path as EMPTY_LOAD_PATH. get then returns that marker for a
 * known absence, which isDefault can test, and null for a triple never stored. Lookups borrow the
 * shared key through takeKey, and get hands it back afterwards.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import transcode.UnitTranscoder;

public class LoadPathCache {
    /**
     * The marker uses Object for all three classes and holds one DecodePath with no decoders and a
     * UnitTranscoder. In this class it is only stored and compared.
     */
    public static final LoadPath EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class,
            Object.class, Collections.singletonList(new DecodePath(Object.class,
            Object.class, Object.class, Collections.emptyList(),
            new UnitTranscoder(), null)), null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    // Reused as a temporary lookup key.
    public final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    public boolean isDefault(LoadPath<?, ?, ?> loadPath) {
        return EMPTY_LOAD_PATH.equals(loadPath);
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        MultiClassKey key = takeKey(dataClass, resourceClass, transcodeClass);

        //noinspection unchecked
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        keyHolder.set(key);
        return result;
    }

    public final MultiClassKey takeKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the key and leaving null means concurrent callers never share it; a caller that
        // finds null allocates a new one.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
            LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A new key is built because the borrowed key is reset on the next lookup.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path != null ? path : EMPTY_LOAD_PATH);
        }
    }
}
