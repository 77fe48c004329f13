/*
 * View contract for the open lesson screen: loading dialog, error code, the full lesson list and
 * the result of opening a lesson.
 */
package com.dalrotia.tikulib.view.iview.youke;

import com.dalrotia.tikulib.beans.youke.OpenLessonBean;

import java.util.List;

public interface IOpenLesson {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showErrorView(int errorCode);

    void showAllLesson(List<OpenLessonBean> openLessonBeans);

    void openLessonResult(boolean result);
}
