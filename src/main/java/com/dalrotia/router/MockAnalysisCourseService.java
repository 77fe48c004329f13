/*
 * ARouter provider contract: an implementer opens the analysis course for the given coding list.
 */
package com.dalrotia.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 模考解析课跳转服务（/question/skip/page）
 */
public interface MockAnalysisCourseService extends IProvider {

    void jumpAnalysisCourse(List<String> coding);
}
