/*
 * Robolectric tests for the transcoders in this package, built from two fixtures: a 4x4 red bitmap
 * and a GifDrawable decoded from the embedded 1x1 GIF. Each test makes its own transcoder or
 * registry and passes it a resource with the shared empty Options. It then checks the result by
 * identity, by bytes, or by decoding it back.
 */
package transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap fill, JPEG compression and decoding run for real, which the
 * JPEG marker and decoded-width checks below rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscodeTest {
    /** A 1x1 GIF. */
    static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, 0, 0, 0, 0x21, (byte) 0xF9, 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};

    private final Context context = RuntimeEnvironment.getApplication();
    private final Options options = new Options();

    /**
     * Each call gives a new 4x4 bitmap, so a test that expects its bitmap to be recycled touches
     * no other test's fixture.
     */
    private static Bitmap red() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Reads the GIF bytes into a decoder backed by a non-pooling bitmap pool, and wraps it with an
     * identity transformation, a 1x1 size and red() as the first frame.
     */
    static GifDrawable gif(Context context) {
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(GIF);
        return new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 1, 1, red());
    }

    @Test
    public void registryPrefersSameTypeThenFirstMatchAndThrowsWithoutOne() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder<Drawable, byte[]> first = new BitmapBytesTranscoder()::transcode;
        Transcoder<BitmapDrawable, byte[]> second = new GifBytesTranscoder()::transcode;
        registry.register(Drawable.class, byte[].class, first);
        registry.register(BitmapDrawable.class, byte[].class, second);
        // BitmapDrawable is already a Drawable, so the registry is expected to give the
        // UnitTranscoder singleton even though no such pair was registered.
        assertSame(UnitTranscoder.getInstance(), registry.get(BitmapDrawable.class, Drawable.class));
        // Both registrations fit BitmapDrawable to byte[]. The expected answer is the earlier
        // Drawable one, not the exact-type second, so registration order wins over specificity.
        assertSame(first, registry.get(BitmapDrawable.class, byte[].class));
        assertEquals(Arrays.asList(byte[].class), registry.getTranscodeClasses(BitmapDrawable.class, byte[].class));
        assertEquals(Arrays.asList(Drawable.class), registry.getTranscodeClasses(BitmapDrawable.class, Drawable.class));
        // String has no registration, so get must throw IllegalArgumentException; fail() catches a
        // silent return.
        try {
            registry.get(String.class, byte[].class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bitmapBecomesJpegBytesAndIsRecycled() {
        Bitmap bitmap = red();
        Resource<byte[]> bytes = new BitmapBytesTranscoder().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), options);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes.get(), 0, bytes.get().length);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes are JPEG and not another
        // format.
        assertEquals((byte) 0xFF, bytes.get()[0]);
        assertEquals((byte) 0xD8, bytes.get()[1]);
        assertEquals(4, decoded.getWidth());
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void gifBecomesItsOwnBytes() {
        Resource<byte[]> bytes = new GifBytesTranscoder().transcode(new GifDrawableResource(gif(context)), options);
        assertArrayEquals(GIF, bytes.get());
    }

    @Test
    public void drawablePicksTheTranscoderByItsType() {
        // A one-element array lets the lambda record its argument, since a lambda can only capture
        // effectively final locals.
        Resource<?>[] seen = new Resource<?>[1];
        ResourceTranscoder<Object, Object> capture = (resource, opts) -> {
            seen[0] = resource;
            return null;
        };
        // The same capturing delegate fills both slots, so the asserts check what each input is
        // turned into, not which slot was called.
        DrawableTranscoder transcoder = new DrawableTranscoder(new BitmapPoolAdapter(), capture::transcode, capture::transcode);
        Bitmap bitmap = red();
        transcoder.transcode(new com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(new BitmapDrawable(context.getResources(), bitmap)) {
            public Class<Drawable> getResourceClass() { return Drawable.class; }
            public int getSize() { return 1; }
            public void recycle() { }
        }, options);
        assertSame(bitmap, seen[0].get());
        GifDrawableResource gif = new GifDrawableResource(gif(context));
        transcoder.transcode(gif, options);
        // A GIF resource is expected to reach the delegate as the very same object, not rewrapped.
        assertSame(gif, seen[0]);
        // A ColorDrawable is neither a bitmap nor a GIF, and the transcoder is expected to return
        // null for it.
        assertNull(transcoder.transcode(app.image.SimpleDrawableResource.wrap(new ColorDrawable(Color.RED)), options));
    }

    @Test
    public void bitmapResourceBecomesADrawable() {
        Bitmap bitmap = red();
        // Fully qualified because the imported Glide ResourceTranscoder interface has the same
        // simple name.
        Resource<BitmapDrawable> drawable = new transcode.ResourceTranscoder(context.getResources())
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), options);
        assertSame(bitmap, drawable.get().getBitmap());
        assertNull(new transcode.ResourceTranscoder(context.getResources()).transcode(null, options));
    }
}
