package transcode;

import util.Preconditions;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.Options;

import resource.Resource;

import bitmap.DrawableResources;

public class ResourceTranscoder implements Transcoder {
    public final Resources resources;

    public ResourceTranscoder(Resources resources) {
        // Checked once here, so transcode() uses the field directly.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource transcode(@NonNull Resource raw, @NonNull Options options) {
        // May return null, as the @Nullable return allows.
        return DrawableResources.obtain(resources,raw);
    }
}
