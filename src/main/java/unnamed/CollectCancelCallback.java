/*
 * Handles the result of removing one favourite. On failure it only shows an error toast. On
 * success it shows a confirmation, removes the row at the position captured here from the
 * fragment's adapter and starts a refresh of its list.
 */
package unnamed;

import com.dalrotia.onlinesdk.studyrecord.ui.fragment.CollectJavaFragment;

public class CollectCancelCallback implements CollectCourseManager.DeleteCollectListener {


    public final CollectJavaFragment fragment;
    public final int position;

    public CollectCancelCallback(CollectJavaFragment fragment, int position) {

        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onFailure() {
        ToastUtils5.show("取消收藏错误");
    }

    @Override
    public void onSuccess(int iD) {
        ToastUtils5.show("取消收藏成功");

        fragment.collectAdapter.remove(position);
        fragment.collectAdapter.notifyItemChanged(position);
        fragment.refreshLayout.autoRefresh();
    }
}
