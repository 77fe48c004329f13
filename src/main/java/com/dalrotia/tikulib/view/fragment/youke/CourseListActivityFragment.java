/*
 * Course-list screen that can switch into an edit mode for bulk download, and opens video playback
 * when an item has a playable address. The download-all button and the close button flip the same
 * set of views in opposite directions, and both tell the adapter to rebind its rows.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.text.TextUtils;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ToastUtils;

public class CourseListActivityFragment extends BaseCourseListFragment {

  @Override
  public void initPageView() {

  }

  @Override
  public void initOtherListener() {
    // Entering edit mode shows the download tip, the select-all row and the close button, and
    // hides the download-all and back buttons. notifyDataSetChanged makes the adapter redraw each
    // row in its new state.
    downloadAll.setOnClickListener(v -> {
      courseListAdapter.setEditStatus(true);
      downloadTip.setVisibility(View.VISIBLE);
      rlSelectAll.setVisibility(View.VISIBLE);
      dialogClose.setVisibility(View.VISIBLE);
      downloadAll.setVisibility(View.GONE);
      imageBack.setVisibility(View.GONE);
      courseListAdapter.notifyDataSetChanged();
    });
    //编辑状态下-关闭
    dialogClose.setOnClickListener(v -> {
      courseListAdapter.setEditStatus(false);
      downloadTip.setVisibility(View.GONE);
      dialogClose.setVisibility(View.GONE);
      rlSelectAll.setVisibility(View.GONE);
      downloadAll.setVisibility(View.VISIBLE);
      imageBack.setVisibility(View.VISIBLE);
      courseListAdapter.notifyDataSetChanged();
    });
  }

  @Override
  public void initVideoSkip(CourseListBean curCourse) {
    // A null or empty video URL shows a toast instead of navigating to the player.
    if (!TextUtils.isEmpty(curCourse.getVideoUrl())) {
      ActionUtil.toYoukeVideoPlay(mContext);
    } else {
      ToastUtils.showToast(getString(R.string.play_url_is_empty));
    }
  }
}
