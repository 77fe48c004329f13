/*
 * Binds one today-live card. It copies a LiveCourseWrapper's text fields into the title, exam
 * type, province, status, time and price views, and switches the cover, province and free label
 * between visible and gone. Taps on the card and on the action button are routed to the
 * ItemClickListener2. Setters only record a dirty bit in mDirtyFlags under the object lock and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * they select. Both click listeners share one callback method keyed by a source id, and it reads
 * the handler and course at tap time, not at bind time.
 */
package com.dalrotia.cp_live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalrotia.cp_live.R;
import com.dalrotia.cp_live.bean.LiveCourseWrapper;
import com.dalrotia.cp_live.view.ShadowLayout;

import com.dalrotia.cp_live.generated.callback.OnClickListener;
import unnamed.DataBindingVariables;
import unnamed.ItemClickListener2;
import unnamed.LiveStatusBinder;

public class ItemTodayLiveBindingImpl extends ItemTodayLiveBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 11 is the one view found by its id rather than by a binding tag, which is how
        // lineLabelContainer reaches bindings[11] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_label_contanter, 11);
    }
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemTodayLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 through 11, one for each view the next constructor casts out of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemTodayLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (ShadowLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view; lineLabelContainer is skipped
        // because it was found by id, not by tag.
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        this.statusLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.examTypeText.setTag(null);
        this.provinceText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.freeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the course block tests mask 0x5, so 0x4 & 0x5 = 0x4
                // refreshes every course view as well as attaching the click listeners.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves both fields alone and returns false, so generic callers can tell the
        // id does not belong to this layout.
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
    public void setLiveCourse(@Nullable LiveCourseWrapper LiveCourse) {
        this.mLiveCourse = LiveCourse;
        synchronized(this) {
            // Bit 0x1 selects the course block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.liveCourse);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ItemClickListener2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches no block in executeBindings because the handler is only read when a
            // tap arrives, so the requested rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveCourseWrapper liveCourse = mLiveCourse;
        String liveCourseExamType = null;
        int liveCourseLiveStatus = 0;
        boolean liveCourseIsFreeBoo = false;
        boolean liveCourseProvinceEmptyBoo = false;
        boolean liveCourseLiveStatusZeroBoo = false;
        String liveCourseLiveStatusText = null;
        String liveCourseLiveTime = null;
        String liveCourseCourseName = null;
        String liveCourseProvince = null;
        String liveCoursePrice = null;
        // visibilities: 0 = View.VISIBLE, 8 = View.GONE
        int liveCourseLiveStatusZeroVisibility = 0;
        int liveCourseProvinceEmptyVisibility = 0;
        int liveCourseIsFreeVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no course every value keeps its default: null texts, status 0 and isFree
                // false. That leaves the cover, province and free label all visible.
                if (liveCourse != null) {
                    // read liveCourse.examType
                    liveCourseExamType = liveCourse.getExamType();
                    // read liveCourse.liveStatusText
                    liveCourseLiveStatusText = liveCourse.getLiveStatusText();
                    // read liveCourse.isFree
                    liveCourseIsFreeBoo = liveCourse.isFree();
                    // read liveCourse.liveTime
                    liveCourseLiveTime = liveCourse.getLiveTime();
                    // read liveCourse.courseName
                    liveCourseCourseName = liveCourse.getCourseName();
                    // read liveCourse.liveStatus
                    liveCourseLiveStatus = liveCourse.getLiveStatus();
                    // read liveCourse.province
                    liveCourseProvince = liveCourse.getProvince();
                    // read liveCourse.price
                    liveCoursePrice = liveCourse.getPrice();
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    if (liveCourseIsFreeBoo) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read liveCourse.isFree ? 8 : 0
                liveCourseIsFreeVisibility = ((liveCourseIsFreeBoo) ? (8) : (0));

                // read (liveCourse.liveStatus) == (0)
                liveCourseLiveStatusZeroBoo = ((liveCourseLiveStatus) == (0));

                if ((dirtyFlags & 0x5L) != 0) {
                    if (liveCourseLiveStatusZeroBoo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read ((liveCourse.province) != (null)) && ((liveCourse.province).isEmpty())
                liveCourseProvinceEmptyBoo = ((liveCourseProvince) != (null)) && ((liveCourseProvince).isEmpty());

                if ((dirtyFlags & 0x5L) != 0) {
                    if (liveCourseProvinceEmptyBoo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (liveCourse.liveStatus) == (0) ? 0 : 8
                liveCourseLiveStatusZeroVisibility = ((liveCourseLiveStatusZeroBoo) ? (0) : (8));
                // read province empty ? 8 : 0
                liveCourseProvinceEmptyVisibility = ((liveCourseProvinceEmptyBoo) ? (8) : (0));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.cardLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The cover shows only for liveStatus 0: status 0 gives 0 (VISIBLE) and status 1 gives
            // 8 (GONE).
            this.coverImage.setVisibility(liveCourseLiveStatusZeroVisibility);
            // Passes the raw status on; LiveStatusBinder decides what the status layout shows for
            // it.
            LiveStatusBinder.bind(this.statusLayout, liveCourseLiveStatus);
            TextViewBindingAdapter.setText(this.titleText, liveCourseCourseName);
            TextViewBindingAdapter.setText(this.examTypeText, liveCourseExamType);
            TextViewBindingAdapter.setText(this.provinceText, liveCourseProvince);
            // Hidden only for a non-null empty province, which LiveCourseWrapper returns when no
            // area entries remain; a null province stays visible.
            this.provinceText.setVisibility(liveCourseProvinceEmptyVisibility);
            TextViewBindingAdapter.setText(this.statusText, liveCourseLiveStatusText);
            TextViewBindingAdapter.setText(this.timeText, liveCourseLiveTime);
            TextViewBindingAdapter.setText(this.priceText, liveCoursePrice);
            // freeText is gone when the course is free and visible otherwise; for example, isFree
            // true gives 8.
            this.freeText.setVisibility(liveCourseIsFreeVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases do the same thing; the tapped view is passed on, so the handler can tell the
        // card from the action button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ItemClickListener2 clickHandler = mClickHandler;
                // Copying the fields to locals keeps a concurrent setter from swapping them
                // between the null check and the call; the course may still be null.
                LiveCourseWrapper liveCourse = mLiveCourse;

                // With no handler set, the tap is dropped.
                if ((clickHandler) != (null)) {
                    clickHandler.onItemClick(callbackArg_0, liveCourse);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ItemClickListener2 clickHandler = mClickHandler;
                LiveCourseWrapper liveCourse = mLiveCourse;

                if ((clickHandler) != (null)) {
                    clickHandler.onItemClick(callbackArg_0, liveCourse);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveCourse
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
