package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Associates a {@link MediaCodec} with its input and output buffers (if using the byte buffer API).
 */
@RequiresApi(18)
public class CodecBuffers {

    public final MediaCodec codec;
    // Cached buffer arrays, only used below API 21
    public final ByteBuffer[] inputBuffers;
    /**
     * Not final because refreshOutputBuffers replaces it. Below API 21 it must be refreshed after
     * the codec reports output buffers changed.
     */
    public ByteBuffer[] outputBuffers;

    public CodecBuffers(MediaCodec codec) {
        this.codec = codec;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        } else {
            outputBuffers = inputBuffers = null;
        }
    }

    public ByteBuffer getInputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getInputBuffer(index);
        }

        // Below API 21 a cached buffer keeps its old position and limit, so it is cleared before
        // reuse.
        ByteBuffer result = inputBuffers[index];
        ((Buffer) result).clear();
        return result;
    }

    public ByteBuffer getOutputBuffer(int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return codec.getOutputBuffer(index);
        }

        // Output buffers are returned as is, with position and limit left as the codec set them.
        return outputBuffers[index];
    }

    /**
     * Refreshes the cached output buffers. Only does something below API 21,
     * where the output buffers are kept as an array.
     */
    public void refreshOutputBuffers() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            outputBuffers = codec.getOutputBuffers();
        }
    }

}
