/*
 * Adds or replaces a fragment in a container view and commits the change in one call. Both public
 * methods build the transaction and pass it to one shared commit step. That step can record the
 * transaction on the back stack and chooses between a normal commit and one that tolerates lost
 * state.
 */
package com.dalrotia.tikulib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {

    /**
     * 向容器中添加 fragment
     */
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment,
                                   boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = manager.beginTransaction().add(containerId, fragment);
        commit(transaction, fragment, addToBackStack, allowStateLoss);
    }

    /**
     * 用 fragment 替换容器中的内容
     */
    public static void replaceFragment(FragmentManager manager, int containerId, Fragment fragment,
                                       boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment);
        commit(transaction, fragment, addToBackStack, allowStateLoss);
    }

    private static void commit(FragmentTransaction transaction, Fragment fragment,
                               boolean addToBackStack, boolean allowStateLoss) {
        if (addToBackStack) {
            // The fragment's class name names the back-stack entry, so two entries for the same
            // class share a name.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        if (allowStateLoss) {
            // Unlike commit(), this does not throw when the activity has already saved its state.
            // The change may then be lost when the state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
