/*
 * Binds one list row for a live course. It keeps references to the row's views and records changed
 * inputs as bits in mDirtyFlags. executeBindings then copies the LiveCourseWrapper's values into
 * text, drawables and visibilities. setLiveCourse and setClickHandler store their value, set a bit
 * and request a rebind, while invalidateAll sets the initial-bind bit. The root layout and
 * titleText get click listeners with source ids 1 and 2, and _internalCallbackOnClick passes each
 * click to the current handler along with the current course.
 */
package com.dalrotia.cp_live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_live.R;
import com.dalrotia.cp_live.bean.LiveCourseWrapper;

import com.dalrotia.cp_live.generated.callback.OnClickListener;
import unnamed.DataBindingVariables;
import unnamed.ItemClickListener2;
import unnamed.LiveStatusBinder;

public class ItemTodayLiveSingleBindingImpl extends ItemTodayLiveSingleBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound values; mapBindings puts them at slots 13 and 14 so they
     * can be handed to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_group_label, 13);
        sViewsWithIds.put(R.id.line_label_contanter, 14);
    }
    /**
     * Listener with source id 1, attached to the root layout during the initial bind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Listener with source id 2, attached to titleText during the initial bind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ItemTodayLiveSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14 that the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemTodayLiveSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is the LabelLinearLayout and slot 13 the group label, both placed by
        // sViewsWithIds; the others are views with bound values.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.dalrotia.cp_live.view.LabelLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag on every view that later receives a value or listener, then setRootTag
        // marks the root with this binding.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.iconImage.setTag(null);
        this.examTypeText.setTag(null);
        this.provinceText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first bind; it must follow listener creation because the 0x4 pass attaches
        // mCallback5 and mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier setter bits; executeBindings still
                // redoes the course work because its mask 0x5 includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (DataBindingVariables.liveCourse == variableId) {
            setLiveCourse((LiveCourseWrapper) variable);
        }
        else if (DataBindingVariables.clickHandler == variableId) {
            setClickHandler((ItemClickListener2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveCourse(@Nullable LiveCourseWrapper liveCourse) {
        // The field is written before the bit is set, so a bind that sees 0x1 reads the new
        // course.
        this.mLiveCourse = liveCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.liveCourse);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ItemClickListener2 clickHandler) {
        // The handler is read only at click time, so bit 0x2 leads to no view updates in
        // executeBindings.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notices never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; setters running during this pass set fresh bits and
        // schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveCourseLiveStatusText = null;
        // Read once so a whole pass uses one course even if setLiveCourse runs meanwhile.
        com.dalrotia.cp_live.bean.LiveCourseWrapper liveCourse = mLiveCourse;
        boolean liveCourseIsFree = false;
        android.graphics.drawable.Drawable liveCourseGetLiveStatus1Icon512 = null;
        java.lang.String liveCourseLiveTime = null;
        int liveCourseGetTopped = 0;
        int liveCourseGetLiveStatusInt01 = 0;
        int liveCourseIsFree0 = 0;
        boolean liveCourseGetTopped1 = false;
        java.lang.String liveCourseCourseName = null;
        int liveCourseGetLiveStatus1 = 0;
        java.lang.String liveCourseDate = null;
        java.lang.String liveCoursePrice = null;
        int liveCourseDateEmpty256128 = 0;
        int liveCourseGetTopped110240 = 0;
        boolean liveCourseDateIsEmpty = false;
        boolean liveCourseGetLiveStatus3 = false;
        boolean liveCourseGetLiveStatus0Int0 = false;

        // 0x5 means a new course or the initial bind. With a null course the defaults hold: status
        // 0 shows coverImage and uses icon_time, topped 0 hides mboundView12, isFree false shows
        // statusText and a null date hides mboundView3.
        if ((dirtyFlags & 0x5L) != 0) {



                if (liveCourse != null) {
                    // read liveCourse.liveStatusText
                    liveCourseLiveStatusText = liveCourse.getLiveStatusText();
                    // read liveCourse.isFree
                    liveCourseIsFree = liveCourse.isFree();
                    // read liveCourse.liveTime
                    liveCourseLiveTime = liveCourse.getLiveTime();
                    // read liveCourse.courseName
                    liveCourseCourseName = liveCourse.getCourseName();
                    // read liveCourse.liveStatus
                    liveCourseGetLiveStatusInt01 = liveCourse.getLiveStatus();
                    // read liveCourse.topped
                    liveCourseGetTopped = liveCourse.getTopped();
                    // read liveCourse.date
                    liveCourseDate = liveCourse.getDate();
                    // read liveCourse.price
                    liveCoursePrice = liveCourse.getPrice();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(liveCourseIsFree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read liveCourse.free ? View.GONE : View.VISIBLE
                liveCourseIsFree0 = ((liveCourseIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read (liveCourse.liveStatus) == (3)
                liveCourseGetLiveStatus3 = (liveCourseGetLiveStatusInt01) == (3);
                // read (liveCourse.liveStatus) == (0)
                liveCourseGetLiveStatus0Int0 = (liveCourseGetLiveStatusInt01) == (0);
                // read (liveCourse.topped) == (1)
                liveCourseGetTopped1 = (liveCourseGetTopped) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(liveCourseGetLiveStatus3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (liveCourse.liveStatus) == (3) ? @drawable/icon_time_2 : @drawable/icon_time
                liveCourseGetLiveStatus1Icon512 = (liveCourseGetLiveStatus3) ? (getDrawableFromResource(this.iconImage, R.drawable.icon_time_2)) : (getDrawableFromResource(this.iconImage, R.drawable.icon_time));
            if((dirtyFlags & 0x5L) != 0) {
                if(liveCourseGetLiveStatus0Int0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (liveCourse.liveStatus) == (0) ? View.VISIBLE : View.GONE
                liveCourseGetLiveStatus1 = ((liveCourseGetLiveStatus0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(liveCourseGetTopped1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read (liveCourse.topped) == (1) ? View.VISIBLE : View.GONE
                liveCourseGetTopped110240 = ((liveCourseGetTopped1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read (liveCourse.date).isEmpty(), false when the date is null
                if (liveCourseDate != null) {
                    liveCourseDateIsEmpty = liveCourseDate.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(liveCourseDateIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (liveCourse.date).isEmpty() ? View.VISIBLE : View.GONE
                liveCourseDateEmpty256128 = ((liveCourseDateIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x4 is set only by invalidateAll, so listeners are attached on the first bind and after
        // full invalidations, not on each course change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            this.titleText.setOnClickListener(mCallback6);
        }
        // Uses the same mask as the computation block, so views change exactly when the values
        // above were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.coverImage.setVisibility(liveCourseGetLiveStatus1);
            // contentLayout receives the raw status number, not one of the derived flags.
            LiveStatusBinder.setLiveStatus(this.contentLayout, liveCourseGetLiveStatusInt01);
            this.mboundView12.setVisibility(liveCourseGetTopped110240);
            // The date text and the visibility of mboundView3 come from the same date, so an empty
            // date shows an empty mboundView2 next to a visible mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, liveCourseDate);
            this.mboundView3.setVisibility(liveCourseDateEmpty256128);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, liveCourseGetLiveStatus1Icon512);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.examTypeText, liveCourseCourseName);
            // provinceText shows the status text, while examTypeText shows the course name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, liveCourseLiveStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, liveCourseLiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, liveCoursePrice);
            this.statusText.setVisibility(liveCourseIsFree0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the root layout and 2 is titleText, matching the listeners built in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ItemClickListener2 clickHandler = mClickHandler;
                // liveCourse
                com.dalrotia.cp_live.bean.LiveCourseWrapper liveCourse = mLiveCourse;


                // With no handler the click is ignored; the course passed on may still be null if
                // none was set.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    // Both fields are read at click time, so the latest handler and course are
                    // used no matter when the last bind ran.
                    clickHandler.onItemClick(callbackArg_0, liveCourse);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ItemClickListener2 clickHandler = mClickHandler;
                // liveCourse
                com.dalrotia.cp_live.bean.LiveCourseWrapper liveCourse = mLiveCourse;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    // Calls the same handler method as a row click; the handler can tell the two
                    // apart only by the view argument.
                    clickHandler.onItemClick(callbackArg_0, liveCourse);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L liveCourse, 0x2L clickHandler, 0x4L initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
