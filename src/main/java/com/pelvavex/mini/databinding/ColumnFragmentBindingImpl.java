/*
 * Keeps a column screen's views in step with a ColumnViewModel, a ClickHandler2 and a
 * LayoutStateModel. Setters and observable callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads only the
 * values whose bits are set, and writes only the views that depend on them. The two included
 * bindings, header and mboundView9, are invalidated, given the lifecycle owner and rebound
 * together with this one. Clicks on actionButton and secondImage come back through
 * _internalCallbackOnClick and are handed to the current click handler.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;

import unnamed.BindingClickListener;

public class ColumnFragmentBindingImpl extends ColumnFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout is split into 16 binding slots. Each include entry names a parent slot (1 or
        // 4), the slot the included binding fills (8 or 9) and the layout resource it inflates.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"view_header"},
            new int[] {8},
            new int[] {R.layout.view_header});
        sIncludes.setIncludes(4, 
            new String[] {"layout_state"},
            new int[] {9},
            new int[] {R.layout.layout_state});
        // Views found by id rather than by position land in slots 10 to 15, the same indexes the
        // constructor casts when it hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.radioGp, 12);
        sViewsWithIds.put(R.id.rb_course, 13);
        sViewsWithIds.put(R.id.rb_miniClass, 14);
        sViewsWithIds.put(R.id.topRL, 15);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * The included layout_state binding in slot 9. executeBindings gives it the view model, a
     * state colour, a visibility and a refresh handler.
     */
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateBinding mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ColumnFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-element array, which the second constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ColumnFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching the ids 0 to 4 that
        // onFieldChange handles.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (com.pelvavex.mini.databinding.ViewHeaderBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (com.pelvavex.mini.view.widget.ScaleScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.pelvavex.mini.view.widget.ViewPagerNoScroll) bindings[11]
            );
        this.actionButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.linearLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 1);
        // This replaces the all-ones starting value of mDirtyFlags with only bit 0x100. Every mask
        // tested in executeBindings includes 0x100, so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and both included bindings. Assigning exactly 0x100
     * instead of OR-ing it drops any finer bits, which the 0x100 pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has bits waiting, so a caller
     * waiting for settled views also waits on header and mboundView9.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by id: 8 is the view model, 2 the click handler and 14 the data handler.
     * Any other id is ignored and reported by returning false, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.column.viewmodel.ColumnViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setDataHandler((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, announces the same id
     * that setVariable uses, and schedules a rebind. For example, setting the view model marks
     * 0x20. The next executeBindings then rereads the attended state, the project, the
     * load-success flag and the page state, and pushes the model into header and mboundView9. The
     * 0x140 and 0x180 branches stay skipped.
     */
    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.ColumnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        // Bit 0x40 only reaches header, through mask 0x140.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested only in mask 0x180, so a new data handler changes nothing but
     * mboundView9's refresh handler.
     */
    @Override
    public void setDataHandler(@Nullable unnamed.LayoutStateModel DataHandler) {
        this.mDataHandler = DataHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passing the owner down lets both included bindings observe their LiveData against the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0 is
     * header, 1 the attended state, 2 the project, 3 the load-success flag and 4 the page state.
     * Each handler marks its bit only when fieldId is 0, which means the whole value changed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView8((com.pelvavex.mini.databinding.ViewHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVmState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelProject((androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project>) object, fieldId);
            case 3 :
                return onChangeViewModelFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView8(com.pelvavex.mini.databinding.ViewHeaderBinding MboundView8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.databinding.ObservableBoolean VmState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelProject(androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> ViewModelProject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableBoolean ViewModelFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside the lock. A change that arrives while views are
        // being written therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProjectGroundImg = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPage = null;
        java.lang.Integer viewModelPageValue = null;
        androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> viewModelProject = null;
        com.pelvavex.mini.model.data.Project viewModelProject1 = null;
        com.pelvavex.mini.view.column.viewmodel.ColumnViewModel viewModel = mViewModel;
        unnamed.ClickHandler2 clickHandler = mClickHandler;
        java.lang.String viewModelFollowTrueFollowFollow = null;
        androidx.databinding.ObservableBoolean vmState = null;
        boolean vmStateGet = false;
        java.lang.String viewModelProjectName = null;
        boolean viewModelFollow = false;
        androidx.databinding.ObservableBoolean viewModelFollow1 = null;
        int viewModelFollowTrueViewVISIBLEViewINVISIBLE = 0;
        unnamed.LayoutStateModel dataHandler = mDataHandler;
        boolean viewModelPageIsOne = false;
        int viewModelPageViewGONEViewVISIBLE = 0;

        // Each mask joins a value's own bit with the bits of whatever it is read through, plus
        // 0x100. For example, 0x122 is the attended state, the view model and a full rebind.
        if ((dirtyFlags & 0x13eL) != 0) {
            if ((dirtyFlags & 0x122L) != 0) {

                // With a null view model, vmState stays null and slot 1's registration is replaced
                // with null, so no earlier observable keeps notifying. vmStateGet then stays
                // false, which selects the second label.
                if (viewModel != null) {
                    // read viewModel.state
                    vmState = viewModel.isAttended();
                }
                updateRegistration(1, vmState);


                if (vmState != null) {
                    // read viewModel.state.get()
                    vmStateGet = vmState.get();
                }
                if((dirtyFlags & 0x122L) != 0) {
                    if(vmStateGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read vmState.get() ? "已关注" : "关注"
                viewModelFollowTrueFollowFollow = ((vmStateGet) ? ("已关注") : ("关注"));
            }
        }
        // The project is reached through two null checks. If the view model, its observable or the
        // project itself is null, the name and ground image stay null, so titleText is cleared and
        // loadImage gets a null image string.
        if ((dirtyFlags & 0x124L) != 0) {



                if (viewModel != null) {
                    // read viewModel.project
                    viewModelProject = viewModel.getMProject();
                }
                updateRegistration(2, viewModelProject);


                if (viewModelProject != null) {
                    // read viewModel.project.get()
                    viewModelProject1 = viewModelProject.get();
                }


                if (viewModelProject1 != null) {
                    // read viewModel.project.get().name
                    viewModelProjectName = viewModelProject1.getName();
                    // read viewModel.project.get().groundImg
                    viewModelProjectGroundImg = viewModelProject1.getGroundImg();
                }
        }
        if ((dirtyFlags & 0x128L) != 0) {



                // The flag read here is getLoadSuccess(). True shows linearLayout, while false
                // makes it INVISIBLE, which still keeps its space in the layout.
                if (viewModel != null) {
                    // read viewModel.follow
                    viewModelFollow1 = viewModel.getLoadSuccess();
                }
                updateRegistration(3, viewModelFollow1);


                if (viewModelFollow1 != null) {
                    // read viewModel.follow.get()
                    viewModelFollow = viewModelFollow1.get();
                }
            if((dirtyFlags & 0x128L) != 0) {
                if(viewModelFollow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.follow.get() ? View.VISIBLE : View.INVISIBLE
                viewModelFollowTrueViewVISIBLEViewINVISIBLE = ((viewModelFollow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x130L) != 0) {



                // Page state is LiveData, so it is registered with updateLiveDataRegistration and
                // follows the lifecycle owner. safeUnbox turns a null value into 0, so only a
                // value of exactly 1 hides the views with GONE. For example, page 1 gives GONE,
                // while 0, 2 or an unset value give VISIBLE.
                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPageState();
                }
                updateLiveDataRegistration(4, viewModelPage);


                if (viewModelPage != null) {
                    // read viewModel.page.getValue()
                    viewModelPageValue = viewModelPage.getValue();
                }


                // read safeUnbox(viewModel.page.getValue()) == 1
                viewModelPageIsOne = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageValue) == 1;
            if((dirtyFlags & 0x130L) != 0) {
                if(viewModelPageIsOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(viewModel.page.getValue()) == 1 ? View.GONE : View.VISIBLE
                viewModelPageViewGONEViewVISIBLE = ((viewModelPageIsOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
            // Work that does not depend on any variable happens only on a full rebind: both click
            // listeners are attached, and the state layout gets the white colour resource.
            if ((dirtyFlags & 0x100L) != 0) {
                this.actionButton.setOnClickListener(mCallback2);
                this.secondImage.setOnClickListener(mCallback3);
                this.mboundView9.setState(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorWhite));
            }
            // The button text follows the attended state: true gives the first label, and false or
            // a missing model gives the second.
            if ((dirtyFlags & 0x122L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelFollowTrueFollowFollow);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.header.setClickHandler(clickHandler);
            }
            if ((dirtyFlags & 0x120L) != 0) {
                this.header.setViewModel(viewModel);
                this.mboundView9.setViewModel(viewModel);
            }
            // The same ic_top_bg drawable is passed for both drawable arguments, and the image and
            // title are refreshed together from one read of the project.
            if ((dirtyFlags & 0x124L) != 0) {
                unnamed.BindingAdapters.loadImage(this.firstImage, viewModelProjectGroundImg, ViewDataBinding.getDrawableFromResource(firstImage, R.drawable.ic_top_bg), ViewDataBinding.getDrawableFromResource(firstImage, R.drawable.ic_top_bg), null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelProjectName);
            }
            // mboundView4 and the state layout's root share one computed visibility, so they
            // always hide and show together.
            if ((dirtyFlags & 0x130L) != 0) {
                this.mboundView4.setVisibility(viewModelPageViewGONEViewVISIBLE);
                this.mboundView9.getRoot().setVisibility(viewModelPageViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                this.mboundView9.setRefreshHandler(dataHandler);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                this.linearLayout.setVisibility(viewModelFollowTrueViewVISIBLEViewINVISIBLE);
            }
        // The included bindings run last, after this pass has pushed the view model, click
        // handler, colour and refresh handler into them, so they bind with current values.
        executeBindingsOn(header);
        executeBindingsOn(mboundView9);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward the clicked view to the same handler. mClickHandler is read once
        // into a local so the null test and the call see the same reference, and a click with no
        // handler set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                unnamed.ClickHandler2 clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                unnamed.ClickHandler2 clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): vmState
        flag 2 (0x4L): viewModelProject
        flag 3 (0x8L): viewModelFollow
        flag 4 (0x10L): viewModelPage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): dataHandler
        flag 8 (0x100L): all
    */
}
