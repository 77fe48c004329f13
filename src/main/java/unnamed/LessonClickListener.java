/*
 * Routes bottom-sheet clicks on a lesson to a ClassManagerFragment. The menu action opens that
 * fragment's download sheet, and the download action opens the lesson's PDF through
 * LearnPackageNavigator with the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.dalrotia.onlinesdk.dynamic.fragment.ClassManagerFragment;
import com.dalrotia.onlinesdk.old.bean.Lesson;

public class LessonClickListener implements BottomListSheet.Builder.ItemListener {
    public final ClassManagerFragment fragment;

    public LessonClickListener(ClassManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuClick(View v, int position, Lesson lesson) {
        fragment.showDownloadSheet(lesson);
    }

    @Override
    public void onDownloadClick(View v, int position, Lesson lesson) {
        LearnPackageNavigator.getInstance().openPdf(lesson, fragment.getActivity());
    }
}
