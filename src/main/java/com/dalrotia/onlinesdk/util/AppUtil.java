/*
 * Static helpers for the lesson SDK. The first group masks and unmasks the first 8192 bytes of a
 * file: encryptFile saves the original bytes in preferences under a key built from the path, and
 * decryptFile writes them back, so decryptFile only has an effect after encryptFile has run for
 * the same path string. Most other methods turn start and end timestamps into status labels or
 * LivingState values, or format times, counts, sizes and percentages as display strings. toLessons
 * rebuilds each download record's LessonOrderInfo with buildLessonOrderInfo and then converts the
 * record with toLesson, keeping only video-type files. Apart from those preferences, no method
 * keeps state between calls.
 */
package com.dalrotia.onlinesdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.learningpackage.beans.LearnPackageDetailCatalog;
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.PDFInfo2;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyBean;
import com.dalrotia.onlinesdk.studyrecord.bean.StudyHistoryBean;
import com.pelvavex.download.download.FileEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.DateUtils2;
import unnamed.DownloadBean;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LessonDownloadManager;
import unnamed.LessonFileUtils;
import unnamed.ListUtils4;
import unnamed.OnlineClassSDK;
import unnamed.PreferenceUtils;
import unnamed.SpanUtils2;
import unnamed.StudyRecordManager2;

public class AppUtil {

    /**
     * 将一个文件加密（对前8192个字节进行异或加密）
     * @param filePathName
     */
    public static boolean encryptFile(String filePathName){
        // Returns true only if the file exists and both the read and the in-place write finish
        // without an exception. Any failure is printed and false is returned, and the file may
        // then be left partly written.
        boolean isEncrypt=false;
        // Each byte is XORed with 5. decryptFile does not reverse the XOR; it restores the saved
        // original bytes.
        int keyXor=5;
        // keyBuf holds the original head of the file. Slots past the end of a short file stay
        // zero, and the whole buffer, padding included, is what gets saved.
        byte[]keyBuf=new byte[8192];
        byte[]keyBufEncrypt=new byte[8192];

        try {
            File file = new File(filePathName);
            if(file.exists()){
                int len;
                // A single read may return fewer than 8192 bytes, and len bounds the write below.
                // For an empty file read returns -1, and Math.max turns that into zero bytes
                // written.
                try (InputStream fis=new FileInputStream(file)) {
                    // 读取前8192字节数据
                    len = fis.read(keyBuf, 0, keyBuf.length);
                }

                // All 8192 slots are XORed, including the zero padding, but only the first len
                // bytes reach the file.
                for (int i = 0; i < keyBufEncrypt.length; i++) {
                    keyBufEncrypt[i]=(byte) (keyBuf[i]^keyXor);
                }
                // Mode "rw" writes in place without truncating, so the file keeps its length.
                // Example: for a 3000-byte file where the read returns 3000, the first 3000 bytes
                // are masked and the length stays 3000.
                try (RandomAccessFile raf=new RandomAccessFile(filePathName,"rw")) {
                    // 使用seek()回到开头
                    raf.seek(0);
                    //前8192字节为加密过的
                    raf.write(keyBufEncrypt, 0, Math.max(len, 0));
                }

                // The original first 8192 bytes are saved under the preference key "encryptBytes"
                // and the file's path. decryptFile writes exactly these back, so each file gets its
                // own bytes again.
                PreferenceUtils.getInstance(OnlineClassSDK.INSTANCE.getContext()).put("encryptBytes"+filePathName,keyBuf);
                isEncrypt=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEncrypt;
    }

    /**
     * 将被加密的文件解密，还原
     * @param filePathName
     */
    public static void decryptFile(String filePathName){
        try {
            File file = new File(filePathName);
            if(file.exists()){
                // Looks up the bytes saved for this exact path string. A path spelled differently
                // finds nothing, and the file is left as it is.
                byte[] keyBuf=PreferenceUtils.getInstance(OnlineClassSDK.INSTANCE.getContext()).getBytes("encryptBytes"+filePathName);

                // Only a full 8192-byte buffer is used, which is the size encryptFile always
                // saves.
                if(keyBuf!=null&&keyBuf.length==8192){
                    // The write length is min(8192, file length), so the zero padding cannot grow
                    // a short file: a 3000-byte file gets exactly 3000 bytes back. Running this
                    // twice writes the same bytes again.
                    try (RandomAccessFile raf=new RandomAccessFile(filePathName,"rw")) {
                        // 使用seek()回到开头
                        raf.seek(0);
                        //前8192字节为加密过的
                        raf.write(keyBuf, 0, (int) Math.min(keyBuf.length, raf.length()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when getLessonStatusText gives the replay label. That needs the current time to be
     * past end plus one hour and a non-empty offline code. Like that method, it calls getters on
     * lesson without a null check.
     */
    public static boolean isPlayback(Lesson lesson) {
        return android.text.TextUtils.equals(AppUtil.getLessonStatusText(lesson), "回放");
    }

    public static boolean isNotDownloadable(Lesson lesson) {
        if (lesson == null)//部分直播课、回放课不可下载
            return true;
        // Lessons flagged as nwn skip the type table and use their own download flag. For the
        // rest, the negated conjunction means: types 2, 3, 4, 1 and 1002 are never downloadable;
        // 20 and 9 need an offline code; 6 and 0 need a download URL; 7 needs sub files; any other
        // type, null included, is downloadable. Example: type 6 with an empty download URL returns
        // true.
        if(lesson.isNwnLesson()) return !lesson.isNwnCanDownload();
        else
            return !(!TextUtils.equals(lesson.getLesson_type(), "2") && !TextUtils.equals(lesson.getLesson_type(), "4") && !TextUtils.equals(lesson.getLesson_type(), "3") &&
                    (!TextUtils.equals(lesson.getLesson_type(), "20") || !TextUtils.isEmpty(lesson.getOffline_code())) &&
                    !TextUtils.equals(lesson.getLesson_type(), "1") &&
                    (!TextUtils.equals(lesson.getLesson_type(), "6") || !TextUtils.isEmpty(lesson.getUrl_download())) &&
                    !TextUtils.equals(lesson.getLesson_type(), "1002") &&
                    (!TextUtils.equals(lesson.getLesson_type(), "7") || !ListUtils4.isEmpty(lesson.getSub_files())) &&
                    (!TextUtils.isEmpty(lesson.getUrl_download()) || !TextUtils.equals(lesson.getLesson_type(), "0")) &&
                    (!TextUtils.isEmpty(lesson.getOffline_code()) || !TextUtils.equals(lesson.getLesson_type(), "9")));
    }

    /**
     * Returns the HH:mm form produced by DateUtils2. Empty input, or a NumberFormatException while
     * formatting, gives null rather than an empty string.
     */
    public static String formatTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return null;
        }
        try {
            return DateUtils2.format(startTime, "HH:mm");
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Timestamps in the current year, as judged by DateUtils2.isCurrentYear, drop the year, giving
     * "MM-dd  HH:mm" with two spaces. Other years give "yyyy-MM-dd  HH:mm". An empty part or any
     * exception gives "".
     */
    public static String formatDateTime(String timeInSeconds) {
        try {
            if (TextUtils.isEmpty(timeInSeconds)){
                return "";
            }
            String format;
            if (DateUtils2.isCurrentYear(timeInSeconds)) {
                format = DateUtils2.format(timeInSeconds, "MM-dd");
            } else {
                format = DateUtils2.format(timeInSeconds, "yyyy-MM-dd");
            }
            String time = DateUtils2.format(timeInSeconds, "HH:mm");
            if (TextUtils.isEmpty(format) || TextUtils.isEmpty(time)){
                return "";
            }
            return format + "  " + time;
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatCount(String count) {
        // Empty input, "0", non-integer text and values outside int range all give "0", because
        // parseInt throws NumberFormatException for the last two. Everything else goes to
        // DateUtils2.formatNumber.
        if (TextUtils.isEmpty(count) || TextUtils.equals(count, "0")) return "0";
        try {
            return DateUtils2.formatNumber(Integer.parseInt(count));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * 转MD5
     *
     * @param string
     * @return
     */
    public static String md5(String string) {
        // Hashes the string's bytes in the platform default charset. Each of the 16 digest bytes
        // becomes two lowercase hex digits, giving 32 characters. Null or empty input gives "".
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte into 0–255, so -1 gives "ff" rather than
                // "ffffffff".
                String temp = Integer.toHexString(b & 0xff);
                // Pads single digits so every byte stays two characters wide, e.g. 10 gives "0a".
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据文件大小（byte）返回格式化后的字符串
     *
     * @param fileBySize
     * @return
     */
    public static String formatFileSize(String fileBySize) {
        // Empty input, "0" and text that Long.valueOf cannot parse all give "0". Any other value
        // goes through the numeric overload and gets the size label as a prefix, e.g. "1536" gives
        // "1.50KB" and then "文件大小1.50KB".
        if(TextUtils.isEmpty(fileBySize))
            return "0";
        String kb = "0";

        if(TextUtils.equals(fileBySize,"0"))
            return kb;

        try {
            kb=AppUtil.formatFileSize(Long.valueOf(fileBySize).longValue());
        }catch (Exception e){
            return "0";
        }

        // The label is dropped, giving "", only when the formatted size is literally "0", "0B" or
        // "0b".
        return (TextUtils.equals(kb,"0")||TextUtils.equals(kb,"0B")||TextUtils.equals(kb,"0b"))?"":"文件大小" + kb;
    }

    public static String formatPercent(long diff, long total) {
        // Either argument being zero gives "0". Otherwise the ratio is computed in float,
        // multiplied by 100 and formatted in the default locale with no fraction digits. Example:
        // diff 1 of total 3 gives 33.33, shown as "33".
        if (diff == 0 || total == 0) {
            return "0";
        }
        try {
            NumberFormat formatter = NumberFormat.getInstance();
            // 设置精度
            formatter.setMaximumFractionDigits(0);//最多显示N位小数
            // 格式化输出
            return formatter.format((float) diff / total * 100);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 1代表未开始，2代表正在直播，3代表回放
     *
     * @param startTimeInSeconds
     */
    public static int getLiveStatusCode(long startTimeInSeconds) {
        // A zero start time is treated as replay (3). Any other start gives 1 if it is more than
        // one hour ahead of now, else 2, so 3 never comes from a non-zero time. Example: a start
        // two hours ahead leaves diff one hour ahead of now, so the result is 1.
        if (startTimeInSeconds == 0) return 3;
        long liveTime = startTimeInSeconds * 1000;
        // Seconds are turned into milliseconds, and one hour, HOUR_IN_SECONDS * 1000, is taken off
        // the start.
        long diff = liveTime - AppUtil.HOUR_IN_SECONDS * 1000;
        if (diff > System.currentTimeMillis())
            return 1;
        else
            return 2;
    }

    /**
     * These constants are computed in int arithmetic and then widened. The largest, 86,400,000 for
     * a day, fits in an int, so none of them overflow.
     */
    public static final long HOUR_IN_MILLIS = 60 * 60 * 1000;

    public static final long HOUR_IN_SECONDS = 60 * 60;

    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 获取课程状态
     *
     * @param lesson
     * @return
     */
    public static String getLessonStatusText(Lesson lesson) {
        // lesson must be non-null, since its getters are called directly. Start and end are
        // strings in seconds, multiplied by 1000 below.
        String lessonStartTime = lesson.getStart_time();
        String lessonEndTime = lesson.getEnd_time();

        // Empty or "0" start or end gives null, and so does non-numeric text, through the catch.
        if (TextUtils.isEmpty(lessonStartTime) ||
                TextUtils.isEmpty(lessonEndTime)){
            return null;
        }

        String status = null;

        //当前的时间戳
        long currentTimespan = System.currentTimeMillis();

        if (TextUtils.equals(lessonStartTime, "0") || TextUtils.equals(lessonEndTime, "0")) {
            return status;
        }

        try {
            //课程开始的时间戳
            long lessonStartTimespan = Long.parseLong(lessonStartTime) * 1000;
            //课程结束的时间戳
            long lessonEndTimespan = Long.parseLong(lessonEndTime) * 1000;

            //回放结束的时间戳
            long replayEndTimespan = lessonEndTimespan + HOUR_IN_MILLIS;

            //距离现在
            long untilStart = lessonStartTimespan - currentTimespan;
            // More than an hour before start is "未开始", whichever of the first two branches
            // matches. From start to end inclusive is "直播中". After end, up to and including end
            // plus one hour, the inner check always holds, because the live branch already took
            // every time up to end. Example: with end at 10:00, 10:30 gives "已结束1小时"; 11:30 gives
            // "回放" with an offline code and "已结束" without one.
            if (untilStart > HOUR_IN_MILLIS * 24) {
                status = "未开始";
            } else if (untilStart > HOUR_IN_MILLIS) {
                status = "未开始";
            } else if (untilStart > 0 && untilStart <= HOUR_IN_MILLIS) {
                status = "即将开始";
            } else if (lessonStartTimespan <= currentTimespan &&
                    lessonEndTimespan >= currentTimespan) {
                status = "直播中";
            } else if (currentTimespan - replayEndTimespan <= 0) {
                if (currentTimespan - lessonEndTimespan > 0) {
                    status = "已结束1小时";
                }
            } else if (TextUtils.isEmpty(lesson.getOffline_code())) {
                status = "已结束";
            } else {
                status = "回放";
            }
        } catch (NumberFormatException e) {
            status = null;
        }

        return status;
    }

    /**
     * 是否为直播课(直播中 / 即将开始 / 已结束1小时)
     *
     * @param lesson
     * @return
     */
    public static boolean isLiveNow(Lesson lesson) {
        // Covers the span from one hour before start, that exact instant included, through one
        // hour after end, by way of the three labels.
        String status = getLessonStatusText(lesson);
        return TextUtils.equals(status, "直播中") ||
                TextUtils.equals(status, "即将开始") ||
                TextUtils.equals(status, "已结束1小时");
    }

    /**
     * 格式化课时已学习进度
     *
     * @param lessonId
     * @return
     */
    public static String formatStudyProgress(String lessonId) {
        // Reads the stored percent string and wraps it without a range check, so "45" gives
        // "已学习45%". An empty id, missing history, or empty or "0" percent gives 0%.
        // isStudyCompleted relies on "100" matching exactly.
        if (TextUtils.isEmpty(lessonId)) {
            return "已学习0%";
        }
        StudyHistoryBean studyHistory = StudyRecordManager2.getInstance().getStudyHistory(lessonId);
        if (studyHistory == null) {
            return "已学习0%";
        }
        String percent = studyHistory.getPercent();
        if (TextUtils.equals(percent, "0")) {
            return "已学习0%";
        } else if (TextUtils.equals(percent, "100")) {
            return "已学习100%";
        } else if (!TextUtils.isEmpty(percent)) {
            return "已学习" + percent + "%";
        }
        return "已学习0%";
    }

    /**
     * 显示日期 + 时间段（04-01 10:00-11:00）
     *
     * @param startTime
     * @param endTime
     */
    public static String formatDateTimeRange(String startTime, String endTime) {
        // Only the start is tested for the current year, and the date always comes from the start.
        // A range that crosses midnight therefore shows the start's date with the end's clock
        // time. The output has the form "04-01  10:00-11:00", with two spaces after the date.
        try {
            if (TextUtils.isEmpty(startTime) ||
                    TextUtils.isEmpty(endTime) ||
                    TextUtils.equals(startTime, "0") ||
                    TextUtils.equals(endTime, "0")) {
                return "";
            }
            String startDate;
            String startTimeStr;
            String endTimeStr;
            if (DateUtils2.isCurrentYear(startTime)) {
                startDate = DateUtils2.format(startTime, "MM-dd");
                startTimeStr = DateUtils2.format(startTime, "HH:mm");
                endTimeStr = DateUtils2.format(endTime, "HH:mm");
            } else {
                startDate = DateUtils2.format(startTime, "yyyy-MM-dd");
                startTimeStr = DateUtils2.format(startTime, "HH:mm");
                endTimeStr = DateUtils2.format(endTime, "HH:mm");
            }
            if (TextUtils.isEmpty(startDate) ||
                    TextUtils.isEmpty(startTimeStr) ||
                    TextUtils.isEmpty(endTimeStr)){
                return "";
            }
            return startDate + "  " + startTimeStr + "-" + endTimeStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 显示时间段（10:00-11:00）
     *
     * @param startTime
     * @param endTime
     */
    public static String formatTimeRange(String startTime, String endTime) {
        // Unlike formatDateTimeRange, "0" is not rejected and is passed to DateUtils2. Only
        // NumberFormatException is caught here; other exceptions from DateUtils2 propagate to the
        // caller.
        if (TextUtils.isEmpty(startTime) ||
                TextUtils.isEmpty(endTime)) {
            return "";
        }
        try {
            String startTimeStr = DateUtils2.format(startTime, "HH:mm");
            String endTimeStr = DateUtils2.format(endTime, "HH:mm");
            if (TextUtils.isEmpty(startTimeStr) ||
                    TextUtils.isEmpty(endTimeStr)){
                return "";
            }
            return startTimeStr + "-" + endTimeStr;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 显示下载文件大小比例
     *
     * @param downloadedSize
     * @param totalSize
     */
    public static String formatSizeRatio(long downloadedSize, long totalSize) {
        // Both sides use the numeric formatFileSize, e.g. 1536 and 5242880 give "1.50KB/5.00MB".
        String downloadedSizeStr = formatFileSize(downloadedSize);
        String totalSizeStr = formatFileSize(totalSize);
        return downloadedSizeStr + "/" + totalSizeStr;
    }

    public static long getAvailableStorage() {
        // Free space in bytes on the external storage directory, counting only blocks available to
        // the app: block size times available blocks.
        String path = android.os.Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(path);
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        long available = blockSize * availableBlocks;
        BigDecimal bigDecimal = new BigDecimal((1.0 * available / 1024 / 1024 / 1024));
        BigDecimal newBigDecimal = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP);
        return available;
    }

    /**
     * Thresholds are powers of 1024, and "0.00" always gives two decimals, e.g. 1536 gives
     * "1.50KB" and 5242880 gives "5.00MB". Sizes of 1 GiB and above use the suffix "G".
     */
    public static String formatFileSize(long size) {
        // Negative sizes fall into the byte branch, e.g. -5 gives "-5.00B". The rounding can carry
        // a value up to the next unit's threshold: 1048575 bytes gives "1024.00KB", not "1.00MB".
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            String temp;
            if (size < 1024) {
                temp = df.format((double) size) + "B";
            } else if (size < 1048576) {
                temp = df.format((double) size / 1024) + "KB";
            } else if (size < 1073741824) {
                temp = df.format((double) size / 1048576) + "MB";
            } else {
                temp = df.format((double) size / 1073741824) + "G";
            }
            return temp;
        }catch (Exception e){
            return  "0";
        }
    }

    /**
     * 转换成课时对象
     *
     * @param dlInfo
     * @param itemOrderInfo 课程信息中携带的OrderInfo
     * @return
     */
    public static Lesson toLesson(DownloadInfo dlInfo, LessonOrderInfo itemOrderInfo) {
        // Only a record with a file entity of file type "0" is converted; everything else gives
        // null, and that is how toLessons filters records. itemOrderInfo must be non-null, since
        // its getters are called without a check.
        if (dlInfo == null) return null;
        FileEntity fileEntity = dlInfo.getFileEntity();
        if (fileEntity == null) return null;
        String fileType = fileEntity.getFileType();
        if (!android.text.TextUtils.equals(fileType, "0")) return null;
        Lesson lesson = new Lesson();
        // A new LessonOrderInfo gets the listed fields set one by one, so the Lesson does not hold
        // the caller's order-info object. Fields not listed keep their defaults.
        LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
        lessonOrderInfo.setMenuId(itemOrderInfo.getMenuId());
        lessonOrderInfo.setPackageId(itemOrderInfo.getPackageId());//大包id
        lessonOrderInfo.setVersion(itemOrderInfo.getVersion());//新iip版本号
        lessonOrderInfo.setPackageUrl(itemOrderInfo.getPackageUrl());//大包url
        lessonOrderInfo.setPackageName(itemOrderInfo.getPackageName());//大包名称
        lessonOrderInfo.setCoding(itemOrderInfo.getCoding());//小包编码id
        lessonOrderInfo.setCourseId(itemOrderInfo.getCourseId());//课程id
        lessonOrderInfo.setCid(itemOrderInfo.getCid());//小包id
        lessonOrderInfo.setXiaoyuExt(itemOrderInfo.getXiaoyuExt());//小语信息
        lessonOrderInfo.setLesson_id(itemOrderInfo.getLesson_id());
        lessonOrderInfo.setIipCourseType(itemOrderInfo.getIipCourseType());
        lessonOrderInfo.setOrderId(itemOrderInfo.getOrderId());
        lessonOrderInfo.setVideoKey(itemOrderInfo.getVideoKey());
        lessonOrderInfo.setVideoId(itemOrderInfo.getVideoId());
        lessonOrderInfo.setModule_type(itemOrderInfo.getModule_type());
        lessonOrderInfo.setOther(itemOrderInfo.getOther());
        // The lesson id depends on the course kind. New IIP server lessons with "other" data use
        // homework_id and hw_course_id. Other new IIP lessons use packageId and menuId. All
        // remaining courses use the order info's own lesson id.
        if (itemOrderInfo.isNewIIPCourse()) {
            boolean isUnified = itemOrderInfo.isServerLesson() && itemOrderInfo.getOther() != null;
            if (isUnified) {    //统一课时
                lesson.setLesson_id(itemOrderInfo.getOther().getHomework_id() + itemOrderInfo.getOther().getHw_course_id());
            } else {
                lesson.setLesson_id(itemOrderInfo.getPackageId() + itemOrderInfo.getMenuId());
            }
        } else {
            lesson.setLesson_id(itemOrderInfo.getLesson_id());
        }
        // With a video id, playback goes through the id and key. Without one, the file entity's
        // online URL is used instead.
        if (!TextUtils.isEmpty(itemOrderInfo.getVideoId())) {
            lesson.setMedia_id(itemOrderInfo.getVideoId());//ccVideoId
            lesson.setVideoKey(itemOrderInfo.getVideoKey());
        } else {
            //在线视频播放链接
            lesson.setUrl_online(fileEntity.getUrlOnline());
            // With no video id and no online URL, the task id with the lesson name removed once
            // becomes the online URL. The lesson name is matched literally.
            if (TextUtils.isEmpty(fileEntity.getUrlOnline()) && !TextUtils.isEmpty(fileEntity.getTaskId())) {
                lesson.setUrl_online(fileEntity.getLessonName() == null ? fileEntity.getTaskId()
                        : fileEntity.getTaskId().replaceFirst(Pattern.quote(fileEntity.getLessonName()), ""));
            }
        }
        lesson.setLesson_name(fileEntity.getLessonName());
        // The type is the file type, which the earlier check has fixed at "0".
        lesson.setLesson_type(fileEntity.getFileType());
        lesson.setVideo_length(fileEntity.getLength());
        lesson.setLessonOrderInfo(lessonOrderInfo);
        //本地下载路径
        lesson.setLocalPath(fileEntity.getFilePath() + fileEntity.getFileName());
        //下载路径
        lesson.setUrl_download(fileEntity.getUrl());
        // The local path set above joins getFilePath and getFileName with no separator inserted
        // between them.
        return lesson;
    }

    public static ArrayList<Lesson> toLessons(ArrayList<DownloadInfo> dlInfos) {
        // Null or empty input gives null, not an empty list. Records that toLesson rejects are
        // skipped, so the result can still be empty. A record with no file entity gets null order
        // info, and toLesson then returns null before it touches that order info.
        if (ListUtils4.isEmpty(dlInfos)) return null;
        ArrayList<Lesson> lessons = new ArrayList<>();
        Lesson lesson;
        for (DownloadInfo dlInfo : dlInfos) {
            LessonOrderInfo itemOrderInfo = buildLessonOrderInfo(dlInfo.getFileEntity());
            lesson = toLesson(dlInfo, itemOrderInfo);
            if (lesson != null) {
                lessons.add(lesson);
            }
        }
        return lessons;
    }

    public static LessonOrderInfo buildLessonOrderInfo(FileEntity fileEntity) {
        if (fileEntity == null) return null;
        String lessonOrderInfoExt = fileEntity.getLessonOrderInfo();
        // With no stored JSON, a minimal order info is built from the entity. Package name and URL
        // are always set. For sources other than "nwn", the version is also set to "1", the cid to
        // the package id, and the lesson id to the entity's lesson id; nwn entries get no version.
        if (TextUtils.isEmpty(lessonOrderInfoExt)) {//版本为旧版本时（以前所有分类都是版本1）
            LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();
            lessonOrderInfo.setPackageName(fileEntity.getPackageName());
            lessonOrderInfo.setPackageUrl(fileEntity.getPackageUrl());
            boolean isNwnLesson = TextUtils.equals(fileEntity.getFileSourceType(), "nwn");
            if (!isNwnLesson) {
                lessonOrderInfo.setVersion("1");
                lessonOrderInfo.setCid(fileEntity.getPackageId());
                lessonOrderInfo.setLesson_id(fileEntity.getLessonId());
            }
            return lessonOrderInfo;
        } else {
            // Parsed JSON without a version is treated as version "0". Package name and URL are
            // filled from the entity, and coding is taken from oldCid. Parsed objects that already
            // have a version are returned unchanged, and a null parse result is returned as null.
            LessonOrderInfo lessonOrderInfo = GsonUtils.fromJson(lessonOrderInfoExt, LessonOrderInfo.class);
            if (lessonOrderInfo != null && TextUtils.isEmpty(lessonOrderInfo.getVersion())) {
                lessonOrderInfo.setPackageName(fileEntity.getPackageName());
                lessonOrderInfo.setPackageUrl(fileEntity.getPackageUrl());
                lessonOrderInfo.setVersion("0");
                lessonOrderInfo.setCoding(lessonOrderInfo.getOldCid());
            }
            return lessonOrderInfo;
        }
    }

    public static LessonOrderInfo parseLessonOrderInfo(DownloadBean downloadInfo) {
        // No defaults are filled in here, unlike buildLessonOrderInfo. A null record or an empty
        // ext string gives null; otherwise the parsed JSON is returned as it is.
        if (downloadInfo == null) return null;
        String lessonOrderInfoExt = downloadInfo.getLessonOrderInfoExt();
        if (TextUtils.isEmpty(lessonOrderInfoExt)) return null;
        return GsonUtils.fromJson(lessonOrderInfoExt, LessonOrderInfo.class);
    }

    public static String setTextWithIcon(TextView targetView, String txt, Context ctx) {
        // Empty text leaves the view untouched and returns "".
        if (TextUtils.isEmpty(txt)) {
            return "";
        }
        // Two spaces and a dash are appended, and the ImageSpan then covers that final dash, so
        // the icon follows the text. Example: "Quiz" becomes "Quiz  -", with the span over index 6
        // to 7. The returned plain string still ends in "  -".
        txt += "  -";
        SpannableString ss = new SpannableString(txt);
        ImageSpan span = new ImageSpan(ctx, R.drawable.work_icon, ImageSpan.ALIGN_BOTTOM);
        ss.setSpan(span, txt.length() - 1, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        targetView.setText(ss);
        return ss.toString();
    }

    /**
     * 将包内容全部展开成单课时
     *
     * @param lessons
     * @param fatherLesson
     * @return
     */
    public static ArrayList<Lesson> expandLessons(List<Lesson> lessons, Lesson fatherLesson) {
        // Returns a new list that is empty for empty input. The given Lesson objects themselves
        // are added and modified, not copies of them.
        ArrayList<Lesson> expLessons = new ArrayList<>();
        if (ListUtils4.isEmpty(lessons)) return expLessons;
        for (Lesson lesson : lessons) {
            //不可下载不展示
            if (AppUtil.isNotDownloadable(lesson)) continue;
            //已下载完成的不展示
            if (LessonFileUtils.isLessonReady(lesson)) continue;
            //正在下载的不展示
            if (LessonDownloadManager.getInstance().getTask(lesson.getLesson_id()) != null) continue;
            //将包内容展开成单课时
            if (android.text.TextUtils.equals(lesson.getLesson_type(), "7")) {
                // A type "7" package recurses with itself as the parent, and the package itself is
                // never added. Children of a nested package get that nested package, not the outer
                // one, as their parent.
                if (!ListUtils4.isEmpty(lesson.getSub_files())) {
                    ArrayList<Lesson> lessons1 = expandLessons(lesson.getSub_files(), lesson);
                    expLessons.addAll(lessons1);
                }
                continue;
            }
            //设置PDF包id
            if (fatherLesson != null) {
                // Children take the package's id and name as their PDF package fields and are
                // given the package's LessonOrderInfo object itself. At the top level, where the
                // parent is null, lessons keep their own values.
                lesson.setPdfPackageID(fatherLesson.getLesson_id());
                lesson.setPdfPackageName(fatherLesson.getLesson_name());
                lesson.setLessonOrderInfo(fatherLesson.getLessonOrderInfo());
            }
            expLessons.add(lesson);
        }
        return expLessons;
    }

    /**
     * 判断课程学习进度是否已完成
     *
     * @param downloadInfo
     * @return
     */
    public static boolean isStudyCompleted(DownloadInfo downloadInfo) {
        if (downloadInfo == null || downloadInfo.getLesson() == null || downloadInfo.getFileEntity() == null)
            return false;
        // Only file types "0", "9" and "20" can count as studied. Completion then holds only when
        // the stored percent string is exactly "100", read through formatStudyProgress.
        boolean canStudy = android.text.TextUtils.equals(downloadInfo.getFileEntity().getFileType(), "0") ||
                android.text.TextUtils.equals(downloadInfo.getFileEntity().getFileType(), "9") ||
                android.text.TextUtils.equals(downloadInfo.getFileEntity().getFileType(), "20");
        if (!canStudy) {
            return false;
        }
        String studyProgress = formatStudyProgress(downloadInfo.getLesson().getLesson_id());
        return android.text.TextUtils.equals(studyProgress, "已学习100%");
    }

    /**
     * 获取渠道
     *
     * @param context
     * @return
     */
    public static String getChannelName(Context context) {
        // Reads a string from the app's own manifest meta-data under a fixed key. A null context,
        // a missing meta-data bundle, or a missing key gives null, and NameNotFoundException is
        // printed before null is returned.
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 回播预约课时文案显示
     *
     * @param sel
     * @param appointCount
     * @return
     */
    public static SpannableStringBuilder buildAppointmentText(int sel, int appointCount, Context context) {
        SpannableStringBuilder ssb;
        // Only counts above 1000 show "无限" instead of the number, so 1000 itself is still printed
        // as "1000". sel is printed as the number already booked.
        if (1000 < appointCount) {
            ssb = SpanUtils2.create("已预约 ")
                    .setColor(Color.parseColor("#5a626e"))
                    .append(sel + "")
                    .setColor(context.getResources().getColor(R.color.onlineClassPrimary))
                    .append(" 次课，剩余 ")
                    .setColor(Color.parseColor("#5a626e"))
                    .append("无限")
                    .setColor(context.getResources().getColor(R.color.onlineClassPrimary))
                    .append(" 次课可约")
                    .build();
        } else {
            ssb = SpanUtils2.create("已预约 ")
                    .setColor(Color.parseColor("#5a626e"))
                    .append(sel + "")
                    .setColor(context.getResources().getColor(R.color.onlineClassPrimary))
                    .append(" 次课，剩余 ")
                    .setColor(Color.parseColor("#5a626e"))
                    .append(appointCount + "")
                    .setColor(context.getResources().getColor(R.color.onlineClassPrimary))
                    .append(" 次课可约")
                    .build();
        }
        return ssb;
    }

    /**
     * Returned by the three getLivingState overloads. The catalog overload never returns END_ING;
     * the other two can return every value.
     */
    public enum LivingState {
        NOT_BEGIN, //未开始
        ABOUT_TO_BEGIN,// 即将开课
        ING,//直播中
        END_NOT_HAVE_REPLAY, //已结束 - 无回播
        END_HAVE_REPLAY,//已结束 - 有回播
        INVALID,//无效状态
        END_ING,//已结束 - 但是直播状态
    }

    public static void setPdfExtension(Lesson lesson,String lessonId,String lessonName,String size,String url){
        // Stores the four PDF fields as a JSON string in the lesson's extension, replacing
        // whatever was there. lesson must be non-null.
        PDFInfo2 pdfInfo = new PDFInfo2();
        pdfInfo.setID(lessonId);
        pdfInfo.setName(lessonName);
        pdfInfo.setSize(size);
        pdfInfo.setUrl(url);
        lesson.setExtension(GsonUtils.toJson(pdfInfo));
    }

    /**
     * 学习包目录的直播课状态
     *
     * @param catalog
     * @return
     */
    public static LivingState getLivingState(LearnPackageDetailCatalog catalog) {
        // A zero current, begin or end time gives INVALID, and so does a begin that is not
        // strictly before the end. The checks that follow add 3600 to the times directly.
        if (catalog.getCurrentTime() == 0 || catalog.getLivingBeginTime() == 0 || catalog.getLivingEndTime() == 0) {
            return LivingState.INVALID;
        }

        // 开始时间超过结束时间 - 无效
        if (catalog.getLivingBeginTime() >= catalog.getLivingEndTime()) {
            return LivingState.INVALID;
        }

        // This overload has no END_ING step. Everything from begin until earlier than one hour
        // after end returns ING.
        if (catalog.getCurrentTime() >= catalog.getLivingEndTime() + 60 * 60F) {
            // Example: begin 1000, end 5000 and current 8600 reach end plus 3600, giving
            // END_HAVE_REPLAY when the playback flag is 1 and END_NOT_HAVE_REPLAY otherwise.
            if (catalog.getIsPlayBack() == 1) {
                return LivingState.END_HAVE_REPLAY;
            } else {
                return LivingState.END_NOT_HAVE_REPLAY;
            }
        }

        // 三种状态 - 准备开始 / 即将开始 / 直播中
        if (catalog.getCurrentTime() < catalog.getLivingBeginTime()) {
            // Exactly 3600 before begin still counts as NOT_BEGIN. Example: with begin 10000,
            // current 6400 gives NOT_BEGIN and 6401 gives ABOUT_TO_BEGIN.
            if ((catalog.getLivingBeginTime() - catalog.getCurrentTime()) >= 3600) {
                // 准备开始
                return LivingState.NOT_BEGIN;
            } else {
                // 即将开始
                return LivingState.ABOUT_TO_BEGIN;
            }
        } else {
            // 直播中
            return LivingState.ING;
        }
    }

    /**
     * 重新新结构的子课时 直播课状态
     *
     * @param lesson
     * @return
     */
    public static LivingState getLivingState(IIPLessonBean.IIPListBean.IIPChildrenBean lesson) {
        // Same checks as the catalog overload, applied to the child's own start, end and current
        // fields, with an extra END_ING step after the end.
        if (lesson.getCurrent_time() == 0 || lesson.getStart_time() == 0 || lesson.getEnd_time() == 0) {
            return LivingState.INVALID;
        }

        // 开始时间超过结束时间 - 无效
        if (lesson.getStart_time() >= lesson.getEnd_time()) {
            return LivingState.INVALID;
        }

        // Example: end 5000 and current 8600 reach the cutoff, giving END_HAVE_REPLAY when
        // is_playback is 1 and END_NOT_HAVE_REPLAY otherwise.
        if (lesson.getCurrent_time() >= lesson.getEnd_time() + 60 * 60F) {
            if (lesson.getIs_playback() == 1) {
                return LivingState.END_HAVE_REPLAY;
            } else {
                return LivingState.END_NOT_HAVE_REPLAY;
            }
        }

        // 结束后一小时内 - 已结束但仍为直播状态
        if (lesson.getCurrent_time() >= lesson.getEnd_time() && lesson.getCurrent_time() < lesson.getEnd_time() + 60 * 60F) {
            // END_ING covers the span from end up to, but not including, end plus 3600. Before the
            // end, anything from the start on is ING.
            return LivingState.END_ING;
        }

        // 三种状态 - 准备开始 / 即将开始 / 直播中
        if (lesson.getCurrent_time() < lesson.getStart_time()) {
            // Example: start 10000 with current 6400 gives NOT_BEGIN, 6401 gives ABOUT_TO_BEGIN,
            // and any current from 10000 up to 4999 past it gives ING.
            if ((lesson.getStart_time() - lesson.getCurrent_time()) >= 3600) {
                // 准备开始
                return LivingState.NOT_BEGIN;
            } else {
                // 即将开始
                return LivingState.ABOUT_TO_BEGIN;
            }
        } else {
            // 直播中
            return LivingState.ING;
        }
    }

    /**
     * @param item
     * @return
     */
    public static LivingState getLivingState(StudyBean.StudyRecordList.StudyRecordListItem item) {
        // Same logic as the IIP child overload, reading the record item's begin, end, current and
        // playback getters.
        if (item.getCurrentTime() == 0 || item.getLivingBeginTime() == 0 || item.getLivingEndTime() == 0) {
            return LivingState.INVALID;
        }

        // 开始时间超过结束时间 - 无效
        if (item.getLivingBeginTime() >= item.getLivingEndTime()) {
            return LivingState.INVALID;
        }

        if (item.getCurrentTime() >= item.getLivingEndTime() + 60 * 60F) {
            if (item.getIsPlayBack() == 1) {
                return LivingState.END_HAVE_REPLAY;
            } else {
                return LivingState.END_NOT_HAVE_REPLAY;
            }
        }

        // 结束后一小时内 - 已结束但仍为直播状态
        if (item.getCurrentTime() >= item.getLivingEndTime() && item.getCurrentTime() < item.getLivingEndTime() + 60 * 60F) {
            // Example: with end 5000, any current from 5000 through 8599 lands here. 8600 was
            // already handled above as one of the two finished states.
            return LivingState.END_ING;
        }

        // 三种状态 - 准备开始 / 即将开始 / 直播中
        if (item.getCurrentTime() < item.getLivingBeginTime()) {
            if ((item.getLivingBeginTime() - item.getCurrentTime()) >= 3600) {
                // 准备开始
                return LivingState.NOT_BEGIN;
            } else {
                // 即将开始
                return LivingState.ABOUT_TO_BEGIN;
            }
        } else {
            // 直播中
            return LivingState.ING;
        }
    }

    /**
     * Returns a hard-coded string and reads nothing from build or package data.
     */
    public static String getSdkVersion() {
        return "6.1.1";
    }
}
