/*
 * Declares the binding for the write-opinion screen. It holds the submit button, text input,
 * recycler view and count view, and keeps the bindable click handler and view model, leaving their
 * setters to a subclass. The static inflate and bind methods route to the library's
 * inflateInternal or bind with the write_opinion_activity layout, so the object returned is
 * whatever binding the library maps to that layout.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.feedback.model.WriteOpinionViewModel;

import unnamed.ClickHandler2;

public abstract class WriteOpinionActivityBinding extends ViewDataBinding {

    @Nullable
    public ClickHandler2 getClickHandler() {  return this.mClickHandler;}
    @Bindable
    public ClickHandler2 mClickHandler;

    @Nullable
    public WriteOpinionViewModel getViewModel() {  return this.mViewModel;}
    @Bindable
    public WriteOpinionViewModel mViewModel;

    // abstract setters for variables
    public abstract void setViewModel(@Nullable WriteOpinionViewModel viewModel);
    public abstract void setClickHandler(@Nullable ClickHandler2 clickHandler);
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView countView;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the views arrive
     * already found, which is why these fields can be final.
     */
    public WriteOpinionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
         , Button _old_SubmitButton
         , TextInputEditText _old_InputEditText
         , RecyclerView _old_RecyclerView
         , TextView _old_CountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = _old_SubmitButton;
        this.inputEditText = _old_InputEditText;
        this.recyclerView = _old_RecyclerView;
        this.countView = _old_CountView;
    }

    @NonNull
    public static WriteOpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component; root and
        // attachToRoot are passed through to the inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static WriteOpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WriteOpinionActivityBinding>inflateInternal(inflater, R.layout.write_opinion_activity, root, attachToRoot, component);
    }
    @NonNull
    public static WriteOpinionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static WriteOpinionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach set to false, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<WriteOpinionActivityBinding>inflateInternal(inflater, R.layout.write_opinion_activity, null, false, component);
    }
    public static WriteOpinionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WriteOpinionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast holds only if that view was inflated from
        // write_opinion_activity.
        return (WriteOpinionActivityBinding)ViewDataBinding.bind(component, view, R.layout.write_opinion_activity);
    }
}
