package transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * The transcoders of this package, as Glide's DecodePath takes them.
 */
public interface Transcoder<Z, R> extends ResourceTranscoder<Z, R> {
}
