package com.dalrotia.onlinesdk.mine.download_manager.ui.activity;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadPackage;
import com.dalrotia.onlinesdk.mine.download_manager.ui.fragment.DownloadDoneFragment;
import com.pelvavex.download.download.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testing.AppTestRunner;
import unnamed.DownloadDbManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

@RunWith(AppTestRunner.class)
public class DownLoadManagerActivityBaseTest {

    static FileEntity downloaded(String lessonId, String name, String packageId, String user) {
        FileEntity f = new FileEntity();
        f.setLessonId(lessonId);
        f.setLessonName(name);
        f.setFileType("3");
        f.setPackageId(packageId);
        f.setPackageName(packageId.isEmpty() ? null : "2023省考笔试系统班");
        f.setUserId(user);
        f.setFilePath(RuntimeEnvironment.getApplication().getFilesDir() + "/" + lessonId + ".mp4");
        return f;
    }

    @Test
    public void listsMyDownloadedLessons() throws Exception {
        StudyLogin.login();
        String me = UserSession.getUserName();
        DownloadDbManager.getInstance().saveFile(downloaded("L1", "言语理解：片段阅读", "P1", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L2", "数量关系：工程问题", "P1", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L21", "公基：法律常识", "", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L9", "别人的课", "", "13900000009"));

        DownLoadManagerActivityBase screen = Robolectric.buildActivity(DownLoadManagerActivityBase.class).setup().get();
        DownloadDoneFragment done = (DownloadDoneFragment) screen.fragments.get(0);
        waitFor(() -> done.adapter.getData().size() > 0);
        assertEquals(3, done.adapter.getData().size());   // the package, the "n downloaded" header, the single lesson
        DownloadPackage pack = (DownloadPackage) done.adapter.getData().get(0);
        assertEquals(2, pack.getDownloadInfos().size());
        assertEquals(1, done.downloadInfos.size());
        assertEquals("公基：法律常识", done.downloadInfos.get(0).getCourseName());
    }
}
