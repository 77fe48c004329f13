// Stand-in for LanSoEditor (com.lansosdk.videoeditor), not served by any registry: only the members this app calls. Its native codecs are not loaded.
// The video's size is read with Android's MediaMetadataRetriever.
package com.lansosdk.videoeditor;

import android.media.MediaMetadataRetriever;

public class MediaInfo {

    public final String filePath;
    public int vWidth;
    public int vHeight;

    public MediaInfo(String filePath) {
        this.filePath = filePath;
    }

    public boolean prepare() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width == null || height == null) {
                return false;
            }
            vWidth = Integer.parseInt(width);
            vHeight = Integer.parseInt(height);
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public int getWidth() {
        return vWidth;
    }

    public int getHeight() {
        return vHeight;
    }
}
