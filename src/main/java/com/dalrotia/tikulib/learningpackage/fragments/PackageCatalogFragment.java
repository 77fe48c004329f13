/*
 * Catalog fragment built through getInstance, which packs its arguments into a Bundle. It hides
 * the catalog title row, opens the video screen from ActionUtil for any video item, and adds no
 * extra listeners.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.os.Bundle;
import android.view.View;

import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ActionUtil;

public class PackageCatalogFragment extends BaseCatalogFragment {

    /**
     * coursePackageType is stored under "skip_from_type" and studyplayerId under "courseId", so
     * code reading these arguments must use the key strings rather than the parameter names.
     */
    public static PackageCatalogFragment getInstance(int coursePackageType, String orderId, String studyplayerId, int packageId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putInt("skip_from_type", coursePackageType);
        bundle.putString("courseId", studyplayerId);
        bundle.putInt("package_id", packageId);
        PackageCatalogFragment fragment = new PackageCatalogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPageView() {
        rlCatalogTitle.setVisibility(View.GONE);
    }

    @Override
    public void initVideoSkip(ComponentModel componentModelListBean) {
        ActionUtil.toYoukeVideoPlay(mContext);
    }

    @Override
    public void initOtherListener() {

    }


}
