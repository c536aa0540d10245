/*
 * Identity transcoder: returns its input resource as is, through one shared instance that
 * TranscoderRegistry hands out when no conversion is needed.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class UnitTranscoder implements Transcoder {
    public static final UnitTranscoder instance = new UnitTranscoder();

    @SuppressWarnings("unchecked")
    public static Transcoder getInstance() {
        return instance;
    }

    @Nullable
    @Override
    public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
