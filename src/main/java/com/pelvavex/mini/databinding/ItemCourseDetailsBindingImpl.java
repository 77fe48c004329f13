/*
 * Binds one course details row. It fills the cover image, a description with keywords, a praised
 * icon and a reward count from a VideoItemViewModel3, and sends clicks on the whole row to an
 * AddressClickHandler. Setters and the two observables, praised in slot 0 and reward count in slot
 * 1, only set bits in mDirtyFlags under the object's lock. executeBindings copies and clears those
 * bits and updates only the affected views. Bit 0x1 is praised, 0x2 the reward count, 0x4 the
 * course, 0x8 the handler and 0x10 a full refresh.
 */
package com.pelvavex.mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.widget.AspectImageView;
import com.pelvavex.mini.view.widget.EllipsizingTextView;

import java.util.List;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import unnamed.VideoItemViewModel3;

public class ItemCourseDetailsBindingImpl extends ItemCourseDetailsBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rewardLL has only an id, so it fills slot 5 of the six-slot array and its tag is not
        // cleared like those of the tagged views.
        sViewsWithIds.put(R.id.rewardLL, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback;

    public ItemCourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for course.getPraised() and slot 1 for course.getRewardCount().
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (AspectImageView) bindings[1]
            , (EllipsizingTextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        this.praiseIcon.setTag(null);
        this.rewardCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Replaces the initializer's all-ones flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x8 alone also counts as pending, even though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 or 2 is reported back as not set.
        if (1 == variableId) {
            setCourse((VideoItemViewModel3) variable);
        }
        else if (2 == variableId) {
            setClickHandler((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCourse(@Nullable VideoItemViewModel3 Course) {
        this.mCourse = Course;
        synchronized(this) {
            // 0x4 is in every data mask, so a new course reloads the cover, description, icon and
            // reward count and moves both observable registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8; the click code reads mClickHandler at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the observable from course.getPraised(), which onChangeCourseLiked
                // handles.
                return onChangeCourseLiked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCourseReward((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseLiked(ObservableBoolean CourseLiked, int fieldId) {
        // Field id 0 is the whole-object change an observable reports on set; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseReward(ObservableInt CourseReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItemViewModel3 course = mCourse;
        String courseCover = null;
        List<String> courseKeywords = null;
        String courseDescription = null;
        ObservableBoolean coursePraised = null;
        boolean coursePraisedGet = false;
        Drawable coursePraisedDrawable = null;
        ObservableInt courseRewardCount = null;
        int courseRewardCountGet = 0;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                    // A null course leaves cover, keywords and description null, and those nulls
                    // are still passed to the adapters.
                    if (course != null) {
                        // read course.cover
                        courseCover = course.getCover();
                        // read course.keywords
                        courseKeywords = course.getKeywords();
                        // read course.description
                        courseDescription = course.getDescription();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (course != null) {
                        // read course.praised
                        coursePraised = course.getPraised();
                    }
                    // Passing null unregisters the previous course's praised observable; a null
                    // value reads as not praised, which selects ic_fabulous_small.
                    updateRegistration(0, coursePraised);
                    if (coursePraised != null) {
                        coursePraisedGet = coursePraised.get();
                    }
                    if (coursePraisedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                    // read course.praised ? @drawable/ic_praise_small : @drawable/ic_fabulous_small
                    coursePraisedDrawable = coursePraisedGet ? ViewDataBinding.getDrawableFromResource(praiseIcon, R.drawable.ic_praise_small) : ViewDataBinding.getDrawableFromResource(praiseIcon, R.drawable.ic_fabulous_small);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (course != null) {
                        // read course.rewardCount
                        courseRewardCount = course.getRewardCount();
                    }
                    // Same for the reward count; a null observable yields 0, which setNum
                    // receives.
                    updateRegistration(1, courseRewardCount);
                    if (courseRewardCount != null) {
                        courseRewardCountGet = courseRewardCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on a full refresh, because mCallback never changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.loadImage(this.coverImage, courseCover, null, null, null, false);
            // R.color.color_theme is passed as a resource id, not a resolved color, together with
            // the description and its keywords.
            BindingAdaptersKt.setClickableText(this.descriptionText, courseDescription, courseKeywords, R.color.color_theme);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.praiseIcon, coursePraisedDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Runs only when the reward count or the course changed; a praise toggle alone does
            // not rewrite this text.
            BindingAdaptersKt.setNum(this.rewardCountText, courseRewardCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        AddressClickHandler clickHandler = mClickHandler;
        // course
        VideoItemViewModel3 course = mCourse;

        // While no handler is set, row clicks do nothing; otherwise the handler gets the row view
        // and the current course.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(callbackArg_0, course);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
