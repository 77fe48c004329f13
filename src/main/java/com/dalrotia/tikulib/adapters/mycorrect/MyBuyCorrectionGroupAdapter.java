/*
 * Pager adapter that builds one page for each entry in rightTypes and passes that entry's type
 * string to a new MyBuyCorrectionFragment. The list is kept by reference in a public field, so the
 * page count follows whatever the list holds at the time of each call.
 */
package com.dalrotia.tikulib.adapters.mycorrect;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.tikulib.beans.correction.MyBuyCorrectionRightType;
import com.dalrotia.tikulib.view.fragment.MyBuyCorrectionFragment;

import java.util.ArrayList;

public class MyBuyCorrectionGroupAdapter extends FragmentStatePagerAdapter {

    public ArrayList<MyBuyCorrectionRightType> rightTypes;

    public MyBuyCorrectionGroupAdapter(@NonNull FragmentManager fm, ArrayList<MyBuyCorrectionRightType> rightTypes) {
        super(fm);
        this.rightTypes = rightTypes;
    }

    @Override
    public int getCount() {
        return rightTypes.size();
    }


    @Override
    public Fragment getItem(int position) {
        MyBuyCorrectionRightType rightType = rightTypes.get(position);
        // A null entry or an empty type gives an empty page for this position.
        if (rightType == null || TextUtils.isEmpty(rightType.getType())) {
            return new Fragment();
        }
        return new MyBuyCorrectionFragment(rightType.getType());
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
     * so changes to rightTypes appear even when an entry has moved.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
