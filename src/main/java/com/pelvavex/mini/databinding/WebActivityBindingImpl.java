/*
 * Concrete binding for the web screen layout. It finds four views by id into slots 1 to 4 of a
 * five-slot array, with slot 0 the root layout, and passes them to the abstract binding. The
 * layout binds no expressions, so no observable fields are registered, setViewModel only stores
 * the reference, and executeBindings only clears the bit that invalidateAll sets.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;

public class WebActivityBindingImpl extends WebActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices the constructor reads: 1 title bar, 2 web
        // view, 3 file reader, 4 progress view.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(com.umeng.R.id.webView, 2);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.fileView, 3);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.progressView, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public WebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; onFieldChange below returns false for any call.
        super(bindingComponent, root, 0
            , (com.ycbjie.webviewlib.FileReaderView) bindings[3]
            , (com.ycbjie.webviewlib.WebProgress) bindings[4]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[1]
            , (com.ycbjie.webviewlib.X5WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the viewModel variable; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.web.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.web.viewmodel.WebViewModel ViewModel) {
        // No dirty bit is set and no change is notified, because executeBindings writes no view
        // from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
