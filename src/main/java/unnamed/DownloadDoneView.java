/*
 * View side of DownloadDonePresenter: one call delivers the ungrouped downloaded lessons and the
 * packages that group the rest.
 */
package unnamed;

import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadPackage;

import java.util.ArrayList;

/**
 * 已下载列表：单个课件与按课程包归组的课件
 */
public interface DownloadDoneView {
    void onDownloadsLoaded(ArrayList<DownloadInfo> downloadInfos, ArrayList<DownloadPackage> downloadList);
}
