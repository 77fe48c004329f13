/*
 * Builds the text shown for one chat message and loads chat images. buildMessageSpan makes the
 * message text, colours the nickname prefix by sender role in portrait layout, then finds each
 * emoji tag from the emoji list and has ApngSpanHelper attach a span at every place the tag
 * occurs. loadImage uses Glide with the application context and shows a toast when a load fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvavex.module_playback.bean.EmojiBean;
import com.pelvavex.module_playback.bean.IMDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatMessageFormatter {

    /**
     * The object must be an IMDataBean.CmdBean, or the cast throws. If the emoji list is null, the
     * role span is still applied and the builder is returned without emoji spans.
     */
    public static SpannableStringBuilder buildMessageSpan(Object object, TextView textView, String type) {
        SpannableStringBuilder spannableStringBuilder;
        Iterator<EmojiBean> it;
        Context applicationContext = Utils.getApp().getApplicationContext();
        List<EmojiBean> emojiList = EmojiLoader.getEmojiList(applicationContext);
        IMDataBean.CmdBean cmdBean = (IMDataBean.CmdBean) object;
        String content = cmdBean.getContent();
        // Portrait layout puts "nickname : " in front of the content; any other type shows the
        // content alone.
        String messageText = TextUtils.equals(type, "portrait") ? cmdBean.getNickname() + " : " + content : content;

        spannableStringBuilder = new SpannableStringBuilder(messageText);
        // Role "4" gets one colour and roles "5" and "6" get another; any other role leaves the
        // span null.
        ForegroundColorSpan chairmanSpan = null;
        if (cmdBean.getRole().equals("4")) {
            chairmanSpan = new ForegroundColorSpan(Color.parseColor("#4db8ff"));
        } else if (cmdBean.getRole().equals("5") || cmdBean.getRole().equals("6")) {
            chairmanSpan = new ForegroundColorSpan(Color.parseColor("#ff944c"));
        }

        if (TextUtils.equals(type, "portrait")) {
            // The end index runs through " :" itself: for "Ann : hi", indexOf(" :") is 3, so the
            // span covers positions 0 to 5, which is "Ann :".
            spannableStringBuilder.setSpan(chairmanSpan, 0, messageText.indexOf(" :") + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // A null list makes iterator() throw here, and this catch returns early in that case.
        try {
            it = emojiList.iterator();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return spannableStringBuilder;
        }

        while (it.hasNext()) {
            EmojiBean next = it.next();
            try {
                if (messageText.contains(next.Tag)) {
                    // positions of every occurrence of the tag in the original text
                    List<Integer> indexList = new ArrayList<>();
                    String replaceableContent = messageText;
                    int tagIndex = 0;

                    while (replaceableContent.contains(next.Tag)) {
                        tagIndex = indexList.size();
                        // Each earlier match has already been removed, so the index in the
                        // shortened text is shifted back by that many tag lengths. For "a[x]b[x]"
                        // the first match is at 1; in "ab[x]" the second is found at 2 and gives 2
                        // + 3*1 = 5, its index in the full text.
                        indexList.add(Integer.valueOf(
                                replaceableContent.indexOf(next.Tag) + (next.Tag.length() * tagIndex)
                        ));
                        // replaceFirst takes a regex, so the backslash escapes the tag's first
                        // character and its first occurrence is removed literally.
                        replaceableContent = replaceableContent.replaceFirst("\\" + next.Tag, "");
                    }

                    for (Integer start : indexList) {
                        try {
                            // A failure for one occurrence is logged, and the other occurrences
                            // and tags are still processed.
                            ApngSpanHelper.applyApngSpan(applicationContext, spannableStringBuilder, start, next.Tag, next.File, textView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                break;
            }
        }
        return spannableStringBuilder;
    }

    public static void loadImage(String imgUrl, ImageView imageView) {
        Glide.with(Utils.getApp().getApplicationContext()).load(imgUrl).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                ToastHelper.showCenteredShortToast("图片加载失败");
                // Returning false marks the failure as not handled, so Glide still runs its
                // default failure handling for the target after the toast.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                return false;
            }
        }).into(imageView);
    }
}
