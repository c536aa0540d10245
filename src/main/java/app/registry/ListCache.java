/*
 * Maps a triple of classes to a list, with the map guarded by its own lock. get borrows the single
 * stored key instead of allocating one, while put always stores a fresh key.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Caches lists keyed by three classes; the lookup key object is reused between calls.
public class ListCache {
    public final AtomicReference<MultiClassKey> keyHolder =
            new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<?>> cache =
            new ArrayMap<>();

    public List<?> get(Class<?> indepClass, Class<?> depClass, Class<?> transClass) {
        // getAndSet(null) gives the key to one caller at a time, and a concurrent caller that
        // finds null builds its own, so two lookups never change the same key.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null)
            key = new MultiClassKey(indepClass, depClass, transClass);
        else
            key.set(indepClass, depClass, transClass);

        List<?> result;

        synchronized (cache) {
            result = cache.get(key);
        }

        // The key is returned only after the map read, so no other caller can reset it while the
        // lookup is using it.
        keyHolder.set(key);
        return result;
    }

    public void put(Class<?> indepClass, Class<?> depClass, Class<?> transClass, List<?> value) {
        synchronized (cache) {
            cache.put(new MultiClassKey(indepClass, depClass, transClass), value);
        }
    }
}
