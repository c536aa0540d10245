/*
 * Passes an already decoded Drawable through Glide as is: handles accepts every input, and decode
 * only wraps the drawable in a resource.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return handlesDrawable(source, options);
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        return decodeDrawable(source, width, height, options);
    }

    @Nullable
    public Resource<Drawable>  decodeDrawable(Drawable drawable, int width, int height, Options options) {
        return SimpleDrawableResource.wrap(drawable);
    }

    /**
     * Always true, so this decoder claims every Drawable it is offered; a subclass can override
     * this hook or decodeDrawable to narrow it.
     */
    public boolean handlesDrawable(Drawable drawable, Options options) {
        return true;
    }
}
