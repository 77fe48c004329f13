/*
 * Describes one pager page by a title, a float value passed to PagerItem, a Fragment class name
 * and an arguments bundle. The of overloads default the float to 1.0f and the arguments to a new
 * empty Bundle. createFragment instantiates the named class with a copy of the arguments plus the
 * page position under POSITION_KEY. The created fragment can read that position back with
 * getPosition, or check for it with hasPosition.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentPagerItem extends PagerItem {
    public final Bundle arguments;
    public final String fragmentClassName;
    public static final String TAG = "FragmentPagerItem";
    /**
     * Resolves to "FragmentPagerItem:Position", so the key cannot collide with argument keys that
     * lack this prefix.
     */
    public static final String POSITION_KEY = TAG + ":Position";

    public FragmentPagerItem(CharSequence charSequence, float f, String className, Bundle bundle) {
        super(charSequence, f);
        this.fragmentClassName = className;
        this.arguments = bundle;
    }

    public static boolean hasPosition(Bundle bundle) {
        return bundle != null && bundle.containsKey(POSITION_KEY);
    }

    public static FragmentPagerItem of(CharSequence charSequence, Class<? extends Fragment> cls, Bundle bundle) {
        return of(charSequence, 1.0f, cls, bundle);
    }

    /**
     * Overwrites any position already stored in the bundle.
     */
    public static void putPosition(Bundle bundle, int position) {
        bundle.putInt(POSITION_KEY, position);
    }

    /**
     * Each call passes its own copy of the arguments bundle, holding the position of that call.
     */
    public Fragment createFragment(Context context, int position) {
        Bundle bundle = new Bundle(this.arguments);
        putPosition(bundle, position);
        // Fragment.instantiate loads the class by name, so the class needs a public no-argument
        // constructor.
        return Fragment.instantiate(context, this.fragmentClassName, bundle);
    }

    public static FragmentPagerItem of(CharSequence charSequence, Class<? extends Fragment> cls) {
        return of(charSequence, 1.0f, cls);
    }

    public static FragmentPagerItem of(CharSequence charSequence, float f, Class<? extends Fragment> cls, Bundle bundle) {
        return new FragmentPagerItem(charSequence, f, cls.getName(), bundle);
    }

    public static FragmentPagerItem of(CharSequence charSequence, float f, Class<? extends Fragment> cls) {
        return of(charSequence, f, cls, new Bundle());
    }

    /**
     * Returns 0 for a null bundle or a missing key, so position 0 and "no position" look the same
     * here; use hasPosition to tell them apart.
     */
    public static int getPosition(Bundle bundle) {
        if (hasPosition(bundle)) {
            return bundle.getInt(POSITION_KEY);
        }
        return 0;
    }
}
