/*
 * Pager adapter that picks a page fragment for each paper question from the question's form and
 * material fields. Forms 1, 2, 3, 5, 7 and 8 choose between a plain exercise page and a page with
 * material. Form 4 chooses one of three analysis pages by material type, and any other form falls
 * back to the plain exercise page. Each fragment receives the item and its position.
 */
package com.dalrotia.tikulib.adapters.mypaperlist;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.view.fragment.analysis.TMultiMaterialAnalysisFragment;
import com.dalrotia.tikulib.view.fragment.analysis.TSingleMaterialAnalysisFragment;
import com.dalrotia.tikulib.view.fragment.analysis.TSubjectiveAnalysisFragment;
import com.dalrotia.tikulib.view.fragment.mypaper.MyPaperDetailMaterialsFragment;
import com.dalrotia.tikulib.view.fragment.mypaper.MyPaperExerciseFragment;

import java.util.List;

public class MyPaperDoExerciseAdapter extends FragmentStatePagerAdapter {
    public List<MyPaperNoLevelListDataDetail> listDataDetials;

    public MyPaperDoExerciseAdapter(FragmentManager fm, List<MyPaperNoLevelListDataDetail> data) {
        super(fm);
        this.listDataDetials = data;
    }

    @Override
    public int getCount() {
        return listDataDetials.size();
    }

    @Override
    public Fragment getItem(int position) {
        MyPaperNoLevelListDataDetail item = listDataDetials.get(position);
        int form = item.getForm();
        String materialContent = item.getMaterial_content();
        int materialType = item.getMaterial_num_type();
        switch (form) {
            case 2:
            case 3:
            case 8:
            case 5:
            case 1:
            case 7:
                // Null or empty material content sends these forms to the plain exercise page, and
                // any text at all sends them to the materials page.
                if (TextUtils.isEmpty(materialContent)) {
                    return MyPaperExerciseFragment.newInstance(item, position);
                } else {
                    return MyPaperDetailMaterialsFragment.newInstance(item, position);
                }
            // Material type 0, 1 or 2 selects the subjective, single-material or multi-material
            // analysis page. Any other value breaks out of the switch and ends at the plain
            // exercise page below.
            case 4:
                if (materialType == 0) {
                    return TSubjectiveAnalysisFragment.newInstance(item, position);
                } else if (1 == materialType) {
                    return TSingleMaterialAnalysisFragment.newInstance(item, position);
                } else if (2 == materialType) {
                    return TMultiMaterialAnalysisFragment.newInstance(item, position);
                } else {
                    break;
                }
        }
        return MyPaperExerciseFragment.newInstance(item, position);
    }

    /**
     * POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged, so changes in
     * listDataDetials are reflected in the pager.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
