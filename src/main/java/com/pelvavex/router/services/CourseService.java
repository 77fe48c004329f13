package com.pelvavex.router.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Implemented by the host app: opens its address selector and the practice paper a course lesson
 * links to.
 */
public interface CourseService extends IProvider {

    void openAddressSelect(String addressJson, int requestCode);

    void openPaperWhenValid(int type, String answerId, String paperId, String name, String courseId, String lessonId);

    void openPaperWhenInvalid(int type, String answerId, String paperId, String name, String courseId, String lessonId);
}
