/*
 * Groups model loader entries into named buckets. Queries walk the buckets in keyOrder and, within
 * each bucket, go in append order. A bucket name joins the end of keyOrder the first time append
 * or bucketFor sees it, and setBucketPriority can reorder the names later. Every method
 * synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    public final List<String> keyOrder = new ArrayList<>();
    public final Map<String, List<ModelEntry<?, ?>>> bucketMap = new HashMap<>();

    public synchronized <T, Y> void append(
            String bucket, ModelLoader<T, Y> loader, Class<T> modelClass, Class<Y> resourceClass) {
        ModelEntry<T, Y> entry = new ModelEntry<>(modelClass, resourceClass, loader);
        bucketFor(bucket).add(entry);
    }

    public final synchronized List<ModelEntry<?, ?>> bucketFor(String bucket) {
        if (!keyOrder.contains(bucket))
            keyOrder.add(bucket);

        List<ModelEntry<?, ?>> entries = bucketMap.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            bucketMap.put(bucket, entries);
        }

        return entries;
    }

    public synchronized <A> List<Class<?>> getResourceClasses(
            Class<A> modelClass, Class<?> transClass) {
        List<Class<?>> result = new ArrayList<>();

        for (String key: keyOrder) {
            List<ModelEntry<?, ?>> entries = bucketMap.get(key);

            // setBucketPriority can put names in keyOrder that nothing was ever appended under, so
            // a missing list is skipped.
            if (entries == null)
                continue;

            for (ModelEntry<?, ?> entry : entries) {
                // An entry fits when its model class is the queried class or a supertype of it,
                // and its resource class is transClass or a subtype of it. Each resource class is
                // listed once, at its first position.
                if (entry.matches(modelClass, transClass))
                    if (!result.contains(entry.resourceClass))
                        result.add(entry.resourceClass);
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public synchronized <A> List<ModelLoader<A, ?>> getModelLoaders(
            Class<A> modelClass, Class<?> transClass) {
        List<ModelLoader<A, ?>> result = new ArrayList<>();

        for (String key: keyOrder) {
            List<ModelEntry<?, ?>> entries = bucketMap.get(key);

            if (entries == null)
                continue;

            for (ModelEntry<?, ?> entry : entries) {
                // Unlike getResourceClasses, this keeps every matching loader, duplicates
                // included, in bucket order and then append order.
                if (entry.matches(modelClass, transClass))
                    result.add((ModelLoader<A, ?>) entry.loader);
            }
        }

        return result;
    }

    /**
     * The given names come first, in the given order, followed by the old names not given, in
     * their old order. For example, keyOrder [a, b, c] with [c, x] becomes [c, x, a, b].
     */
    public synchronized void setBucketPriority(List<String> bucket) {
        List<String> previousKeyOrder = new ArrayList<>(keyOrder);
        keyOrder.clear();

        for (String key: bucket)
            keyOrder.add(key);

        for (String prevKey: previousKeyOrder)
            if (!bucket.contains(prevKey))
                keyOrder.add(prevKey);
    }

    public static class ModelEntry<A, Y> {
        public final Class<A> modelClass;

        public final Class<Y> resourceClass;

        public final ModelLoader<A, Y> loader;

        public ModelEntry(
                @NonNull Class<A> modelClass, @NonNull Class<Y> resourceClass,
                @NonNull ModelLoader<A, Y> loader) {
            this.modelClass = modelClass;
            this.resourceClass = resourceClass;
            this.loader = loader;
        }

        public boolean matches(Class<?> modelClass, Class<?> resourceClass) {
            return this.modelClass.isAssignableFrom(modelClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
