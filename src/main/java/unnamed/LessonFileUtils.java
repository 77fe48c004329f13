/*
 * Locates, checks and deletes downloaded lesson files for the current user. Download records come
 * from DownloadDbManager.queryFile, keyed by a lesson key and UserSession.getUserName(). A
 * record's local path is its getFilePath() joined directly to its getFileName(), so stored paths
 * must already end with a separator. Storage roots come from getDownloadDir and getUserDir, both
 * built from the OnlineClassSDK context. Deletion picks a path rule by lesson type and then
 * removes the record.
 */
package unnamed;

import com.blankj.utilcode.util.FileUtils;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;

import java.io.File;
import java.util.List;

/**
 * @Description: 点播课工具类
 * 获取课件文件相关，统一放到这个类中
 */
public class LessonFileUtils {

    /**
     * Returns null for a null or missing file. Below Android N a file URI is built directly;
     * otherwise FileProvider is used with the authority in R.string.app_provider, which requires
     * the file to lie under a path the provider exposes.
     */
    public static Uri getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        Uri uri;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        if (currentapiVersion < android.os.Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getResources().getString(R.string.app_provider), file);
        }
        return uri;
    }



    /**
     * Uses the external app-files subdirectory named by the SDK's directory name when storage is
     * mounted or not removable. It falls back to the internal cache directory if that lookup
     * returns null or storage is unavailable. The result has no trailing separator.
     */
    public static String getDownloadDir() {
        String cachePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = OnlineClassSDK.instance.getContext().getExternalFilesDir(OnlineClassSDK.instance.getOnlineClassParams().getDirectoryName());
            if (null != file) {
                cachePath = file.getPath();
            } else {
                cachePath = OnlineClassSDK.instance.getContext().getCacheDir().getPath();
            }
        } else {
            cachePath = OnlineClassSDK.instance.getContext().getCacheDir().getPath();
        }

        // Creating the directory is best effort: a failed mkdirs or an exception is ignored, and
        // the path is still returned.
        try {
            File dic = new File(cachePath);
            if (!dic.exists()) {
                dic.mkdirs();
            }
        } catch (Exception ignored) {
        }

        return cachePath;
    }

    /**
     * 判断课件是否下载过
     *
     * @param lesson 课件
     * @return 是否已经下载过
     */
    public static boolean isLessonDownloaded(Lesson lesson) {
        if (lesson == null) {
            return false;
        }

        // 先用key查询，再用课件名+key查询
        if (!TextUtils.isEmpty(lesson.getUrl_download())) {
            // Tries four record keys in order: url_download, lesson name + url_download,
            // url_online, lesson name + url_online. It returns true at the first record whose file
            // is on disk, and an empty URL skips its pair.
            if (isFileExists(DownloadDbManager.getInstance().queryFile(lesson.getUrl_download(), UserSession.getUserName()))) {
                return true;
            }

            if (isFileExists(DownloadDbManager.getInstance().queryFile(lesson.getLesson_name() + lesson.getUrl_download(), UserSession.getUserName()))) {
                return true;
            }
        }

        if (!TextUtils.isEmpty(lesson.getUrl_online())) {
            if (isFileExists(DownloadDbManager.getInstance().queryFile(lesson.getUrl_online(), UserSession.getUserName()))) {
                return true;
            }
            if (isFileExists(DownloadDbManager.getInstance().queryFile(lesson.getLesson_name() + lesson.getUrl_online(), UserSession.getUserName()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sums file lengths recursively through subdirectories. A missing path, a plain file, or an
     * empty or unreadable directory yields 0, because listFiles returns null or an empty array.
     */
    public static long calculateFolderSize(String filePath) {
        long folderSize = 0;
        File file = new File(filePath);
        File[] fileList = file.listFiles();
        if (fileList == null || fileList.length == 0) {
            return folderSize;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                folderSize += calculateFolderSize(f.getPath());
            } else {
                folderSize += f.length();
                System.out.println(f + "的大小：" + f.length());
            }
        }
        return folderSize;
    }

    /**
     * pdf课件的key，转成pdf文件名，再加上用户存储路径，转成文件路径
     *
     * @param fileKey 课件key
     * @return 拼好的文件路径
     */
    public static String getPdfFilePath(String fileKey) {
        String pdfFileName = getPdfFileName(fileKey);
        // getUserDir already ends with a separator, so the result is that directory plus the
        // hashed name; an empty key gives just the directory path.
        return LessonFileUtils.getUserDir() + pdfFileName;
    }

    /**
     * pdf课件的key，转成pdf文件名
     *
     * @param fileKey 课件key
     * @return 文件名
     */
    public static String getPdfFileName(String fileKey) {
        if (!TextUtils.isEmpty(fileKey)) {
            // The name is AppUtil.md5 of the key plus ".pdf"; an empty or null key gives "".
            return AppUtil.md5(fileKey) + ".pdf";
        }
        return "";
    }

    /**
     * 按/分割路径，取第一段
     *
     * @param keyRelatePath key相对路径
     * @return 第一个路径段
     */
    public static String getFirstPathSegment(String keyRelatePath) {
        String result = keyRelatePath;
        if (!TextUtils.isEmpty(keyRelatePath)) {
            String[] split = keyRelatePath.split("/");
            // For example, "course/a/b.mp4" gives "course", and "/x" gives "" because the leading
            // slash makes an empty first element; null or empty input is returned as is.
            result = split[0];
        }
        return result;
    }

    /**
     * 传入文件的key，转成文件所在路径加文件名的第一个路径段
     *
     * @param fileKey 文件key
     * @return 文件路径
     */
    public static String getLocalFilePath(String fileKey) {
        String result = "";
        FileEntity file = DownloadDbManager.getInstance().queryFile(fileKey, UserSession.getUserName());
        if (file == null) {
            return result;
        }

        String absoluteFilePath = file.getFilePath();
        String firstPathSegment = getFirstPathSegment(file.getFileName());
        // Only the first segment of the stored file name is appended, so a name "pack/index.html"
        // yields the record path plus "pack", the top folder; no record gives "".
        result = absoluteFilePath + firstPathSegment;
        return result;
    }

    /**
     * 传入文件的key，转成完整路径
     *
     * @param keyRelatePath 文件key
     * @return 文件完整路径
     */
    public static String getFullFilePath(String keyRelatePath) {
        String result = "";
        FileEntity file = DownloadDbManager.getInstance().queryFile(keyRelatePath, UserSession.getUserName());
        if (file == null) {
            return result;
        }

        String absoluteFilePath = file.getFilePath();
        String fileName = file.getFileName();
        // Full local path of the record, or "" when this key and user have no record.
        result = absoluteFilePath + fileName;
        return result;
    }

    public static String getVideoKey(String keyRelatePath) {
        String result = "";
        FileEntity file = DownloadDbManager.getInstance().queryFile(keyRelatePath, UserSession.getUserName());
        if (file == null) {
            return result;
        }

        // Returns "" when there is no record or no order info can be built from it.
        LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(file);
        if (lessonOrderInfo == null) {
            return result;
        }

        return lessonOrderInfo.getVideoKey();
    }

    public static String getUserDir() {
        String cachePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = OnlineClassSDK.instance.getContext().getExternalFilesDir(OnlineClassSDK.instance.getOnlineClassParams().getDirectoryName());
            if (null != file) {
                cachePath = file.getPath();
            } else {
                cachePath = OnlineClassSDK.instance.getContext().getCacheDir().getPath();
            }
        } else {
            cachePath = OnlineClassSDK.instance.getContext().getCacheDir().getPath();
        }

        // Adds the user name as a subfolder with a trailing separator, so cachePath
        // "/data/files/dl" becomes "/data/files/dl/<user>/"; storage is chosen the same way as in
        // getDownloadDir.
        String dir = cachePath + File.separator + UserSession.getUserName() + File.separator;

        try {
            File dic = new File(dir);
            if (!dic.exists()) {
                dic.mkdirs();
            }
        } catch (Exception ignored) {
        }

        return dir;
    }

    public static boolean openDownloadedFile(String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            return false;
        }
        DownloadBean cacheInfoBean = StudyRecordManager2.getInstance().queryDownloadBean(downloadId);
        if (cacheInfoBean == null) {
            return false;
        }
        String lessonType = cacheInfoBean.getLessonType();
        switch (lessonType) {
            case "0":
                FileUtils.delete(LessonFileUtils.getFullFilePath(cacheInfoBean.getLessonId()));
                break;
            case "1":
            case "6":
                FileUtils.delete(LessonFileUtils.getPdfFilePath(cacheInfoBean.getLessonName()));
                break;
            case "9":
            case "20":
                LessonFileUtils.deleteUserFile(cacheInfoBean.getPassword());
                break;
        }
        return false;
    }

    /**
     * 是否存在类型为"6"的课件文件
     *
     * @return true：存在
     */
    public static boolean hasVideoFile() {
        // True as soon as any of the user's records has file type "6"; no records gives false.
        List<FileEntity> fileList = DownloadDbManager.getInstance().queryFilesByName(UserSession.getUserName());
        if (ListUtils4.isEmpty(fileList)) {
            return false;
        }
        boolean hasVideo = false;
        for (FileEntity item : fileList) {
            if (TextUtils.equals(item.getFileType(), "6")) {
                hasVideo = true;
                break;
            }
        }

        return hasVideo;
    }

    /**
     * 删除课件文件
     *
     * @param lesson 课件
     * @return true：文件存在并已删除
     */
    public static boolean deleteLessonFile(Lesson lesson) {
        if (lesson == null) {
            return false;
        }

        // Nothing is deleted unless a local file for the lesson is found first.
        if (!isLessonReady(lesson)) {
            return false;
        }
        // Chooses the path rule by lesson type: "0" removes the top folder from getLocalFilePath;
        // "6" and "4" remove the hashed PDF named from url_download; "9" and "20" remove the
        // user-directory file named by the record URL. Other types delete no file.
        switch (lesson.getLesson_type()) {
            case "0":
                FileUtils.delete(LessonFileUtils.getLocalFilePath(lesson.getLesson_id()));
                break;
            case "6":
            case "4":
                FileUtils.delete(LessonFileUtils.getPdfFilePath(lesson.getUrl_download()));
                break;
            case "9":
            case "20":
                FileEntity file = DownloadDbManager.getInstance().queryFile(lesson.getLesson_id(), UserSession.getUserName());
                if (file != null) {
                    LessonFileUtils.deleteUserFile(file.getUrl());
                }
                break;
        }
        // Once the lesson was found, the record keyed by lesson id is removed for every type, and
        // true is returned even if no file was deleted.
        DownloadDbManager.getInstance().deleteFile(lesson.getLesson_id(), UserSession.getUserName());
        return true;
    }

    /**
     * 判断课件文件是否存在
     *
     * @param lesson 课件bean
     * @return true：文件存在
     */
    public static boolean isLessonReady(Lesson lesson) {
        if (lesson == null) {
            return false;
        }

        // Both id and type are required. The record keyed by lesson id is checked first, then the
        // URL-keyed lookups of isLessonDownloaded.
        if (TextUtils.isEmpty(lesson.getLesson_id()) || TextUtils.isEmpty(lesson.getLesson_type())) {
            return false;
        }

        FileEntity lessonFile = DownloadDbManager.getInstance().queryFile(lesson.getLesson_id(), UserSession.getUserName());
        if (isFileExists(lessonFile)) {
            return true;
        }

        boolean downloaded = isLessonDownloaded(lesson);
        if (downloaded) {
            return true;
        }

        return false;
    }

    public static void deleteUserFile(String url_download) {
        if (TextUtils.isEmpty(url_download)) {
            return;
        }
        // getUserDir ends with a separator, so the name is appended directly; an empty name
        // returns early, so the user directory itself is never passed to delete.
        String fileName = LessonFileUtils.getUserDir() + url_download;
        FileUtils.delete(fileName);
    }

    public static boolean isFileExists(FileEntity fileEntity) {
        if (null != fileEntity) {
            // Directory and name are joined with no separator, as in "/dl/u/" + "a.pdf"; a null
            // record counts as missing.
            String fileName = fileEntity.getFilePath() + fileEntity.getFileName();
            boolean result = FileUtils.isFileExists(fileName);
            return result;
        } else {
            return false;
        }
    }


    public static void deleteLessonFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Builds the same user-directory path as getUserDir for the current storage state, then
        // appends the URL.
        String fileName = LessonFileUtils.getDownloadDir()
                + File.separator + UserSession.getUserName() + File.separator + url;

        FileUtils.delete(fileName);
    }

    /**
     * 获取已下载文件的大小
     *
     * @param fileName 文件名
     * @param subFile  文件所在目录
     * @return 文件大小
     */
    public static long getFileLength(String fileName, String subFile) {
        if (TextUtils.isEmpty(subFile)) {
            return 0;
        }

        if (TextUtils.isEmpty(fileName)) {
            return 0;
        }

        // Joined without a separator, so subFile must end with one; a directory or a missing path
        // returns 0.
        String filePath = subFile + fileName;

        File file = new File(filePath);
        if (file.isFile()) {
            return file.length();
        }

        return 0;
    }
}
