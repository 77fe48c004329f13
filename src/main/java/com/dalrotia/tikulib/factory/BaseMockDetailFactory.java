/*
 * Subclasses decide which presenter each origin int yields. T is inferred at the call site, so
 * assigning the result to the wrong presenter type fails only at runtime.
 */
package com.dalrotia.tikulib.factory;

import com.dalrotia.tikulib.presenter.BaseMockDetailPresenter;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;

/**
 * 按模考来源（MockOrigin）为模考详情页创建对应的 presenter。
 */
public abstract class BaseMockDetailFactory {

    public abstract <T extends BaseMockDetailPresenter> T createMockDetailPresenter(int origin, MockExamDetailActivity mockExamActivity, String entryCode);
}
