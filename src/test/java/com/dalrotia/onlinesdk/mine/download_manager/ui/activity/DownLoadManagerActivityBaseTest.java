/*
 * Seeds the download database with lesson records, then checks what the download manager lists.
 * downloaded builds each record: every record gets the same file type and a path in the app's
 * files directory. The test saves two packaged lessons and one loose lesson for the signed-in
 * user, plus one lesson for another user. It then fakes the storage figures and opens 我的 → 下载管理.
 */
package com.dalrotia.onlinesdk.mine.download_manager.ui.activity;

import com.dalrotia.onlinesdk.StudyLogin;
import com.pelvavex.download.download.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import android.os.Environment;

import testing.AppTestRunner;
import testing.Screen;
import unnamed.DownloadDbManager;
import unnamed.UserSession;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DownLoadManagerActivityBaseTest {

    /**
     * The path is named after the lesson id: for example, L1 becomes <filesDir>/L1.mp4.
     */
    static FileEntity downloaded(String lessonId, String name, String packageId, String user) {
        FileEntity f = new FileEntity();
        f.setLessonId(lessonId);
        f.setLessonName(name);
        f.setFileType("3");
        f.setPackageId(packageId);
        // An empty packageId leaves packageName null, which makes the lesson a loose one. Every
        // other record shares the one package name.
        f.setPackageName(packageId.isEmpty() ? null : "2023省考笔试系统班");
        f.setUserId(user);
        f.setFilePath(RuntimeEnvironment.getApplication().getFilesDir() + "/" + lessonId + ".mp4");
        return f;
    }

    /** 我的 → 下载管理: the lessons this user downloaded and the free space, a package's under it with their count (tapped: its lessons); another user's aren't listed. */
    @Test
    public void listsMyDownloadedLessons() throws Exception {
        StudyLogin.studyTab();
        // The name is read after studyTab, so the records belong to the signed-in user.
        String me = UserSession.getUserName();
        DownloadDbManager.getInstance().saveFile(downloaded("L1", "言语理解：片段阅读", "P1", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L2", "数量关系：工程问题", "P1", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L21", "公基：法律常识", "", me));
        DownloadDbManager.getInstance().saveFile(downloaded("L9", "别人的课", "", "13900000009"));

        // The arguments are 1,048,576 total blocks and 524,288 free and available blocks. With
        // ShadowStatFs's 4,096-byte blocks, that is 2^31 bytes available, which the screen shows
        // as 2.00G.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);   // the phone's storage: 2G free
        Screen.tap("我的");
        Screen.tap("下载管理");
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("公基：法律常识")));
        StudyLogin.png("downloads");
        // L1 and L2 share package P1, so its row counts 共2个文件.
        assertTrue(Screen.text(), Screen.shows("2023省考笔试系统班") && Screen.shows("共2个文件"));
        assertTrue(Screen.text(), Screen.shows("下载管理") && Screen.shows("剩余空间：2.00G"));
        Screen.tap("2023省考笔试系统班");                                   // the package's own lessons
        StudyLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("言语理解：片段阅读") && Screen.shows("数量关系：工程问题")));
        StudyLogin.png("download_package");
        // L9 was saved under another user's name, so it must not be listed anywhere.
        assertFalse(Screen.text(), Screen.shows("别人的课"));
    }
}
