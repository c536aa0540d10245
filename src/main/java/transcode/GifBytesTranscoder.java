/*
 * Converts a GifDrawable resource into a byte-array resource by copying the drawable's backing
 * buffer.
 */
package transcode;

import com.bumptech.glide.util.ByteBufferUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.ByteBuffer;

public class GifBytesTranscoder implements Transcoder {

    @Nullable
    @Override
    public Resource transcode(@NonNull Resource toTranscode, @NonNull Options options) {
        GifDrawable gifData = (GifDrawable) toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        // Unlike BitmapBytesTranscoder, this leaves the input resource unrecycled, so the drawable
        // stays usable after the copy.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
