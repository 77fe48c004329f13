package com.lanrazo.weixinrecorded.util;

import com.lansosdk.videoeditor.VideoEditor;

/**
 * The video editor used by the recording screens.
 */
public class MyVideoEditor extends VideoEditor {
}
