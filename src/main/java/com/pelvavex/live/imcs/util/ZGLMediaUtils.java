/*
 * Gathers what a message needs about a local file in one pass. getMediaInfo takes the name and
 * extension, then decodes only the bounds for images, or reads metadata through parse for
 * audio/video. Last, it hashes the whole file through md5. Fields it cannot read stay 0, and a
 * missing file gives null.
 */
package com.pelvavex.live.imcs.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.pelvavex.live.imcs.bean.MediaInfo;
import com.pelvavex.live.imcs.bean.MediaTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Reads what a message needs to know about a local file: name, size, md5, extension, and for
 * images and audio/video their dimensions, duration (ms) and rotation.
 */
public class ZGLMediaUtils {

    public static MediaInfo getMediaInfo(File file, MediaTypeEnum type) {
        if (file == null || !file.exists()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot: "photo.tar.gz" gives "gz", and a name with
        // no dot gives "".
        String ext = dot >= 0 ? name.substring(dot + 1) : "";
        long duration = 0;
        int width = 0;
        int height = 0;
        int orientation = 0;
        if (type == MediaTypeEnum.IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated even for large images.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            width = options.outWidth;
            height = options.outHeight;
        } else if (type == MediaTypeEnum.AV) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                // Each value comes back as a string or null, and parse turns null or non-numbers
                // into 0. So a clip with no video track keeps width, height and rotation at 0.
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                orientation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } catch (RuntimeException e) {
                OIMLogUtils.e("ZGLMediaUtils", "getMediaInfo " + e);
            } finally {
                // release runs in every case, and its own failure is swallowed so it cannot
                // replace the result.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // Types other than IMAGE and AV keep duration, dimensions and rotation at 0. md5 gives
        // null if the file cannot be read.
        return new MediaInfo(name, duration, width, height, file.length(), md5(file), ext, orientation);
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8 KB chunks so large videos are hashed without loading them whole.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff makes a negative byte print as two hex digits: byte -1 gives
                // "ff", not "ffffffff". So the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
