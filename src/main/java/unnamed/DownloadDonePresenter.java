/*
 * Builds one user's finished-downloads lists from the download database's file rows. Each row
 * becomes a DownloadInfo that wraps a Lesson made from the same row. Rows without a package id go
 * to a flat list; the rest are grouped into one DownloadPackage per package id. Both lists go to
 * the view only while it is attached.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadPackage;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.pelvavex.download.download.FileEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读出一个用户已下载完成的课件（下载库中的文件记录），属于课程包的按包归组
 */
public class DownloadDonePresenter extends BasePresenter4<DownloadDoneView> {

    public DownloadDonePresenter(DownloadDoneView view) {
        super(view);
    }

    public void loadDownloads(String userName) {
        ArrayList<DownloadInfo> singles = new ArrayList<>();
        // LinkedHashMap keeps packages in the order their first file appears. For example, files A
        // (package p1), B (none) and C (p1) give singles [B] and packages [p1: A, C].
        Map<String, DownloadPackage> packages = new LinkedHashMap<>();
        List<FileEntity> files = DownloadDbManager.getInstance().queryFilesByName(userName);
        // A null query result counts as no files, so an attached view still gets two empty lists.
        if (files != null) {
            for (FileEntity file : files) {
                Lesson lesson = new Lesson();
                lesson.setLesson_id(file.getLessonId());
                lesson.setLesson_name(file.getLessonName());
                lesson.setLesson_type(file.getFileType());
                DownloadInfo info = new DownloadInfo();
                info.setId(file.getLessonId());
                info.setCourseName(file.getLessonName());
                info.setFileEntity(file);
                info.setType(1);   // a file row (type 2 is a PDF package's group row)
                info.setLesson(lesson);
                // A null or an empty package id both count as a single, ungrouped file.
                if (TextUtils.isEmpty(file.getPackageId())) {
                    singles.add(info);
                    continue;
                }
                DownloadPackage pack = packages.get(file.getPackageId());
                if (pack == null) {
                    // The package name and url come from the first file seen with this id; later
                    // files with the same id do not change them.
                    pack = new DownloadPackage(file.getPackageName());
                    pack.setUrl(file.getPackageUrl());
                    packages.put(file.getPackageId(), pack);
                }
                pack.getDownloadInfos().add(info);
            }
        }
        if (isViewAttached()) {
            getView().onDownloadsLoaded(singles, new ArrayList<>(packages.values()));
        }
    }
}
