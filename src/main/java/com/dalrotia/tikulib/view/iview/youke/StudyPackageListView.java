/*
 * View contract for the study package list: a refreshed list, or an int error for a failed refresh
 * or for the error view.
 */
package com.dalrotia.tikulib.view.iview.youke;

import com.dalrotia.tikulib.beans.youke.PackageListModel;

import java.util.List;

public interface StudyPackageListView {

    void refreshSuccess(List<PackageListModel> list);

    void refreshFailed(int errorMsg);

    void showErrorView(int errorMsg);
}
