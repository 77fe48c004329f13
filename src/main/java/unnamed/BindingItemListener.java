/*
 * Callback that reports an item event with a binding view holder, which may be null, and two
 * integer values.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.pelvavex.base.lib.adapter.BindingViewHolder;

import org.jetbrains.annotations.Nullable;

public interface BindingItemListener {
    void onItemEvent(@Nullable BindingViewHolder<? extends ViewDataBinding> holder, int parent, int type);
}
