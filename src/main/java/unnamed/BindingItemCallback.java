/*
 * Callback for binding one list item's view holder; i and j are passed through as given.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import io.ditclear.bindingadapter.BindingViewHolder;

import org.jetbrains.annotations.NotNull;

public interface BindingItemCallback {

    void onBindItem(@NotNull BindingViewHolder<? extends ViewDataBinding> holder, int i, int j);
}
