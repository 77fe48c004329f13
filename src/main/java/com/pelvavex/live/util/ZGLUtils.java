/*
 * Static helpers shared by the live-class screens. They identify the signed-in user, turn chat and
 * private-message history into list rows, and format times, prices and sizes. They also hash and
 * encrypt text, lay out cache and download folders, copy files, save screenshots, and drive a few
 * window and animation effects. Most methods stand alone apart from small chains: getSelfIdWrapper
 * builds on getSelfId, both process*List methods reuse convertChatBean2MultiContentDataList, and
 * the path helpers create folders through dir. The two click-throttle fields are static and shared
 * by every caller in the process.
 */
package com.pelvavex.live.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.live.api.zgLiveNetWork.ZGLAPIConstants;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.bean.ZGLUserBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

/**
 * 直播工具方法
 */
public class ZGLUtils {
    /**
     * Suffix that getSelfIdWrapper appends to the user id to form the small-class member id.
     */
    public static final String PLATFORM = "ZgLiveStudent";
    /**
     * Time of the previous isFastDoubleClick call, in SystemClock.elapsedRealtime milliseconds;
     * isForwardDoubleClick keeps its own timestamp, so the two throttles are independent.
     */
    public static long sLastClickTime;
    public static long sLastForwardClickTime;

    public interface OnSaveBitmapCallback {
        void onFailure();

        void onSuccess(String filePath);
    }

    //用户===========================================================================
    public static String getSelfId(Context context) {
        ZGLUserBean user = ZGLUserInfoHelper.getInstance().getUserInfo(context);
        // Returns an empty string instead of null when no user is stored or the user has no uuid,
        // so callers can compare without null checks.
        return user == null || user.uuid == null ? "" : user.uuid;
    }

    /**
     * 小班课中的唯一 id：uuid_平台
     */
    public static String getSelfIdWrapper(Context context) {
        return getSelfId(context) + "_" + PLATFORM;
    }

    public static boolean isSelf(Context context, String uuid) {
        // An empty uuid never counts as self, even when getSelfId is empty too.
        return !TextUtils.isEmpty(uuid) && uuid.equals(getSelfId(context));
    }

    public static boolean isSelfWrapper(Context context, String uidWrapper) {
        return !TextUtils.isEmpty(uidWrapper) && uidWrapper.equals(getSelfIdWrapper(context));
    }

    /**
     * 会话 id：群聊为群 id，单聊为两人 id 按序拼接，与发送方向无关
     */
    public static String generateId(String groupId, String from, String to) {
        // A group id that is null, empty, "0" or "null" counts as absent (see isInvalid), and the
        // id is built from the two participants instead.
        if (!isInvalid(groupId)) {
            return groupId;
        }
        String a = from == null ? "" : from;
        String b = to == null ? "" : to;
        // Ordering the two ids makes the result independent of direction: from "b" to "a" and from
        // "a" to "b" both give "a_b". Null participants become empty strings, so from "a" with a
        // null to gives "_a".
        return a.compareTo(b) <= 0 ? a + "_" + b : b + "_" + a;
    }

    public static boolean isInvalid(String id) {
        return TextUtils.isEmpty(id) || "0".equals(id) || "null".equals(id);
    }

    /**
     * 昵称去掉首尾空白，超过 16 字截断
     */
    public static String processNickname(String name) {
        if (name == null) {
            return "";
        }
        String s = name.trim();
        // Trimming happens before the length check, so "  abc  " becomes "abc", and a 20-character
        // name keeps its first 16 characters.
        return s.length() > 16 ? s.substring(0, 16) : s;
    }

    public static Comparator<ZGLSmallClassMemberBean> getMemberSortComparator() {
        return new Comparator<ZGLSmallClassMemberBean>() {
            @Override
            public int compare(ZGLSmallClassMemberBean o1, ZGLSmallClassMemberBean o2) {
                // 在线的排前面，其次按昵称
                boolean off1 = o1.isStateOffline();
                boolean off2 = o2.isStateOffline();
                if (off1 != off2) {
                    // Offline members sort after online ones: a positive result moves o1 behind
                    // o2.
                    return off1 ? 1 : -1;
                }
                // String.valueOf turns a null nickname into the text "null", so it sorts as that
                // word instead of throwing.
                return String.valueOf(o1.nickname).compareTo(String.valueOf(o2.nickname));
            }
        };
    }

    //聊天===========================================================================

    /**
     * 拆分内容：相邻的文字、表情留在一条，图片单独一条
     */
    public static List<List<ZGLMqttContentDataBean>> convertChatBean2MultiContentDataList(List<ZGLMqttContentDataBean> content) {
        List<List<ZGLMqttContentDataBean>> result = new ArrayList<>();
        // Null content yields an empty list, so a history entry without content adds no rows.
        if (content == null) {
            return result;
        }
        List<ZGLMqttContentDataBean> cur = null;
        for (ZGLMqttContentDataBean d : content) {
            if (d == null) {
                continue;
            }
            // A new group starts at the first item and whenever an item isn't alike the last item
            // of the current group; isAlike decides what counts as alike. Null items are skipped
            // without ending a run, so alike items on both sides of a null land in one group.
            if (cur == null || !cur.get(cur.size() - 1).isAlike(d)) {
                cur = new ArrayList<>();
                result.add(cur);
            }
            cur.add(d);
        }
        return result;
    }

    /**
     * 历史聊天转为回放聊天条目；reverse 时先倒序（列表从底部开始）
     */
    public static List<ZGLMqttChatMulTypeBean> processChatList(List<ZGLChatHistoryBean> list, boolean reverse) {
        List<ZGLMqttChatMulTypeBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // Reversing a copy leaves the caller's list in its original order.
        List<ZGLChatHistoryBean> src = new ArrayList<>(list);
        if (reverse) {
            Collections.reverse(src);
        }
        for (ZGLChatHistoryBean chat : src) {
            for (List<ZGLMqttContentDataBean> part : convertChatBean2MultiContentDataList(chat.content)) {
                // Each content group becomes its own row, so one message with text and then an
                // image yields two rows with the same sender, time and ids; the row type 2 here
                // differs from the 1 used for private messages.
                result.add(new ZGLMqttChatMulTypeBean(2, new ZGLMqttChatBean(chat.nickname, chat.time, chat.user_type, part,
                        chat.id, chat.uuid, chat.progressTime, chat.roomId, chat.type)));
            }
        }
        return result;
    }

    /**
     * 私聊历史转为聊天条目；reverse 时先倒序
     */
    public static List<ZGLMqttChatMulTypeBean> processChatPmList(List<ZGLMqttPmBean> list, boolean reverse) {
        List<ZGLMqttChatMulTypeBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        List<ZGLMqttPmBean> src = new ArrayList<>(list);
        if (reverse) {
            Collections.reverse(src);
        }
        for (ZGLMqttPmBean pm : src) {
            for (List<ZGLMqttContentDataBean> part : convertChatBean2MultiContentDataList(pm.content)) {
                // Private-message rows use type 1 and carry the numeric id as a string.
                result.add(new ZGLMqttChatMulTypeBean(1, new ZGLMqttChatBean(pm.msg_from_name, pm.send_time, pm.msg_from_role, part,
                        String.valueOf(pm.id), pm.msg_from, pm.room_num, "")));
            }
        }
        return result;
    }

    public static List<ZGLSpeedRateBean> getSpeedRateList() {
        List<ZGLSpeedRateBean> list = new ArrayList<>();
        // Rates are listed in ascending order, each paired with its display label.
        list.add(new ZGLSpeedRateBean(0.75f, "0.75X"));
        list.add(new ZGLSpeedRateBean(1.0f, "1.0X"));
        list.add(new ZGLSpeedRateBean(1.25f, "1.25X"));
        list.add(new ZGLSpeedRateBean(1.5f, "1.5X"));
        list.add(new ZGLSpeedRateBean(2.0f, "2.0X"));
        return list;
    }

    //时间===========================================================================

    /**
     * 秒数格式化为 HH:mm:ss
     */
    public static String formatFromMills(long seconds) {
        long s = Math.max(0, seconds);
        // Negative input is clamped to zero, and hours do not wrap at 24: 90061 seconds gives
        // "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * 毫秒格式化为 mm:ss（一小时以上为 HH:mm:ss）
     */
    public static String formatCountDownFromMillis(long millis) {
        // Milliseconds are floored to whole seconds, so 65999 gives "01:05"; from 3600000 on, the
        // hour form is used, e.g. "01:00:00".
        long s = Math.max(0, millis) / 1000;
        if (s >= 3600) {
            return formatFromMills(s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * 毫秒拆为 天、时、分、秒 四段
     */
    public static String[] secondToTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        // Days are unpadded and unbounded, while the other three parts have two digits: 90061000
        // ms gives {"1", "01", "01", "01"}.
        return new String[]{String.valueOf(s / 86400), String.format(Locale.CHINA, "%02d", s % 86400 / 3600),
                String.format(Locale.CHINA, "%02d", s % 3600 / 60), String.format(Locale.CHINA, "%02d", s % 60)};
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败返回 0
     */
    public static long getTimeLong(String time) {
        try {
            // Any failure, including a null or malformed string, returns 0; the text is read in
            // the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String curDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static int curYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int curMonth() {
        // Calendar months are zero-based, hence the +1 to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int curDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 分转元：100 -> "1"，150 -> "1.5"
     */
    public static String getPriceFormat(int fen) {
        // Dividing by 100.0 avoids integer truncation, and the pattern drops trailing zeros: 5
        // gives "0.05", and 199 gives "1.99".
        return new DecimalFormat("0.##").format(fen / 100.0);
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A call within 500 ms of the previous one counts as fast. The timestamp is updated on
        // every call, rejected ones included, so steady rapid clicking keeps being rejected.
        boolean fast = now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }

    public static boolean isForwardDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Same scheme with a 300 ms window and a separate timestamp.
        boolean fast = now - sLastForwardClickTime < 300;
        sLastForwardClickTime = now;
        return fast;
    }

    //加解密===========================================================================
    public static String sha1(String str) {
        try {
            // A null input is hashed as the text "null" because of String.valueOf.
            byte[] d = MessageDigest.getInstance("SHA-1").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Each byte becomes two lowercase hex digits, giving 40 characters for SHA-1; any
                // exception returns an empty string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static SecretKeySpec keyOf(String key) throws Exception {
        // The key is the MD5 of the UTF-8 text, which is always 16 bytes and so gives a 128-bit
        // AES key for any input length; a null key is hashed as "null".
        byte[] k = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(k, "AES");
    }

    /**
     * AES 加密（密钥为 key 的 MD5），结果为 Base64
     */
    public static String encrypt(String content, String key) {
        try {
            // encrypt and unencrypt must use the same transformation and key derivation; a
            // mismatch makes decryption throw into its catch and return an empty string.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            // NO_WRAP keeps the Base64 output on one line, matching the NO_WRAP decode in
            // unencrypt; a null content throws inside the try and yields an empty string.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLUtils", "encrypt: " + e);
            return "";
        }
    }

    public static String unencrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            // A wrong key, bad padding or malformed Base64 all end in the catch, and the empty
            // string they return looks the same as an empty plaintext.
            return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLUtils", "unencrypt: " + e);
            return "";
        }
    }

    //文件===========================================================================
    public static File dir(File parent, String name) {
        File f = new File(parent, name);
        // mkdirs also creates missing parent folders; if creation fails the File is still
        // returned, and the error only shows when something is written there.
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public static File getPlaybackDownloadDirFile(Context context) {
        // Downloads go under internal files storage, while the online-playback and video caches
        // use the cache folder, which the system may clear.
        return dir(context.getFilesDir(), "zgl_download");
    }

    public static File getPlaybackOnlineDirFile(Context context) {
        return dir(context.getCacheDir(), "zgl_online");
    }

    public static File getVideoCacheDir(Context context) {
        return dir(context.getCacheDir(), "zgl_video_cache");
    }

    public static File playbackResFile(Context context, String roomCode, String fileName) {
        // A null room code becomes a folder literally named "null".
        return new File(dir(getPlaybackOnlineDirFile(context), String.valueOf(roomCode)), fileName);
    }

    public static String nameOf(String url) {
        // The query string is cut first, then everything after the last slash is kept:
        // "/a/b.png?x=1" gives "b.png", and a path ending in a slash gives an empty name.
        String u = String.valueOf(url);
        int q = u.indexOf('?');
        if (q >= 0) {
            u = u.substring(0, q);
        }
        return u.substring(u.lastIndexOf('/') + 1);
    }

    public static File wbPlaybackGetWbxWbrUrlFile(Context context, String roomCode, String url) {
        // Unlike the bg and file variants, this always creates the folder; roomCode plus the
        // separator forms a nested path that mkdirs builds in one call.
        return new File(dir(getPlaybackOnlineDirFile(context), roomCode + File.separator + "wb"), nameOf(url));
    }

    public static File wbGetFontUrlFile(Context context, String url) {
        return new File(dir(context.getFilesDir(), "zgl_font"), nameOf(url));
    }

    public static File wbGetBgUrlFile(Context context, String roomCode, String url) {
        return wbGetBgUrlFile(context, roomCode, url, true);
    }

    /**
     * 白板背景图的缓存文件；create 为 false 时不建目录
     */
    public static File wbGetBgUrlFile(Context context, String roomCode, String url, boolean create) {
        // With create false no folder is made, so a caller can check whether a cached file exists
        // without leaving empty folders behind.
        File parent = new File(getPlaybackOnlineDirFile(context), roomCode + File.separator + "bg");
        if (create) {
            parent.mkdirs();
        }
        return new File(parent, nameOf(url));
    }

    public static File wbGetFileUrlFile(Context context, String roomCode, ZGLEnumVideoType type, String url) {
        return wbGetFileUrlFile(context, roomCode, type, url, true);
    }

    public static File wbGetFileUrlFile(Context context, String roomCode, ZGLEnumVideoType type, String url, boolean create) {
        // The folder name is the lowercased enum name, so each video type gets its own subfolder
        // inside the room folder.
        File parent = new File(getPlaybackOnlineDirFile(context), roomCode + File.separator + String.valueOf(type).toLowerCase(Locale.ROOT));
        if (create) {
            parent.mkdirs();
        }
        return new File(parent, nameOf(url));
    }

    /**
     * 确保文件所在目录存在
     */
    public static boolean checkDownloadFilePath(String filePath) {
        File parent = new File(filePath).getParentFile();
        // True if the parent folder exists or was just created; a bare file name with no parent
        // gives false.
        return parent != null && (parent.exists() || parent.mkdirs());
    }

    /**
     * Recurses through subfolders; a missing path or a folder whose listing returns null counts as
     * zero bytes.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    public static String getFormattedSize(long size) {
        // Uses steps of 1024 with two decimals: 1536 gives "1.50KB" and 1048576 gives "1.00MB";
        // below 1024 a plain byte count is shown.
        if (size < 1024) {
            return size + "B";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024) + "MB";
        }
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    public static boolean copyStream(InputStream in, File dest) {
        // The destination folder is created first. Its result is ignored, and a failure shows up
        // as an IOException from FileOutputStream.
        checkDownloadFilePath(dest.getAbsolutePath());
        // Listing the given stream in try-with-resources closes it along with the output, so the
        // caller hands ownership of in to this method.
        try (InputStream is = in; OutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            ZGLLogUtils.e("ZGLUtils", "copy: " + e);
            return false;
        }
    }

    public static boolean writeResponseBodyToDisk(File file, ResponseBody body) {
        // Returns false without writing anything when the body is null.
        return body != null && copyStream(body.byteStream(), file);
    }

    public static boolean writeStringToDisk(File file, String content, boolean append) {
        // With append true, content is added to the end of an existing file instead of replacing
        // it.
        checkDownloadFilePath(file.getAbsolutePath());
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File src, File dest) {
        try {
            // A missing source throws FileNotFoundException, which is an IOException and gives
            // false; once opened, the stream is closed by copyStream.
            return copyStream(new FileInputStream(src), dest);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * async 时在后台线程复制，结果回调 callback
     */
    public static void copyFile(final File src, final File dest, boolean async, final OnSaveBitmapCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (copyFile(src, dest)) {
                    // When async is true, the callback runs on the background thread, so callers
                    // must switch threads before touching views.
                    callback.onSuccess(dest.getAbsolutePath());
                } else {
                    callback.onFailure();
                }
            }
        };
        if (async) {
            // Each async copy gets a plain new thread; nothing waits for it or cancels it.
            new Thread(r).start();
        } else {
            r.run();
        }
    }

    /**
     * 截图存到相册目录并通知媒体库
     */
    public static void saveBitmap(Context context, Bitmap bitmap, OnSaveBitmapCallback callback) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Falls back to internal files storage when no external pictures folder is available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The millisecond timestamp in the name keeps successive screenshots from overwriting one
        // another.
        File file = new File(dir, "zgl_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            // A false result from compress is reported as a failure, and the partly written file
            // is left in place.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                callback.onFailure();
                return;
            }
        } catch (IOException e) {
            callback.onFailure();
            return;
        }
        // Runs only after the stream has been closed, so the scan sees the complete file.
        sendBroadcast(context, null, file);
        callback.onSuccess(file.getAbsolutePath());
    }

    public static void sendBroadcast(Context context, String action, File file) {
        // A null action defaults to the media-scanner broadcast for this file.
        Intent intent = new Intent(action == null ? Intent.ACTION_MEDIA_SCANNER_SCAN_FILE : action);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    //日志上传（阿里云 OSS 不在本构建中：只写入本地日志）=================================
    public static void postLog2OSS(Context context) {
        // Only flushes the log to the local file; nothing is sent over the network.
        ZGLLogManager.getInstance().writeLog();
        ZGLLogUtils.e("ZGLUtils", "postLog2OSS: log kept at " + ZGLLogManager.getInstance().getLogFile());
    }

    public static void postBitmap2OSS(Context context, String name, Bitmap bitmap) {
        // Slashes in the name are replaced so the snapshot stays a single file in the snapshot
        // folder; reusing a name overwrites the earlier snapshot.
        File file = new File(dir(context.getCacheDir(), "zgl_snapshot"), name.replace('/', '_') + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            // The compress result is not checked, and IO errors are only logged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            ZGLLogUtils.e("ZGLUtils", "postBitmap2OSS: " + e);
        }
    }

    //环境===========================================================================
    public static String getHttpUrl() {
        return ZGLAPIConstants.HOST;
    }

    /**
     * 连麦服务的域名（取直播接口地址的 host）
     */
    public static String getHttpRtc() {
        try {
            // Only the host part is kept, so a URL with scheme, host, port and path returns just
            // the host; text without a scheme makes getHost return null, and unparsable text
            // returns an empty string.
            return URI.create(getHttpUrl()).getHost();
        } catch (Exception e) {
            return "";
        }
    }

    //界面===========================================================================
    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; reaching a context that is not
        // a wrapper ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void immerse(Activity activity) {
        if (activity == null) {
            return;
        }
        immerseView(activity.getWindow().getDecorView());
    }

    public static void immerseView(View decorView) {
        // Hides the status and navigation bars in sticky immersive mode; the LAYOUT flags lay
        // content out as if the bars were absent, so showing them does not resize it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 全屏但保留输入法可调整布局
     */
    public static void immerseWithKeyboard(View decorView) {
        // Unlike immerseView, this leaves out the navigation-hiding flags and hides only the
        // status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }

    public static void jump2AppPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 把本应用的任务移到前台
     */
    public static void moveToFront(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        // Only the first task in the returned list is moved; with no tasks nothing happens.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }

    /**
     * 抖动提示动画（无限重复）
     */
    public static ObjectAnimator tada(TextView view) {
        // All three holders share the same keyframe fractions: scale dips to 90% at 10% and holds
        // 110% from 30% to 90%, while rotation swings between -3 and 3 degrees on those frames.
        PropertyValuesHolder scale = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.3f, 1.1f),
                Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.3f, 3f),
                Keyframe.ofFloat(.5f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.9f, -3f), Keyframe.ofFloat(1f, 0f));
        // One cycle lasts 1000 ms and repeats until cancelled; the animator is returned without
        // being started, so the caller must call start.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scale, scaleY, rotate).setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }
}
