/*
 * View contract for a study package's catalog screen. Through it a presenter shows or hides a
 * loading dialog and hands over the package name, cover and component list. It also opens a
 * component's detail or video and reports load or refresh errors as int codes.
 */
package com.dalrotia.tikulib.view.iview.iip;

import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.pelvavex.live.bean.ZGLEnumVideoType;

import java.util.List;

public interface PackageCatalogView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void naviDetail(ComponentModel courseListBean, String packageName, String submitTime);

    void processXiaoYu(Xiaoyu xiaoyu, ZGLEnumVideoType zglEnumVideoType, ComponentModel courseListBean);

    void showPackageCatalogData(String packageName, String packageCover, List<ComponentModel> componentList);

    void showErrorView(int error);

    void refreshFailed(int error);
}
