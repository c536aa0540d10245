package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Resource} wrapping {@link android.graphics.drawable.Drawable} that pre-fills {@link
 * android.graphics.drawable.BitmapDrawable} or {@link GifDrawable} caches.
 *
 * @param <T> The type of {@link Drawable} wrapped by this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        // A null drawable throws here, so get() and initialize() never see null.
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * Returns a new drawable constructed using {@link android.graphics.drawable.Drawable.ConstantState#newDrawable()} if
     * one is available or returns the original given {@link android.graphics.drawable.Drawable} otherwise.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // With a constant state each caller gets its own instance sharing that state. Without one,
        // every caller shares the same drawable.
        Drawable.ConstantState constantState = drawable.getConstantState();

        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Prepares the bitmap, or the first GIF frame, for drawing ahead of the first draw. Other
        // drawable types are left as they are.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
