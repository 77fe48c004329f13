// Stand-in for BindingAdapter (io.ditclear.bindingadapter), not served by Maven Central: only the members this app calls.
package io.ditclear.bindingadapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder holding the data binding of its item view. */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
