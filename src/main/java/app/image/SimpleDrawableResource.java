/*
 * Wraps any Drawable as a Glide resource with an estimated byte size, and releases nothing on
 * recycle.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class SimpleDrawableResource extends DrawableResource<Drawable>{

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new SimpleDrawableResource(drawable);
        } else {
            return null;
        }
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel. A drawable with no intrinsic size reports -1 for both sides,
        // giving -1*-1*4 = 4; a zero product, or -1 on only one side, is clamped up to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the runtime subclass, such as BitmapDrawable, rather than Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {}
}
