// Stand-in for LanSoEditor (com.lansosdk.videoeditor), not served by any registry: only the members this app calls. Its native codecs are not loaded.
// Without the native encoder nothing is converted: each command fails (-1, or null for no output file).
package com.lansosdk.videoeditor;

public class VideoEditor {

    public onVideoEditorProgressListener mProgressListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        mProgressListener = listener;
    }

    public int h264ToMp4(String srcPath, String dstPath) {
        return -1;
    }

    public String executePcmEncodeAac(String srcPath, int sampleRate, int channels) {
        return null;
    }

    public String executeVideoMergeAudio(String videoPath, String audioPath) {
        return null;
    }
}
