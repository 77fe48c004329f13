// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Settings of one load. */
public class RichTextConfig {
    static int generation;
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=[\"']([^\"']+)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern WIDTH = Pattern.compile("width=[\"']?(\\d+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern HEIGHT = Pattern.compile("height=[\"']?(\\d+)", Pattern.CASE_INSENSITIVE);

    public final String source;
    /**
     * Stored only: show() always hands the source to Html.fromHtml, so RichType.markdown is not
     * parsed as Markdown in this stub, unlike RichText.
     */
    public RichType richType = RichType.html;
    /**
     * Only all turns on the disk cache in fetch; layout acts like none in this stub, whereas
     * RichText keeps image sizes for it.
     */
    public CacheType cacheType = CacheType.all;
    /**
     * autoFix, resetSize, scaleType and tag are kept but never read in this stub; RichText fits
     * images to the TextView width, applies the scale type and ties the load to the bound tag.
     */
    public boolean autoFix = true;
    public boolean resetSize;
    public ImageHolder.ScaleType scaleType = ImageHolder.ScaleType.none;
    public Object tag;
    DrawableGetter placeHolder;
    ImageFixCallback imageFixCallback;
    OnImageClickListener onImageClickListener;

    RichTextConfig(String source) {
        this.source = source;
    }

    /** Chained setters, ended by into(textView). */
    public static class RichTextConfigBuild {
        final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild type(RichType richType) {
            config.richType = richType;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        public RichTextConfigBuild placeHolder(DrawableGetter placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            config.resetSize = resetSize;
            return this;
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.onImageClickListener = listener;
            return this;
        }

        /** Parses the text, shows it, and loads its images into it one by one. */
        public void into(TextView textView) {
            config.show(textView);
        }
    }

    void show(final TextView textView) {
        final List<ImageHolder> holders = new ArrayList<>();
        Matcher m = IMG.matcher(source == null ? "" : source);
        while (m.find()) {
            Matcher w = WIDTH.matcher(m.group());
            Matcher h = HEIGHT.matcher(m.group());
            holders.add(new ImageHolder(m.group(1), holders.size(),
                    w.find() ? Integer.parseInt(w.group(1)) : 0, h.find() ? Integer.parseInt(h.group(1)) : 0));
        }
        final List<String> urls = new ArrayList<>();
        for (ImageHolder holder : holders) {
            urls.add(holder.source);
        }
        final int[] index = {0};
        Spanned spanned = Html.fromHtml(source == null ? "" : source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                ImageHolder holder = index[0] < holders.size() ? holders.get(index[0]) : new ImageHolder(src, index[0], 0, 0);
                index[0]++;
                return load(holder, textView);
            }
        }, null);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);
        if (onImageClickListener != null) {
            ImageSpan[] spans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
            for (ImageSpan span : spans) {
                final int position = Math.max(0, urls.indexOf(span.getSource()));
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onImageClickListener.imageClicked(urls, position);
                    }
                }, ssb.getSpanStart(span), ssb.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(ssb);
    }

    private Drawable load(final ImageHolder holder, final TextView textView) {
        final HolderDrawable drawable = new HolderDrawable();
        if (imageFixCallback != null) {
            imageFixCallback.onInit(holder);
        }
        if (placeHolder != null) {
            drawable.set(placeHolder.getDrawable(holder, this, textView));
        }
        final int gen = generation;
        final Handler main = new Handler(Looper.getMainLooper());
        if (imageFixCallback != null) {
            imageFixCallback.onLoading(holder);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = fetch(holder.source);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error != null ? error : new IllegalStateException("cannot decode " + holder.source);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gen != generation) {
                            return;
                        }
                        if (result == null) {
                            if (imageFixCallback != null) {
                                imageFixCallback.onFailure(holder, failure);
                            }
                            return;
                        }
                        int w = result.getWidth();
                        int h = result.getHeight();
                        if (imageFixCallback != null) {
                            // The SizeHolder passed here is never read back, so a callback that
                            // changes it has no effect in this stub; RichText decodes the image at
                            // the size left in it.
                            imageFixCallback.onSizeReady(holder, w, h, new ImageHolder.SizeHolder(w, h));
                        }
                        if (holder.getWidth() <= 0 || holder.getHeight() <= 0) {
                            holder.setWidth(w);
                            holder.setHeight(h);
                        }
                        if (imageFixCallback != null) {
                            imageFixCallback.onImageReady(holder, w, h);
                        }
                        BitmapDrawable image = new BitmapDrawable(textView.getResources(), result);
                        image.setBounds(0, 0, holder.getWidth(), holder.getHeight());
                        drawable.set(image);
                        textView.setText(textView.getText());
                    }
                });
            }
        }).start();
        return drawable;
    }

    /** Reads the image from the cache dir when it was fetched before, else from its URL. */
    private Bitmap fetch(String src) throws Exception {
        File cached = RichText.cacheDir == null || cacheType != CacheType.all ? null
                : new File(RichText.cacheDir, Integer.toHexString(src.hashCode()));
        if (cached != null && cached.exists()) {
            return BitmapFactory.decodeFile(cached.getPath());
        }
        InputStream in = src.startsWith("/") ? new java.io.FileInputStream(src) : new URL(src).openStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && cached != null) {
                FileOutputStream out = new FileOutputStream(cached);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** Stands in the text for an image: first the placeholder, then the loaded image. */
    static class HolderDrawable extends Drawable {
        private Drawable inner;

        void set(Drawable drawable) {
            inner = drawable;
            if (drawable != null) {
                setBounds(drawable.getBounds());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
