/*
 * Callbacks for playback state changes, SurfaceTexture viewport changes with width and start
 * position, and delivered texture frames.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public interface TextureCallback {
    @MainThread
    void onPlaybackStateChanged(int state_playing);

    @MainThread
    void onTextureViewportChanged(@NonNull SurfaceTexture surfaceTexture, int width, float startX, float startY);

    @MainThread
    void onTextureFrame(@NonNull TextureFrame rootTextureFrame);
}
