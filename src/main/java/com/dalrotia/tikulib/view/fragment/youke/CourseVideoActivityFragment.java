/*
 * Course list shown beside a video player. Item clicks go to a registered listener instead of
 * opening a new screen, and the host can set the adapter's play position by index. Edit mode
 * toggles the same views as the other list variant, and also shifts the title's left padding
 * because the back button stays hidden here.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.view.View;

import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.utils.UIUtils;

public class CourseVideoActivityFragment extends BaseCourseListFragment {
  @Override
  public void initPageView() {
    // The back button is hidden from the start, and closing edit mode never shows it again.
    imageBack.setVisibility(View.GONE);
  }

  @Override
  public void initOtherListener() {
    downloadAll.setOnClickListener(v -> {
      courseListAdapter.setEditStatus(true);
      downloadTip.setVisibility(View.VISIBLE);
      rlSelectAll.setVisibility(View.VISIBLE);
      dialogClose.setVisibility(View.VISIBLE);
      downloadAll.setVisibility(View.GONE);
      imageBack.setVisibility(View.GONE);
      // With no back button, the title loses its left inset while editing and gets 15 dp back when
      // editing closes.
      tvTitle.setPadding(0, 0, 0, 0);
      courseListAdapter.notifyDataSetChanged();
    });
    //编辑状态下-关闭
    dialogClose.setOnClickListener(v -> {
      courseListAdapter.setEditStatus(false);
      downloadTip.setVisibility(View.GONE);
      dialogClose.setVisibility(View.GONE);
      rlSelectAll.setVisibility(View.GONE);
      downloadAll.setVisibility(View.VISIBLE);
      tvTitle.setPadding(UIUtils.dip2px(15f), 0, 0, 0);
      courseListAdapter.notifyDataSetChanged();
    });
  }

  @Override
  public void initVideoSkip(CourseListBean curCourse) {
    // If no listener has been set, item clicks are ignored.
    if (null != onVideoItemClickListener) {
      onVideoItemClickListener.onVideoItemClick(curCourse);
    }
  }

  /**
   * Hands the index to the adapter as its play position.
   */
  public void update(int position) {
    courseListAdapter.setPlayPosition(position);
  }

  public OnVideoItemClickListener onVideoItemClickListener;

  public interface OnVideoItemClickListener {
    void onVideoItemClick(CourseListBean bean);
  }

  public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
    this.onVideoItemClickListener = onVideoItemClickListener;
  }
}
