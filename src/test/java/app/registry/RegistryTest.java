/*
 * Unit tests for the registries and caches behind resource loading, using stub decoders and
 * loaders that accept every input. Decoders and encoders are found by assignable class. Model
 * loaders sit in named buckets whose order can be reset. The parser registry hands out a live
 * list. Two caches key on three classes, and one of them must tell a stored empty result apart
 * from a miss.
 */
package app.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import transcode.UnitTranscoder;

public class RegistryTest {

    /**
     * Stub decoder that handles any source and decodes to null; only its identity matters to the
     * lookups.
     */
    static class Decoder<T> implements ResourceDecoder<T, Object> {
        @Override
        public boolean handles(T source, Options options) {
            return true;
        }

        @Override
        public Resource<Object> decode(T source, int width, int height, Options options) {
            return null;
        }
    }

    static class Loader<M, D> implements ModelLoader<M, D> {
        @Override
        public LoadData<D> buildLoadData(M model, int width, int height, Options options) {
            return null;
        }

        @Override
        public boolean handles(M model) {
            return true;
        }
    }

    @Test
    public void decodersAndEncodersTakeTheFirstMatchIncludingSupertypes() {
        DecoderRegistry decoders = new DecoderRegistry();
        Decoder<CharSequence> chars = new Decoder<>();
        Decoder<String> strings = new Decoder<>();
        decoders.add(CharSequence.class, chars);
        decoders.add(String.class, strings);
        // The CharSequence decoder was added first and String is assignable to it, so it wins over
        // the exact String entry. StringBuilder matches it the same way, while Integer matches
        // neither and gets null.
        assertSame(chars, decoders.getDecoder(String.class));
        assertSame(chars, decoders.getDecoder(StringBuilder.class));
        assertNull(decoders.getDecoder(Integer.class));

        EncoderRegistry encoders = new EncoderRegistry();
        Encoder<Number> numbers = (data, file, options) -> true;
        Encoder<Object> objects = (data, file, options) -> false;
        encoders.register(Number.class, numbers);
        encoders.register(Object.class, objects);
        // Integer is a Number, so the Number encoder registered first is chosen. File only fits
        // Object, and an empty registry answers null.
        assertSame(numbers, encoders.getEncoder(Integer.class));
        assertSame(objects, encoders.getEncoder(File.class));
        assertNull(new EncoderRegistry().getEncoder(File.class));
    }

    @Test
    public void modelLoadersFollowBucketPriority() {
        ModelRegistry models = new ModelRegistry();
        Loader<Object, String> a = new Loader<>();
        Loader<CharSequence, Integer> b = new Loader<>();
        Loader<String, String> c = new Loader<>();
        models.append("a", a, Object.class, String.class);
        models.append("b", b, CharSequence.class, Integer.class);
        models.append("c", c, String.class, String.class);
        // A String model fits the model classes Object, CharSequence and String, and every data
        // class is assignable to Object, so all three loaders come back in append order. A File
        // model with CharSequence data fits only a.
        assertEquals(Arrays.asList(a, b, c), models.getModelLoaders(String.class, Object.class));
        assertEquals(Arrays.asList(String.class, Integer.class), models.getResourceClasses(String.class, Object.class));
        assertEquals(Arrays.asList(a), models.getModelLoaders(File.class, CharSequence.class));

        // The named buckets go first in the given order, including x, which has no loaders yet.
        // The other buckets follow in their old order, giving c, x, a, b.
        models.setBucketPriority(Arrays.asList("c", "x"));
        assertEquals(Arrays.asList("c", "x", "a", "b"), models.keyOrder);
        assertEquals(Arrays.asList(c, a, b), models.getModelLoaders(String.class, Object.class));
        // Appending b under x puts it in the second bucket, so b is listed twice.
        models.append("x", b, CharSequence.class, Integer.class);
        assertEquals(Arrays.asList(c, b, a, b), models.getModelLoaders(String.class, Object.class));
    }

    @Test
    public void parsersKeepTheirOrderInTheLiveList() {
        ParserRegistry parsers = new ParserRegistry();
        ImageHeaderParser first = new DefaultImageHeaderParser();
        ImageHeaderParser second = new DefaultImageHeaderParser();
        // The list is fetched before any register call and still shows both parsers afterwards, so
        // registering changes the returned list itself.
        List<ImageHeaderParser> live = parsers.getParsers();
        parsers.register(first);
        parsers.register(second);
        assertEquals(Arrays.asList(first, second), live);
    }

    @Test
    public void listCacheKeysOnAllThreeClassesInOrder() {
        ListCache cache = new ListCache();
        List<String> value = Collections.singletonList("v");
        assertNull(cache.get(String.class, Integer.class, Long.class));
        cache.put(String.class, Integer.class, Long.class, value);
        assertSame(value, cache.get(String.class, Integer.class, Long.class));
        // Swapping the first two classes misses, so the key depends on their order.
        assertNull(cache.get(Integer.class, String.class, Long.class));
        assertSame(value, cache.get(String.class, Integer.class, Long.class));
    }

    @Test
    public void loadPathCacheTellsACachedNoneFromNotCached() {
        LoadPathCache cache = new LoadPathCache();
        assertNull(cache.get(String.class, Object.class, Object.class));
        // Putting null stores a no-path marker. Before the put, get returned null; after it, get
        // returns an object that isDefault recognises.
        cache.put(String.class, Object.class, Object.class, null);
        LoadPath<String, Object, Object> none = cache.get(String.class, Object.class, Object.class);
        assertTrue(cache.isDefault(none));

        // A real path with one decode path and no decoders, to show that a stored path comes back
        // as is and is not taken for the marker.
        LoadPath<File, Object, Object> path = new LoadPath<>(File.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(File.class, Object.class, Object.class,
                        Collections.<ResourceDecoder<File, Object>>emptyList(), new UnitTranscoder(), null)), null);
        cache.put(File.class, Object.class, Object.class, path);
        assertSame(path, cache.get(File.class, Object.class, Object.class));
        assertTrue(!cache.isDefault(path));
    }
}
