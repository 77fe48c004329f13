/*
 * Static text helpers: an empty-state hint for a TextView, integer parsing that falls back to 0, a
 * max-count message chosen by media type, and file-name edits around the last dot.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.regex.Pattern;

import pelvavex.luck.picture.lib.R;

public class PictureTextUtils {
    public static void applyEmptyHint(TextView textView, int i) {
        String str;
        String trim = textView.getText().toString().trim();
        if (i == PictureMimeType.getAudioType()) {
            str = textView.getContext().getString(R.string.picture_empty_audio_title);
        } else {
            str = textView.getContext().getString(R.string.picture_empty_title);
        }
        String str2 = str + trim;
        Spannable spannableString2 = new SpannableString(str2);
        // The title goes in front of the view's current trimmed text and only that old text is
        // shrunk to 80% size; a 5-character title before "abc" spans indices 5 to 8.
        spannableString2.setSpan(new RelativeSizeSpan(0.8f), str.length(), str2.length(), 33);
        textView.setText(spannableString2);
    }

    public static int parseIntSafely(String str) {
        // Anything that is not an optional sign followed by digits, such as "" or "1.5", yields 0;
        // "+42" matches and goes to NumberUtils.
        return Pattern.compile("^[-\\+]?[\\d]+$").matcher(str).matches() ? NumberUtils.parseInt(str) : 0;
    }

    @SuppressLint({"StringFormatMatches"})
    public static String getMaxNumHint(Context context, String str, int i) {
        if (PictureMimeType.isVideo(str)) {
            return context.getString(R.string.picture_message_video_max_num, Integer.valueOf(i));
        }
        if (PictureMimeType.isAudio(str)) {
            return context.getString(R.string.picture_message_audio_max_num, Integer.valueOf(i));
        }
        return context.getString(R.string.picture_message_max_num, Integer.valueOf(i));
    }

    public static String appendTimestampSuffix(String str) {
        // The name needs a dot, since lastIndexOf returns -1 otherwise and substring then throws;
        // "a.b.jpg" becomes "a.b_" plus the timestamp plus ".jpg".
        String substring = str.substring(0, str.lastIndexOf("."));
        String substring2 = str.substring(str.lastIndexOf("."));
        return substring + "_" + TimeUtils.currentTimestamp() + substring2;
    }

    public static String replaceExtension(String str, String str2) {
        // Everything before the last dot is kept and str2 is appended as given, so str2 carries
        // its own dot, e.g. ("a.png", ".jpg") gives "a.jpg".
        return str.substring(0, str.lastIndexOf(".")) + str2;
    }

    public static String buildKey(long j, int i, int i2) {
        if (i == 0 && i2 == 0) {
            return "";
        }
        // i and i2 are joined with no separator, so (7, 1, 23) gives "7_123".
        return j + "_" + i + i2;
    }
}
