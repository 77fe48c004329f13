/*
 * Maps file formats and lesson types to icon resources and display text, and unpacks or deletes
 * cached course files. The lesson helpers read a lesson type string as an int (1 video, 2 live, 3,
 * 7, 8, 9) and choose the text shown for it; getLessonInfo formats live start times through
 * DateUtils2. RAR extraction checks each entry's resolved path through isWithinDirectory, and ZIP
 * extraction first picks a file-name charset with detectEncoding, which relies on hasBrokenChars.
 */
package com.pelvavex.cache.file;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.cache.R;
import com.pelvavex.course_details.bean.CourseMuluLessonsBean;

import de.innosystec.unrar.exception.RarException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import de.innosystec.unrar.Archive;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class ResourceUtils {
    /**
     * Matching is exact and case-sensitive, so "PDF" or "jpeg" fall through to the unknown icon,
     * as do null and empty input.
     */
    public static int getFileIconRes(String format) {
        if (TextUtils.isEmpty(format)) return R.drawable.module_cache_icon_file_unknow;
        if (format.equals("html")) {
            return R.drawable.module_cache_icon_file_html;
        } else if (format.equals("jpg")) {
            return R.drawable.module_cache_icon_file_jpg;
        } else if (format.equals("log")) {
            return R.drawable.module_cache_icon_file_log;
        } else if (format.equals("pdf")) {
            return R.drawable.module_cache_icon_file_pdf;
        } else if (format.equals("ppt")) {
            return R.drawable.module_cache_icon_file_ppt;
        } else if (format.equals("txt")) {
            return R.drawable.module_cache_icon_file_txt;
        } else if (format.equals("doc") || format.equals("docx")) {
            return R.drawable.module_cache_icon_file_word;
        } else if (format.equals("rar") || format.equals("zip")) {
            return R.drawable.module_cache_icon_file_rar;
        } else {
            return R.drawable.module_cache_icon_file_unknow;
        }
    }

    public static String getLessonInfo(CourseMuluLessonsBean lessonBean) {
        // A non-numeric type still throws NumberFormatException from parseInt.
        if (TextUtils.isEmpty(lessonBean.getLesson_type())) return "";
        switch (Integer.parseInt(lessonBean.getLesson_type())) {//课时类型：1视频，2直播，3试卷，7文章，8组卷，9资料
            case 1:
                return TextUtils.isEmpty(lessonBean.getVideo_length()) ? "" : lessonBean.getVideo_length();
            case 2:
                // The start time is read as seconds and multiplied by 1000 for a yyyy-MM-dd HH:mm
                // string; an empty or non-digit value shows the fixed fallback label instead.
                return !TextUtils.isEmpty(lessonBean.getLive_start_time()) && TextUtils.isDigitsOnly(lessonBean.getLive_start_time()) ? DateUtils2.formatIsoDateTime(Long.parseLong(lessonBean.getLive_start_time()) * 1000) : "19课堂";
            case 3:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                // Size is in bytes; 3500000 gives 3500000/1024=3417, /1024=3, so "3M", while
                // 500000 gives "488K"; exactly 1048576 is not greater, so it shows "1024K".
                // Integer division truncates, and a non-numeric size throws.
                return (Integer.parseInt(lessonBean.getMaterial_size()) > (1024 * 1024)) ? (Integer.parseInt(lessonBean.getMaterial_size()) / 1024) / 1024 + "M" :
                        (Integer.parseInt(lessonBean.getMaterial_size()) / 1024) + "K";
            default:
                return "";
        }
    }

    /**
     * Unlike getLessonInfo, the type comes in separately and nothing is checked first, so an empty
     * or non-numeric type or live start time throws.
     */
    public static String getLessonInfoByType(CourseMuluLessonsBean lessonBean, String type) {
        switch (Integer.parseInt(type)) {//课时类型：1视频，2直播，3试卷，7文章，8组卷，9资料
            case 1:
                return lessonBean.getVideo_length();
            case 2:
                // Gives a date only (yyyy-MM-dd), from a start time in seconds.
                return DateUtils2.formatIsoDateFromSeconds(lessonBean.getLive_start_time());
            case 3:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return (Integer.parseInt(lessonBean.getMaterial_size()) > (1024 * 1024)) ? (Integer.parseInt(lessonBean.getMaterial_size()) / 1024) / 1024 + "M" :
                        (Integer.parseInt(lessonBean.getMaterial_size()) / 1024) + "K";
            default:
                return "";
        }
    }

    /**
     * For type 2, only a live_flag of exactly "0" reads as live; any other value, null included,
     * reads as replay.
     */
    public static String getLessonTypeName(String lesson_type, String live_flag) {
        switch (Integer.parseInt(lesson_type)) {//课时类型：1视频，2直播，3试卷，7文章，8组卷，9资料
            case 1:
                return "视频";
            case 2:
                return TextUtils.equals("0", live_flag) ? "直播" : "回放";
            case 3:
                return "试卷";
            case 7:
                return "文章";
            case 8:
                return "组卷";
            case 9:
                return "资料";
            default:
                return "";
        }
    }

    /**
     * Returns 0, not a drawable, for an empty or unknown type, so callers must treat 0 as no icon;
     * types 3 and 8 share one icon.
     */
    public static int getLessonTypeIcon(String lesson_type) {
        if (!TextUtils.isEmpty(lesson_type)) {
            switch (Integer.parseInt(lesson_type)) {//课时类型：1视频，2直播，3试卷，7文章，8组卷，9资料
                case 1:
                    return R.drawable.module_cache_icon_lesson_video;
                case 2:
                    return R.drawable.module_cache_icon_lesson_live;
                case 3:
                    return R.drawable.module_cache_icon_lesson_exercises;
                case 7:
                    return R.drawable.module_cache_icon_lesson_article;
                case 8:
                    return R.drawable.module_cache_icon_lesson_exercises;
                case 9:
                    return R.drawable.module_cache_icon_lesson_file;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Same mapping as getFileIconRes with the small icon set, but without the empty check, so a
     * null format throws.
     */
    public static int getSmallFileIconRes(String format) {
        if (format.equals("html")) {
            return R.drawable.module_cache_ziliao_small_html;
        } else if (format.equals("jpg")) {
            return R.drawable.module_cache_ziliao_small_jpg;
        } else if (format.equals("log")) {
            return R.drawable.module_cache_ziliao_small_log;
        } else if (format.equals("pdf")) {
            return R.drawable.module_cache_ziliao_small_pdf;
        } else if (format.equals("ppt")) {
            return R.drawable.module_cache_ziliao_small_ppt;
        } else if (format.equals("txt")) {
            return R.drawable.module_cache_ziliao_small_txt;
        } else if (format.equals("doc") || format.equals("docx")) {
            return R.drawable.module_cache_ziliao_small_word;
        } else if (format.equals("rar") || format.equals("zip")) {
            return R.drawable.module_cache_ziliao_small_yasuobao;
        } else {
            return R.drawable.module_cache_ziliao_small_moren;
        }
    }

    /**
     * 解压rar 文件
     */
    public static boolean extractRar(File file, String PATH) {
        // Returns true once every entry has been written or skipped, and false on any RAR or I/O
        // error, which stops the remaining entries; the archive is closed in finally either way.
        Archive rar = null;
        try {
            rar = new Archive(file);
            File baseDir = new File(PATH + "/");
            int N = rar.getFileHeaders().size();
            for (int i = 0; i < rar.getFileHeaders().size(); i++) {
                de.innosystec.unrar.rarfile.FileHeader zipFile = rar.getFileHeaders().get(i);
                // Unicode names are taken from the wide-name field; backslash separators become
                // "/" so entries nest as folders.
                String filePath = zipFile.isUnicode() ? zipFile.getFileNameW() : zipFile.getFileNameString();
                filePath = filePath.trim().replaceAll("\\\\", "/");

                File f = new File(PATH + "/" + filePath);
                // Entries whose resolved path leaves the target folder, such as "../a.txt", are
                // logged and skipped rather than written.
                if (!isWithinDirectory(baseDir, f)) {
                    LogUtils.e("skip rar entry outside target dir:" + filePath);
                    continue;
                }
                if (zipFile.isDirectory()) {
                    //文件夹
                    f.mkdirs();
                } else {
                    // A file that already exists is kept, not overwritten, so running this again
                    // over a partly extracted folder only fills in missing files.
                    if (!f.exists()) {
                        File parent = f.getParentFile();
                        if (null != parent && !parent.exists()) {
                            parent.mkdirs();
                        }
                        // The stream is closed in finally even when extractFile throws, and the
                        // exception then ends the whole extraction with false.
                        FileOutputStream out = new FileOutputStream(f);
                        try {
                            rar.extractFile(zipFile, out);
                        } finally {
                            out.close();
                        }

                    }

                }
            }
            return true;
        } catch (RarException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (rar != null) {
                try {
                    rar.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check. The
     * trailing separator keeps a sibling such as /sd/x2 from passing as inside /sd/x; the base
     * folder itself counts as inside.
     */
    private static boolean isWithinDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) return true;
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Any exception, including an unreadable archive or a failed charset lookup, is printed and
     * turned into false.
     */
    public static boolean unzipFile(File sssFile, String zipstr) {
        try {
            ZipFile zipFile = new ZipFile(sssFile.getAbsolutePath());
            // The charset must be set before extraction so entry names are decoded with it;
            // detectEncoding opens the archive again for each of these two calls.
            zipFile.setCharset(Charset.forName(detectEncoding(sssFile.getAbsolutePath())));
            LogUtils.e("zipfilenow:"+sssFile.getAbsolutePath());
            LogUtils.e("getEncoding:"+detectEncoding(sssFile.getAbsolutePath()));
            // Extracts into the folder the caller names (the archive's path without its extension, e.g.
            // /sdcard/x/notes.zip goes to /sdcard/x/notes), the folder the caller then opens.
            zipFile.extractAll(zipstr);
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 递归删除指定文件
     */
    public static void deleteRecursively(String filePath) {
        // Does nothing for an empty path or one that does not exist; delete results are ignored,
        // so a failure leaves that entry in place silently.
        File file = new File(filePath);
        if (TextUtils.isEmpty(filePath) || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            // A null listing, as for an unreadable folder, is treated like an empty one: only the
            // folder itself is deleted.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            // Children go first because a folder can only be deleted once it is empty.
            for (File f : files) {
                deleteRecursively(f.getAbsolutePath());
            }
            file.delete();
        }
    }
  /**
   * 返回文件编码
   */
  public static String detectEncoding(String path) throws Exception {
    //先按 GBK 读取文件名，出现乱码则改用 utf-8
    ZipFile zipfile = new ZipFile(path);
    // Names are first decoded as GBK; if any name comes out with a replacement character, the
    // archive is taken to be UTF-8 instead.
    zipfile.setCharset(Charset.forName("GBK"));
    List<FileHeader> list = zipfile.getFileHeaders();
    String encode = "GBK";
	for (int i = 0; i < list.size(); i++) {
		String fileNameInZip = list.get(i).getFileName();
		if (hasBrokenChars(fileNameInZip)) {
			encode = "utf-8";
			break;
		}
	}
    return encode;
  }

  /**
   * True when the string holds U+FFFD, the character a decoder puts in place of bytes it cannot
   * map; a null string throws.
   */
  public static boolean hasBrokenChars(String str) {
	for (int i = 0; i < str.length(); i++) {
		if (str.charAt(i) == '\uFFFD') {
			return true;
		}
	}
	return false;
  }
}
