/*
 * Plugs animated WebP, and on API 31 and later animated AVIF, into Glide decoding through the
 * platform ImageDecoder. The two factory methods wrap a new instance in a stream or a byte-buffer
 * ResourceDecoder. Glide calls handles first, which sniffs the header through the configured
 * parsers. It then calls decode, which builds an ImageDecoder source and delegates to
 * decodeAnimated. The decoded drawable is wrapped in a resource that stops the animation when it
 * is recycled.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedImageDecoder {
    /**
     * Used only on the stream path, to borrow byte arrays while reading the header.
     */
    public final ArrayPool arrayPool;
    /**
     * Header parsers consulted by both type checks; an empty list leaves the type unrecognized, so
     * handles returns false.
     */
    public final List<ImageHeaderParser> parsers;

    public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static ResourceDecoder<InputStream, Drawable> buildStreamDecoder(
            List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static ResourceDecoder<ByteBuffer, Drawable> buildByteBufferDecoder(
            List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
        return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
    }

    /**
     * The platform decodes the whole source, while Glide's header listener applies the requested
     * size and options. Any result other than an AnimatedImageDrawable, such as a still image, is
     * rejected with an IOException.
     */
    public Resource<Drawable> decodeAnimated(
            final ImageDecoder.Source source, int requestedWidth, int requestedHeight, Options options)
            throws IOException {
        Drawable result =
                ImageDecoder.decodeDrawable(
                        source, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
        if (result instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) result);
        } else {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + result);
        }
    }

    public boolean isAnimatedStream(InputStream inputStream) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool);

        return isAnimatedType(type);
    }

    public boolean isAnimatedBuffer(ByteBuffer buffer) throws IOException {
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, buffer);

        return isAnimatedType(type);
    }

    /**
     * Animated WebP is accepted on every level this class runs on, but animated AVIF only from API
     * 31. For example, on API 30 an ANIMATED_AVIF header returns false, and a still WEBP returns
     * false on any level.
     */
    public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
        if (type == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
    }

    /**
     * Provides a wrapper Resource for {@link AnimatedImageDrawable}s that properly stops the Drawable
     * when it is recycled.
     */
    public static final class AnimatedDrawableResource implements Resource<Drawable> {
        public final AnimatedImageDrawable drawable;

        @RequiresApi(Build.VERSION_CODES.P)
        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @NonNull
        @Override
        @RequiresApi(Build.VERSION_CODES.P)
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        @RequiresApi(Build.VERSION_CODES.P)
        public AnimatedImageDrawable get() {
            return drawable;
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.P)
        public int getSize() {
            // Estimates memory as two full ARGB_8888 frames at 4 bytes per pixel: a 100x50 image
            // gives 100*50*4 = 20000 bytes, reported as 40000.
            int bytesPerPixel = Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            int pixelSize = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * bytesPerPixel;
            return 2 * pixelSize;
        }

        @Override
        @RequiresApi(Build.VERSION_CODES.P)
        public void recycle() {
            // Stops playback, then removes registered animation callbacks so the recycled drawable
            // no longer notifies them.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
            // Only the header is inspected here; Glide calls decode only when this returns true.
            return decoder.isAnimatedBuffer(source);
        }

        @Override
        public Resource<Drawable> decode(
                @NonNull ByteBuffer source, int width, int height, @NonNull Options options)
                throws IOException {
            // Wraps the buffer as an ImageDecoder source.
            ImageDecoder.Source imageSource = ImageDecoder.createSource(source);

            return decoder.decodeAnimated(imageSource, width, height, options);
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options)
                throws IOException {
            return decoder.isAnimatedStream(source);
        }

        @Override
        public Resource<Drawable> decode(
                @NonNull InputStream source, int width, int height, @NonNull Options options)
                throws IOException {
            // The whole remaining stream is read into a ByteBuffer before decoding, so the full
            // encoded file is held in memory.
            ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));

            return decoder.decodeAnimated(imageSource, width, height, options);
        }
    }
}
