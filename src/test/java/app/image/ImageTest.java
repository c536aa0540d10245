/*
 * Robolectric tests of the image classes with native graphics. The drawable decoder wraps a
 * drawable in a new resource around the same bitmap. The animated-image decoders accept only a
 * WebP header flagged as animated, for both streams and buffers. CircleImageView draws only inside
 * a circle.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.pelteto.ad.widget.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
    /**
     * Empty options, so each decoder runs with its defaults.
     */
    private final Options options = new Options();

    /** The first bytes of a WebP file: an extended header whose flags say animated, or a plain lossy one. */
    private static byte[] webp(boolean animated) {
        // Only the first bytes are filled and the rest of the 40 stay zero; ByteBuffer writes the
        // ints big-endian.
        ByteBuffer buffer = ByteBuffer.allocate(40);
        buffer.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(32).put("WEBP".getBytes(StandardCharsets.US_ASCII));
        // The byte after the chunk size holds the flags: 0x02 marks animation in an extended
        // header, and the plain lossy header gets 0.
        buffer.put((animated ? "VP8X" : "VP8 ").getBytes(StandardCharsets.US_ASCII)).putInt(10).put((byte) (animated ? 0x02 : 0));
        return buffer.array();
    }

    @Test
    public void drawableDecoderWrapsAnyDrawable() throws Exception {
        DrawableDecoder decoder = new DrawableDecoder();
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        assertTrue(decoder.handles(drawable, options));
        Resource<Drawable> resource = decoder.decode(drawable, 3, 2, options);
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        // 3 by 2 pixels at 4 bytes each in ARGB_8888 give 24 bytes.
        assertEquals(24, resource.getSize());
        // The resource holds a new drawable, yet it shares the original bitmap.
        assertNotSame(drawable, resource.get());
        assertSame(bitmap, ((BitmapDrawable) resource.get()).getBitmap());
        // Wrapping null gives null rather than a resource.
        assertNull(SimpleDrawableResource.wrap(null));
    }

    @Test
    public void animatedWebpIsToldFromAStillOne() throws Exception {
        // Glide's own header parser reads the image type from the leading bytes.
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        ResourceDecoder<InputStream, Drawable> streams = AnimatedImageDecoder.buildStreamDecoder(parsers, new LruArrayPool());
        ResourceDecoder<ByteBuffer, Drawable> buffers = AnimatedImageDecoder.buildByteBufferDecoder(parsers, new LruArrayPool());
        assertTrue(streams.handles(new ByteArrayInputStream(webp(true)), options));
        assertFalse(streams.handles(new ByteArrayInputStream(webp(false)), options));
        assertTrue(buffers.handles(ByteBuffer.wrap(webp(true)), options));
        assertFalse(buffers.handles(ByteBuffer.wrap(webp(false)), options));
    }

    @Test
    public void circleImageViewClipsToACircle() {
        CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
        // A solid red drawable, so any pixel the view draws is red.
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // Pixel (2, 2) lies about 68 pixels from the centre, the square root of 48² + 48². That
        // puts it outside any circle inscribed in the 100-pixel view, while (50, 50) is inside.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
    }
}
