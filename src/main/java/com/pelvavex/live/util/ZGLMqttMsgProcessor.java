/*
 * Turns one message's content parts into styled text through ZGLSpanUtils. It is a shared
 * singleton builder: getInstance resets every parameter, the chained setters fill them in, and
 * build assembles the text. Parameters must therefore be set after getInstance and before build,
 * and builds from two places must not interleave. For chat messages, build first adds a tag, the
 * nickname with a role mark, and the time. Emoticon parts become images with a text placeholder,
 * image parts go to the image listener rather than into the text, @ parts become colored mentions,
 * and all other parts become plain text.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;

import java.io.InputStream;
import java.util.List;

/**
 * 把消息内容（文字、表情、@、图片）拼成可显示的富文本；图片交给 imageListener 单独显示
 */
public class ZGLMqttMsgProcessor {
    public static volatile ZGLMqttMsgProcessor sInstance;
    public final Context mContext;
    /**
     * The LruCache counts entries, not bytes, because sizeOf is not overridden, so it holds at
     * most 64 bitmaps.
     */
    public final LruCache<String, Bitmap> mEmotionCache = new LruCache<>(64);

    //本次构建的参数
    public List<ZGLMqttContentDataBean> mContent;
    public String mNickName;
    public String mUserType;
    public String mCreatedTime;
    public ZGLEnumMqttType mMqttType;
    public boolean mSmallClass;
    public int mNicknameColor = Color.GRAY;
    public int mContentColor = Color.DKGRAY;
    public int mCreatedTimeColor = Color.GRAY;
    public boolean mAnnounceInChat;
    public String mRoomIdDesc;
    public OnImageDataListener mImageListener;

    public interface OnImageDataListener {
        void onImage(String url, int width, int height);
    }

    public ZGLMqttMsgProcessor(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity, and
        // falls back to the given context when there is none.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 每次取实例都清空上一次的参数
     */
    public static ZGLMqttMsgProcessor getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ZGLMqttMsgProcessor.class) {
                if (sInstance == null) {
                    sInstance = new ZGLMqttMsgProcessor(context);
                }
            }
        }
        // The reset runs on every getInstance call, including the first, so a caller never sees
        // settings left over from a previous build.
        sInstance.reset();
        return sInstance;
    }

    public void reset() {
        mContent = null;
        mNickName = null;
        mUserType = null;
        mCreatedTime = null;
        mMqttType = null;
        mSmallClass = false;
        mNicknameColor = Color.GRAY;
        mContentColor = Color.DKGRAY;
        mCreatedTimeColor = Color.GRAY;
        mAnnounceInChat = false;
        mRoomIdDesc = null;
        mImageListener = null;
    }

    public ZGLMqttMsgProcessor content(List<ZGLMqttContentDataBean> content) {
        mContent = content;
        return this;
    }

    public ZGLMqttMsgProcessor nickName(String nickName) {
        mNickName = nickName;
        return this;
    }

    public ZGLMqttMsgProcessor userType(String userType) {
        mUserType = userType;
        return this;
    }

    public ZGLMqttMsgProcessor createdTime(String createdTime) {
        mCreatedTime = createdTime;
        return this;
    }

    public ZGLMqttMsgProcessor mqttType(ZGLEnumMqttType type) {
        mMqttType = type;
        return this;
    }

    public ZGLMqttMsgProcessor smallClass(boolean smallClass) {
        mSmallClass = smallClass;
        return this;
    }

    public ZGLMqttMsgProcessor nicknameColor(int color) {
        mNicknameColor = color;
        return this;
    }

    public ZGLMqttMsgProcessor contentColor(int color) {
        mContentColor = color;
        return this;
    }

    public ZGLMqttMsgProcessor createdTimeColor(int color) {
        mCreatedTimeColor = color;
        return this;
    }

    public ZGLMqttMsgProcessor isAnnounceInChat(boolean announce) {
        mAnnounceInChat = announce;
        return this;
    }

    public ZGLMqttMsgProcessor roomIdDesc(String desc) {
        mRoomIdDesc = desc;
        return this;
    }

    public ZGLMqttMsgProcessor imageListener(OnImageDataListener listener) {
        mImageListener = listener;
        return this;
    }

    /**
     * 聊天：[公告]/[xx教室] 昵称(老师) 时间：内容；公告、问答：只有内容
     */
    public SpannableStringBuilder build() {
        ZGLSpanUtils span = new ZGLSpanUtils(mContext);
        // Only CHAT_LIVE gets the header; every other type, including null, gets just the content.
        boolean chat = mMqttType == ZGLEnumMqttType.CHAT_LIVE;
        if (chat) {
            // The announcement tag takes precedence over the room tag, so at most one of them is
            // shown.
            if (mAnnounceInChat) {
                span.append("[公告] ").setForegroundColor(mContentColor);
            } else if (!TextUtils.isEmpty(mRoomIdDesc)) {
                span.append("[" + mRoomIdDesc + "] ").setForegroundColor(mNicknameColor);
            }
            if (!TextUtils.isEmpty(mNickName)) {
                // The role mark is added for any user type other than an empty one or "student",
                // e.g. userType "teacher" with nickname "n1" appends the mark after "n1".
                String role = TextUtils.isEmpty(mUserType) || "student".equals(mUserType) ? "" : "(老师)";
                span.append(mNickName + role).setForegroundColor(mNicknameColor);
            }
            if (!TextUtils.isEmpty(mCreatedTime)) {
                span.append(" " + mCreatedTime).setForegroundColor(mCreatedTimeColor);
            }
            // The small-class layout puts the content on its own line; otherwise a colon separates
            // the header from the content.
            span.append(mSmallClass ? "\n" : "：").setForegroundColor(mNicknameColor);
        }
        if (mContent != null) {
            for (ZGLMqttContentDataBean d : mContent) {
                // Parts with null data are skipped entirely, including image parts.
                if (d == null || d.data == null) {
                    continue;
                }
                if (ZGLConstants.Content_Type.Emotion.equals(d.type)) {
                    // The emoticon image goes in with "[" + name + "]" as its placeholder text,
                    // e.g. face_3.png becomes [face_3.png].
                    span.appendImageAndPlaceholder(getBitmap(d.data), 2, "[" + d.data + "]");
                } else if (ZGLConstants.Content_Type.Image.equals(d.type)) {
                    // Image parts add nothing to the text; they only reach the listener.
                    onImage(d.data);
                } else if (ZGLConstants.Content_Type.At.equals(d.type)) {
                    span.append("@" + d.data + " ").setForegroundColor(mNicknameColor);
                } else {
                    // Each "<br />" becomes a newline; no other markup is converted.
                    span.append(d.data.replace("<br />", "\n")).setForegroundColor(mContentColor);
                }
            }
        }
        return span.create();
    }

    /**
     * 图片内容为 url，或 {"url":..,"width":..,"height":..}
     */
    public void onImage(String data) {
        // Without a listener, image parts are dropped without notice.
        if (mImageListener == null) {
            return;
        }
        String url = data;
        int w = 0;
        int h = 0;
        // In the JSON form, {"url":"u","width":300,"height":200} gives url u, 300 and 200, and a
        // missing width or height gives 0. JSON that fails to parse, or that has no url, passes
        // the raw text on as the url.
        if (data.trim().startsWith("{")) {
            JsonObject obj = ZGLParseUtils.parseObjectByGson(data, JsonObject.class);
            if (obj != null && obj.has("url")) {
                url = obj.get("url").getAsString();
                w = obj.has("width") ? obj.get("width").getAsInt() : 0;
                h = obj.has("height") ? obj.get("height").getAsInt() : 0;
            }
        }
        mImageListener.onImage(url, w, h);
    }

    /**
     * 表情图：优先取 assets/zgl_face/ 下的同名图片，没有时画出表情编号
     */
    public Bitmap getBitmap(String name) {
        if (name == null) {
            return null;
        }
        // Every "[" is removed, so "[face_3.png" and "face_3.png" share one cache key.
        String key = name.replace("[", "");
        Bitmap bitmap = mEmotionCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try (InputStream is = mContext.getAssets().open("zgl_face/" + key)) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            bitmap = null;
        }
        // With no asset, the code draws a filled circle 20 dp across with the emoticon's number,
        // e.g. "3" for face_3.png. This fallback is cached too, so the asset is not retried while
        // it stays in the cache.
        if (bitmap == null) {
            // Converts 20 dp to pixels, e.g. density 2.0 gives 40 px.
            int size = (int) (20 * mContext.getResources().getDisplayMetrics().density);
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFFFC107);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(size / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            String no = key.replace("face_", "").replace(".png", "");
            // The text is half the circle's size, with its baseline at 0.68 of the height, e.g. 27
            // px in a 40 px bitmap.
            canvas.drawText(no, size / 2f, size * 0.68f, paint);
        }
        mEmotionCache.put(key, bitmap);
        return bitmap;
    }
}
