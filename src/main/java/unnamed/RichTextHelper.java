/*
 * Wraps the RichText library to render HTML into a TextView with full caching, white placeholders
 * and image sizing based on the screen width. It also offers a plain Html path whose links open an
 * in-app web page. Each load method goes through buildRichText, which preprocesses the HTML,
 * configures the builder and forwards each ready image to an ImageReadyCallback. The callbacks
 * created here size images through fitImage and computeImageSize. The click-enabled variants open
 * an image pager at the tapped position, while setHtmlWithLinks works on its own and swaps URL
 * spans for LinkSpan instances.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.practice.activity.NormalWebActivity;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

/**
 * RichText 图文混排工具类
 *
 * 统一封装 RichText 的 buildRichText、占位图配置、图片点击预览。
 *
 */
public class RichTextHelper {

    // region 图片适配
    public static void fitImage(ImageHolder holder, int originalWidth, int originalHeight) {
        // Delegates directly, so both method names produce the same sizing.
        computeImageSize(holder, originalWidth, originalHeight);
    }

    /**
     * Sets the holder's size from the ratio of the screen width (as DisplayUtils reports it) to
     * the original width, and keeps the aspect ratio in every band. Images wider than the screen,
     * or at most 10% narrower, take 90% of the screen width. Ratios above 1.1 and below 3 fill the
     * screen minus a 32dp margin. Narrower images are enlarged by 1.6, 1.8, 2.0 or 2.2 for ratios
     * in [3,4), [4,5), [5,6) and 6 or more.
     */
    public static void computeImageSize(ImageHolder holder, int originalWidth, int originalHeight) {
        double screenWidth = DisplayUtils.getScreenWidth();
        double aspectRatio = (double) originalHeight / (double) originalWidth;
        int newWidth = originalWidth;
        int newHeight = originalHeight;
        // Example: on a 1080 screen a 200x100 image gives a widthPercent of 5.4, so the 2.0 band
        // doubles the width to 400 and the 0.5 ratio makes the height 200.
        double widthPercent = screenWidth / (double) newWidth;

        int margin = 0;

        // The first two bands compute the same thing, so an oversized image is shrunk and a
        // slightly smaller one is stretched to 90% of the screen.
        if (widthPercent <= 1d) {
            newWidth = (int) (screenWidth * 0.9f);
            newHeight = (int) ((double) newWidth * aspectRatio);

        } else if (widthPercent > 1d && widthPercent <= 1.1d) {
            newWidth = (int) (screenWidth * 0.9f);
            newHeight = (int) ((double) newWidth * aspectRatio);
        } else if (widthPercent > 1.1d && widthPercent < 2d) {
            // Bands from 1.1 up to 3 share this rule, so the image width becomes the screen width
            // less 32dp, converted to pixels.
            margin = DisplayUtils.dpToPx(32f);

            newWidth = (int) (screenWidth - margin);
            newHeight = (int) ((double) newWidth * aspectRatio);
        } else if (widthPercent >= 2d && widthPercent < 3d) {
            margin = DisplayUtils.dpToPx(32f);

            newWidth = (int) (screenWidth - margin);
            newHeight = (int) ((double) newWidth * aspectRatio);
        } else if (widthPercent >= 3d && widthPercent < 4d) {
            // From a ratio of 3 upward the scale is applied to the image's own width, not the
            // screen's, so the result can stay narrower than the screen; for example, width 300 on
            // a 1080 screen becomes 480.
            newWidth = (int) ((float) newWidth * 1.6f);
            newHeight = (int) ((double) newWidth * aspectRatio);

        } else if (widthPercent >= 4d && widthPercent < 5d) {
            newWidth = (int) ((float) newWidth * 1.8f);
            newHeight = (int) ((double) newWidth * aspectRatio);

        } else if (widthPercent >= 5d && widthPercent < 6d) {
            newWidth = (int) ((float) newWidth * 2.0f);
            newHeight = (int) ((double) newWidth * aspectRatio);
        } else if (widthPercent >= 6d) {
            newWidth = (int) ((float) newWidth * 2.2f);
            newHeight = (int) ((double) newWidth * aspectRatio);
        }
        // Height was derived from width in every band, so only the width choice differs between
        // bands.
        holder.setWidth(newWidth);
        holder.setHeight(newHeight);
    }
    // endregion

    // ==================== 加载富文本 ====================

    /**
     * 加载富文本内容到 TextView
     *
     * @param context  上下文，用于图片点击预览
     * @param html     HTML 富文本字符串
     * @param textView 目标 TextView
     */
    public static void loadRichText(Context context, String html, TextView textView) {
        // Same as the binding variant, with no lifecycle object passed to RichText.
        loadRichTextWithBinding(context, html, textView, null);
    }

    /**
     * 加载富文本内容到 TextView，可选传入 lifecycle（如 Activity）
     *
     * @param context  上下文
     * @param html     HTML 富文本字符串
     * @param textView 目标 TextView
     * @param lifecycle 生命周期绑定（可为 null）
     */
    public static void loadRichTextWithBinding(Context context, String html, TextView textView, Object lifecycle) {
        // Images are sized by the default callback, and a tap opens the image pager over all image
        // URLs, starting at the tapped one.
        buildRichText(html, createDefaultImageCallback(), lifecycle)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int clickedPosition) {
                        PageLauncher.openImagePager(context, imageUrls, clickedPosition);
                    }
                })
                .into(textView);
    }

    /**
     * 加载富文本内容到 TextView（额外传入容器宽度）
     *
     * @param context      上下文
     * @param html         HTML 富文本字符串
     * @param textView     目标 TextView
     * @param containerWidth 容器宽度
     * @param lifecycle    生命周期绑定（可为 null）
     */
    public static void loadRichTextWithWidth(Context context, String html, TextView textView, int containerWidth, Object lifecycle) {
        // Same click handling as loadRichTextWithBinding, with image sizing supplied by
        // createFixedImageCallback.
        buildRichText(html, createFixedImageCallback(containerWidth), lifecycle)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int clickedPosition) {
                        PageLauncher.openImagePager(context, imageUrls, clickedPosition);
                    }
                })
                .into(textView);
    }

    /**
     * 加载富文本内容到 TextView（不带点击预览）
     *
     * @param html      HTML 富文本字符串
     * @param textView  目标 TextView
     * @param lifecycle 生命周期绑定（可为 null）
     */
    public static void loadRichTextNoClick(String html, TextView textView, Object lifecycle) {
        // No image click listener is registered, so tapping an image opens nothing from this path.
        buildRichText(html, createDefaultImageCallback(), lifecycle).into(textView);
    }

    // ==================== 内部构建方法 ====================

    /**
     * 构建 RichText 配置（不执行 into）
     *
     * @param html              HTML 富文本字符串
     * @param imageReadyCallback 图片加载完成回调
     * @param lifecycle         生命周期绑定（可为 null）
     * @return RichText 配置构造器
     */
    public static RichTextConfig.RichTextConfigBuild buildRichText(String html,
                                                                    final ImageReadyCallback imageReadyCallback,
                                                                    Object lifecycle) {
        // Null or empty input becomes an empty string before HtmlUtils.processHtml, so the
        // preprocessor never receives null.
        String processedHtml = HtmlUtils.processHtml(
                TextUtils.isEmpty(html) ? "" : html);

        // Parsed as HTML with every cache type enabled; autoFix and resetSize are switched off,
        // leaving image sizing to the onImageReady hook below.
        return RichText.from(processedHtml)
                .bind(lifecycle)
                .type(RichType.html)
                .cache(CacheType.all)
                .placeHolder(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView tv) {
                        // The white placeholder is as wide as the TextView and half as tall, so a
                        // width of 600 gives 600x300; a null TextView yields 0x0 bounds.
                        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                        colorDrawable.setBounds(0, 0,
                                tv != null ? tv.getWidth() : 0,
                                (tv != null ? tv.getWidth() : 0) / 2);
                        return colorDrawable;
                    }
                })
                .resetSize(false)
                .autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(ImageHolder holder) {
                    }

                    @Override
                    public void onLoading(ImageHolder holder) {
                    }

                    @Override
                    public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight,
                                            ImageHolder.SizeHolder sizeHolder) {
                        // 图片适配由 onImageReady 处理
                    }

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                        // With a null callback, ready images go through no sizing step from this
                        // class.
                        if (imageReadyCallback != null) {
                            imageReadyCallback.onImageReady(holder, imageWidth, imageHeight);
                        }
                    }

                    @Override
                    public void onFailure(ImageHolder holder, Exception e) {
                    }
                })
                .scaleType(ImageHolder.ScaleType.fit_center);
    }

    /**
     * 创建默认图片适配回调
     */
    public static ImageReadyCallback createDefaultImageCallback() {
        return new ImageReadyCallback() {
            @Override
            public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                // Width and height written in the img tag take precedence over the decoded image's
                // dimensions.
                if (holder.haveWidHeightInImgTag()) {
                    fitImage(holder, holder.getWidthInImgTag(), holder.getHeightInImgTag());
                } else {
                    fitImage(holder, imageWidth, imageHeight);
                }
            }
        };
    }

    public static ImageReadyCallback createFixedImageCallback(final int containerWidth) {
        return new ImageReadyCallback() {
            @Override
            public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                // Same choice as the default callback: sizes from the img tag first, otherwise the
                // decoded sizes.
                if (holder.haveWidHeightInImgTag()) {
                    fitImage(holder, holder.getWidthInImgTag(), holder.getHeightInImgTag());
                } else {
                    fitImage(holder, imageWidth, imageHeight);
                }
            }
        };
    }

    // ==================== 图片加载完成回调接口 ====================

    /**
     * 图片加载完成后的回调接口
     */
    public interface ImageReadyCallback {
        /**
         * Receives the holder plus the width and height that RichText reports for a ready image.
         */
        void onImageReady(ImageHolder holder, int width, int height);
    }

    /**
     * 将 HTML 文本中的 URL span 转换为可点击的 ClickableUrlSpan，
     * 用于处理富文本中的超链接点击事件（跳转内部浏览器）。
     *
     * @param textView 目标 TextView
     * @param htmlText HTML 文本，可为 null
     */
    public static void setHtmlWithLinks(final TextView textView, String htmlText) {
        // Null or empty text keeps what the TextView already shows, and links in that existing
        // text are still converted below.
        if (!TextUtils.isEmpty(htmlText)) {
            textView.setText(Html.fromHtml(htmlText));
        }
        // LinkMovementMethod is what routes taps to clickable spans; without it the LinkSpans
        // added below would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence currentText = textView.getText();
        // Only Spannable text is rewritten; text of any other type is left as it is.
        if (currentText instanceof Spannable) {
            Spannable spannable = (Spannable) currentText;
            URLSpan[] urlSpans = spannable.getSpans(0, currentText.length(), URLSpan.class);
            // Only the URL spans are removed from the copy; styling spans and the spans added in
            // the loop remain.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(currentText);
            for (URLSpan urlSpan : urlSpans) {
                spannableBuilder.removeSpan(urlSpan);
            }
            for (final URLSpan span : urlSpans) {
                // A tap opens NormalWebActivity with the span's URL stored under the key
                // "to_web_rul", started from the TextView's context.
                LinkSpan mClickableSpan = new LinkSpan(span.getURL(), new LinkSpan.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(View view) {
                        Intent intent = new Intent(view.getContext(), NormalWebActivity.class);
                        Bundle args = new Bundle();
                        args.putString("to_web_rul", span.getURL());
                        intent.putExtras(args);
                        textView.getContext().startActivity(intent);
                    }
                });
                // Start and end come from the original Spannable, because the copy no longer holds
                // the URL spans. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                // link.
                spannableBuilder.setSpan(mClickableSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Replaces the text with the copy in which each URLSpan range now holds a LinkSpan.
            textView.setText(spannableBuilder);
        }
    }
}
