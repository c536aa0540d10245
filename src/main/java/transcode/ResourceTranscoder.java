/*
 * Wraps a raw bitmap resource as a drawable resource tied to the given Android Resources.
 */
package transcode;

import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class ResourceTranscoder implements Transcoder {
    public final Resources resources;

    public ResourceTranscoder(Resources resources) {
        // A null Resources fails here, at construction, rather than later during transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource transcode(@NonNull Resource raw, @NonNull Options options) {
        // No pixels are copied; the returned resource holds raw.
        return LazyBitmapDrawableResource.obtain(resources,raw);
    }
}
