/*
 * Binds a header layout to a column view model and a click handler. Observable fields of the view
 * model drive several views: the follow button's text, background and text color, the avatar,
 * title and description, three count texts, and whether an icon or a progress bar shows. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and refreshes only the views whose mask overlaps
 * the snapshot. The three click listeners are created once, and each forwards to whatever click
 * handler is set when the click happens.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvavex.mini.R;

/**
 * The three listeners made in the constructor call back into _internalCallbackOnClick with source
 * ids 1, 2 and 3.
 */
public class ViewHeaderBindingImpl extends ViewHeaderBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression go to slots 11 to 18 of the bindings array. mapBindings
        // fills slots 0 to 10 from the layout's binding tags, for 19 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoRL, 11);
        sViewsWithIds.put(R.id.avatarRL, 12);
        sViewsWithIds.put(R.id.countLL, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.interestedRL, 15);
        sViewsWithIds.put(R.id.interestedTv, 16);
        sViewsWithIds.put(R.id.interestRV, 17);
        sViewsWithIds.put(R.id.divider2, 18);
    }
    /**
     * Bits 0x1 to 0x20 are the six observed fields in registration order, 0x40 is the view model,
     * 0x80 is the click handler and 0x100 is a full rebind. The value starts at -1 (all bits set)
     * until the constructor's invalidateAll narrows it to 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView countTextView;
    @NonNull
    public final android.widget.TextView interestedTextView;
    /**
     * Listener ids are 1 for the action button, 2 for the icon and 3 for the count text. They are
     * attached only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 19 view slots through sViewsWithIds and the layout tags, then passes
        // them to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can register, matching local field ids
        // 0 to 5 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.countTv.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.progressBar.setTag(null);
        this.avatarImage.setTag(null);
        // The root and the two count texts are held here rather than in the base class, taken from
        // slots 0, 2 and 3.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countTextView = (android.widget.TextView) bindings[2];
        this.countTextView.setTag(null);
        this.interestedTextView = (android.widget.TextView) bindings[3];
        this.interestedTextView.setTag(null);
        this.subtitleTv.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        // Tags the root with this binding so a later lookup on the same root view finds it.
        setRootTag(root);
        mCallback3 = new unnamed.BindingClickListener(this, 3);
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        mCallback2 = new unnamed.BindingClickListener(this, 2);
        // Schedules a first full bind; the view model and handler are still null at this point, so
        // views get default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x100,
                // so this bit alone refreshes every view.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the viewModel variable and id 2 is clickHandler. Any other id returns false to
        // tell the caller it was not set here.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.column.viewmodel.ColumnViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.column.viewmodel.ColumnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 makes every field block in executeBindings read its observable again from the
            // new view model and register it again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        // No view reads the handler at bind time, and 0x80 is outside every mask in
        // executeBindings, so this rebind writes no view. Clicks pick up the new handler when they
        // happen.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isAttended, 1 project, 2 likes
        // count, 3 follow count, 4 share count, 5 loading flag. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onFollowStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onProjectChanged((androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project>) object, fieldId);
            case 2 :
                return onInterestedCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onFollowCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onStatCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers sets one bit, from 0x1 here up to 0x20, only when fieldId is 0, the
     * id a whole-value change carries. For any other id it returns false, so no rebind happens.
     */
    private boolean onFollowStateChanged(androidx.databinding.ObservableBoolean ViewModelIsAttended, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProjectChanged(androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> ViewModelMProject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInterestedCountChanged(androidx.databinding.ObservableInt ViewModelLikesNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowCountChanged(androidx.databinding.ObservableInt ViewModelFollowNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatCountChanged(androidx.databinding.ObservableInt ViewModelShareNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean ViewModelLoadIntereset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProjectDescription = null;
        int viewModelLikesNum = 0;
        android.graphics.drawable.Drawable androidGetDrawableActionButtonAndroidIsAttendedDrawableBtnShapeCornerActionButtonAndroidIsAttendedDrawableBtnShapeCornerDisable = null;
        int viewModelLoadInteresetViewGONEViewVISIBLE = 0;
        // The view model is read once, so every block in this pass sees the same instance.
        com.pelvavex.mini.view.column.viewmodel.ColumnViewModel viewModel = mViewModel;
        boolean viewModelIsAttended = false;
        int androidGetColorActionButtonAndroidIsAttendedColorThemeActionButtonAndroidIsAttendedColorColorWhite = 0;
        int viewModelFollowNum = 0;
        int viewModelShareNum = 0;
        java.lang.String viewModelIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowTextAndroidIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowText = null;
        int viewModelLoadInteresetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.pelvavex.mini.model.data.Project> viewModelProject = null;
        com.pelvavex.mini.model.data.Project viewModelProject1 = null;
        boolean viewModelLoadIntereset = false;
        androidx.databinding.ObservableBoolean viewModelLoadIntereset1 = null;
        androidx.databinding.ObservableInt viewModelShareNum1 = null;
        androidx.databinding.ObservableInt viewModelFollowNum1 = null;
        java.lang.String viewModelProjectImg = null;
        androidx.databinding.ObservableBoolean viewModelIsAttended1 = null;
        androidx.databinding.ObservableInt viewModelLikesNum1 = null;
        java.lang.String viewModelProjectName = null;

        // 0x17f covers the six observables, the view model and a full rebind. A click handler
        // change alone (0x80) skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {


                // 0x141 is the follow state, the view model or a full rebind. For example,
                // toggling only isAttended sets 0x1, which passes this test but fails 0x142, so
                // the project fields are not read again.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAttended
                            viewModelIsAttended1 = viewModel.isAttended();
                        }
                        // Moves the slot 0 listener to the current observable so its later changes
                        // reach onFieldChange. With no view model, null is registered.
                        updateRegistration(0, viewModelIsAttended1);


                        // With no view model or observable, isAttended stays false, and the button
                        // gets the not-followed text, background and color.
                        if (viewModelIsAttended1 != null) {
                            // read viewModel.isAttended.get()
                            viewModelIsAttended = viewModelIsAttended1.get();
                        }
                    // The branch below adds bits only to the local copy; mDirtyFlags is not
                    // touched.
                    if((dirtyFlags & 0x141L) != 0) {
                        if(viewModelIsAttended) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.isAttended ? followed text : follow text
                        viewModelIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowTextAndroidIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowText = ((viewModelIsAttended) ? ("\u5df2\u5173\u6ce8") : ("\u5173\u6ce8"));
                        // read viewModel.isAttended ? @drawable/btn_shape_corner_disable : @drawable/btn_shape_corner
                        androidGetDrawableActionButtonAndroidIsAttendedDrawableBtnShapeCornerActionButtonAndroidIsAttendedDrawableBtnShapeCornerDisable = ((viewModelIsAttended) ? (getDrawableFromResource(actionButton, R.drawable.btn_shape_corner_disable)) : (getDrawableFromResource(actionButton, R.drawable.btn_shape_corner)));
                        // read viewModel.isAttended ? @color/color_theme : @color/colorWhite
                        androidGetColorActionButtonAndroidIsAttendedColorThemeActionButtonAndroidIsAttendedColorColorWhite = ((viewModelIsAttended) ? (getColorFromResource(actionButton, R.color.color_theme)) : (getColorFromResource(actionButton, R.color.colorWhite)));
                }


                // 0x142 is a project change, a new view model or a full rebind. A null project
                // leaves name, description and image null, and the setters below apply those
                // nulls.
                if ((dirtyFlags & 0x142L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mProject
                            viewModelProject = viewModel.getMProject();
                        }
                        // Slot 1 watches the project holder, so replacing the whole project sets
                        // 0x2.
                        updateRegistration(1, viewModelProject);


                        if (viewModelProject != null) {
                            // read viewModel.mProject.get()
                            viewModelProject1 = viewModelProject.get();
                        }


                        if (viewModelProject1 != null) {
                            // read viewModel.mProject.get().description
                            viewModelProjectDescription = viewModelProject1.getDescription();
                            // read viewModel.mProject.get().name
                            viewModelProjectName = viewModelProject1.getName();
                            // read viewModel.mProject.get().headImg
                            viewModelProjectImg = viewModelProject1.getHeadImg();
                        }
                }


                // The three count blocks share this shape, with masks 0x144, 0x148 and 0x150. A
                // missing view model or observable leaves the count at 0.
                if ((dirtyFlags & 0x144L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.likesNum
                            viewModelLikesNum1 = viewModel.getLikesNum();
                        }
                        updateRegistration(2, viewModelLikesNum1);


                        if (viewModelLikesNum1 != null) {
                            // read viewModel.likesNum.get()
                            viewModelLikesNum = viewModelLikesNum1.get();
                        }
                }


                if ((dirtyFlags & 0x148L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.followNum
                            viewModelFollowNum1 = viewModel.getFollowNum();
                        }
                        updateRegistration(3, viewModelFollowNum1);


                        if (viewModelFollowNum1 != null) {
                            // read viewModel.followNum.get()
                            viewModelFollowNum = viewModelFollowNum1.get();
                        }
                }


                if ((dirtyFlags & 0x150L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareNum
                            viewModelShareNum1 = viewModel.getShareNum();
                        }
                        updateRegistration(4, viewModelShareNum1);


                        if (viewModelShareNum1 != null) {
                            // read viewModel.shareNum.get()
                            viewModelShareNum = viewModelShareNum1.get();
                        }
                }


                // 0x160 is the loading flag. When it is true, the progress bar shows and the icon
                // is GONE. When it is false or absent, the icon shows and the progress bar is
                // GONE.
                if ((dirtyFlags & 0x160L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadIntereset
                            viewModelLoadIntereset1 = viewModel.getLoadIntereset();
                        }
                        updateRegistration(5, viewModelLoadIntereset1);


                        if (viewModelLoadIntereset1 != null) {
                            // read viewModel.loadIntereset.get()
                            viewModelLoadIntereset = viewModelLoadIntereset1.get();
                        }
                    if((dirtyFlags & 0x160L) != 0) {
                        if (viewModelLoadIntereset) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.loadIntereset ? View.VISIBLE : View.GONE
                        viewModelLoadInteresetViewVISIBLEViewGONE = ((viewModelLoadIntereset) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.loadIntereset ? View.GONE : View.VISIBLE
                        viewModelLoadInteresetViewGONEViewVISIBLE = ((viewModelLoadIntereset) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // All view writes come after all reads, and each write is guarded by the same mask that
        // computed its values. A view is therefore written only when its inputs were recomputed in
        // this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, androidGetDrawableActionButtonAndroidIsAttendedDrawableBtnShapeCornerActionButtonAndroidIsAttendedDrawableBtnShapeCornerDisable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowTextAndroidIsAttendedAndroidStringFollowedTextActionButtonAndroidStringFollowText);
            this.actionButton.setTextColor(androidGetColorActionButtonAndroidIsAttendedColorThemeActionButtonAndroidIsAttendedColorColorWhite);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.iconImage.setVisibility(viewModelLoadInteresetViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadInteresetViewVISIBLEViewGONE);
        }
        // The listeners depend on no variable, so they are set only on a full rebind, normally
        // once after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
            this.iconImage.setOnClickListener(mCallback2);
            this.countTv.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // A null image URL is passed through as null, and the same default portrait drawable
            // fills both drawable arguments.
            unnamed.BindingAdapters.loadImage(this.avatarImage, viewModelProjectImg, getDrawableFromResource(this.avatarImage, R.drawable.ic_portrait_default), getDrawableFromResource(this.avatarImage, R.drawable.ic_portrait_default), null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, viewModelProjectDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelProjectName);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The follow count goes to countTextView, the likes count to interestedTextView and
            // the share count to subtitleTv.
            unnamed.BindingAdaptersKt.setNum(this.countTextView, viewModelFollowNum);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            unnamed.BindingAdaptersKt.setNum(this.interestedTextView, viewModelLikesNum);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            unnamed.BindingAdaptersKt.setNum(this.subtitleTv, viewModelShareNum);
        }
    }

    // Forwards clicks from the three bound views to the click handler
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time, so a handler set after binding still gets clicks. All
        // three source ids pass the clicked view to the same onClick, and the click is dropped
        // while no handler is set.
        unnamed.ClickHandler2 clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        switch (sourceId) {
            case 1:
            case 2:
            case 3:
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
        }
    }
}
