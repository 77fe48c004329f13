/*
 * Lets an EditText show and edit bracketed emoji tags. createEmojiSpan builds tag text covered by
 * an image from assets, insertEmoji puts text at the cursor in place of any selection, and
 * deleteEmojiBeforeCursor removes the selection, a whole tag or one character. endsWithEmojiTag
 * decides which deletion applies, using the same last-bracket search that deleteEmojiBeforeCursor
 * then repeats to measure the tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.pelvavex.livingroom.bean.EmojiBean;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextUtils {

    public static SpannableStringBuilder createEmojiSpan(Context context, EmojiBean emoji) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        try {
            // Only the first entry listed in the emoji.File asset folder is decoded. If the folder
            // is empty the index throws, the catch below absorbs it, and the tag text comes back
            // without an image.
            String[] listdrawable = context.getAssets().list(emoji.File);
            String tag = emoji.Tag;
            str.append(tag);
            InputStream is = context.getAssets().open(emoji.File + "/" + listdrawable[0]);
            ImageSpan imageSpan;
            try {
                imageSpan = new ImageSpan(context, BitmapFactory.decodeStream(is), ImageSpan.ALIGN_BASELINE);
            } finally {
                is.close();
            }
            // The span covers just the appended tag, so the underlying text stays the tag string
            // while the field shows the picture.
            str.setSpan(imageSpan, str.length() - tag.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void deleteEmojiBeforeCursor(EditText mSendMsgEt) {
        if (mSendMsgEt.getText().length() == 0) {
            return;
        }
        int curPos = Selection.getSelectionEnd(mSendMsgEt.getText());
        int selectStart = Selection.getSelectionStart(mSendMsgEt.getText());
        if (curPos <= 0)
            return;
        int deleteLength = 0;           //需要删除的长度
        // 如果有选中内容那就删除选中的内容
        if (curPos != selectStart) {
            // A selection may run backwards, with start after end, so the length is taken as an
            // absolute value and deletion ends at the larger index; start 5 and end 2 removes
            // characters 2 to 5.
            deleteLength = Math.abs(curPos - selectStart);
            curPos = Math.max(curPos, selectStart);
        } else {
            // 如果文本的前缀符合表情包的格式就删除一整个表情包
            if (endsWithEmojiTag(mSendMsgEt, curPos)) {
                String text = mSendMsgEt.getText().toString();
                // Worked example: text "hi[smile]" with the cursor at 9 gives "[" at 2 and "]" at
                // 8, so the tag is "[smile]", seven characters long, and characters 2 to 9 are
                // removed.
                String contentBeforeCursor = text.substring(0, curPos);
                int leftTabPos = contentBeforeCursor.lastIndexOf("[");
                int rightTabPos = contentBeforeCursor.lastIndexOf("]");
                String emojiTag = "";
                if (rightTabPos > leftTabPos && leftTabPos >= 0 && rightTabPos > 0) {
                    emojiTag = contentBeforeCursor.substring(leftTabPos, rightTabPos + 1);
                }
                deleteLength = emojiTag.length();
                mSendMsgEt.getText().delete(curPos - deleteLength, curPos);
                return;
            } else {
                // 删除前一个字符
                deleteLength = 1;
            }


        }
        mSendMsgEt.getText().delete(curPos - deleteLength, curPos);


    }

    public static void insertEmoji(EditText mSendMsgEt, CharSequence origin) {
        int beginCurPos = Selection.getSelectionStart(mSendMsgEt.getText());
        int endCurPos = Selection.getSelectionEnd(mSendMsgEt.getText());
        if (beginCurPos != endCurPos) {
            mSendMsgEt.getText().replace(Math.min(beginCurPos, endCurPos), Math.max(beginCurPos, endCurPos), "");
        }
        // The cursor is read again instead of reusing the earlier values, because removing the
        // selection shifts where the cursor sits.
        int curPos = Selection.getSelectionEnd(mSendMsgEt.getText());
        mSendMsgEt.getText().insert(curPos, origin);

    }

    /**
     * Returns true only when a bracketed tag ends right at curPos. For "a[x]b" with the cursor at
     * 5, the last three characters are "x]b", which fail the pattern. curPos must lie between 0
     * and the text length, or substring throws.
     */
    public static boolean endsWithEmojiTag(EditText mSendMsgEt, int curPos) {
        String text = mSendMsgEt.getText().toString();
        // 需要判断的内容
        String contentBeforeCursor = text.substring(0, curPos);
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
        int leftTabPos = contentBeforeCursor.lastIndexOf("[");
        int rightTabPos = contentBeforeCursor.lastIndexOf("]");
        String emojiTag = "";
        if (rightTabPos > leftTabPos && leftTabPos >= 0 && rightTabPos > 0) {
            emojiTag = contentBeforeCursor.substring(leftTabPos, rightTabPos + 1);
        }
        if (contentBeforeCursor.length() < emojiTag.length() || emojiTag.length() <= 0) {
            return false;
        }
        String temp = contentBeforeCursor.substring(contentBeforeCursor.length() - emojiTag.length(), contentBeforeCursor.length());
        Matcher matcher = pattern.matcher(temp);
        return matcher.matches();
    }


}
