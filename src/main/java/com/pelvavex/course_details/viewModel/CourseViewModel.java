/*
 * Holds three LiveData holders, for course data, a signup result and catalog data. The fields are
 * public and each getter returns the same instance, so writers and observers share one holder per
 * value. No values are posted from within this class.
 */
package com.pelvavex.course_details.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;

public class CourseViewModel extends AndroidViewModel {
    public MutableLiveData<CourseDataEntity> courseData = new MutableLiveData<>();
    /**
     * Typed as Object, so observers must cast whatever is posted here.
     */
    public MutableLiveData<Object> signupResult=new MutableLiveData<>();
    public MutableLiveData<CatalogDataEntity> catalogData = new MutableLiveData<>();
    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CourseDataEntity> getCourseData() {
        return courseData;
    }

    public MutableLiveData<Object> getSignupResult() {
        return signupResult;
    }

    public MutableLiveData<CatalogDataEntity> getCatalogData() {
        return catalogData;
    }
}
