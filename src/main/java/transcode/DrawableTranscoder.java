/*
 * Routes a Drawable resource to one of two delegate transcoders by its runtime type. A
 * BitmapDrawable's bitmap is rewrapped as a pooled BitmapResource for bitmapTranscoder, a
 * GifDrawable resource goes unchanged to gifTranscoder, and any other drawable yields null.
 */
package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class DrawableTranscoder implements Transcoder {

    public final BitmapPool bitmapPool;
    public final Transcoder bitmapTranscoder;
    public final Transcoder gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, Transcoder bitmapTranscoder, Transcoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }
    @Nullable
    @Override
    public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        Resource result = null;
        if (drawable instanceof BitmapDrawable) {
            // The bitmap gets a new BitmapResource backed by bitmapPool. A delegate that recycles
            // its input, as BitmapBytesTranscoder does, therefore hands the bitmap to that pool.
            result =
                    bitmapTranscoder.transcode(
                            BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            result = gifTranscoder.transcode(passthrough(toTranscode), options);
        }
        return result;
    }

    /**
     * Returns its argument unchanged; it only hands the drawable resource to the GIF delegate as
     * is.
     */
    public static Resource passthrough(final Resource resource) {
        return resource;
    }
}
