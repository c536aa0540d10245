/*
 * Encodes a decoded Bitmap resource into a byte-array resource, using the configured format and
 * quality.
 */
package transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements Transcoder {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        // quality is handed straight to Bitmap.compress, which takes 0 to 100.
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // The input is recycled once its pixels are written, so the caller must not use
        // toTranscode afterwards; the data lives on only in the returned BytesResource.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
