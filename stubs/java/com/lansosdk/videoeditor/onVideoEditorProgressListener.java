// Stand-in for LanSoEditor (com.lansosdk.videoeditor), not served by any registry: only the members this app calls. Its native codecs are not loaded.
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    void onProgress(VideoEditor editor, int percent);
}
