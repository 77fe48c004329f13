/*
 * Chooses the detail presenter for a MockExamDetailActivity by origin: MockNormalDetailPresenter
 * for the normal-mock value and MockMakeUpDetailPresenter for every other value.
 */
package com.dalrotia.tikulib.factory;

import com.dalrotia.tikulib.enums.MockOrigin;
import com.dalrotia.tikulib.presenter.BaseMockDetailPresenter;
import com.dalrotia.tikulib.presenter.MockMakeUpDetailPresenter;
import com.dalrotia.tikulib.presenter.MockNormalDetailPresenter;
import com.dalrotia.tikulib.view.activity.mockExam.MockExamDetailActivity;

public class ConcreteMockDetailFactory extends BaseMockDetailFactory {
    /**
     * Holds the presenter from the most recent call, replaced each time a presenter is created.
     */
    public BaseMockDetailPresenter baseMockDetailPresenter;

    @Override
    public <T extends BaseMockDetailPresenter> T createMockDetailPresenter(int origin, MockExamDetailActivity mockExamActivity, String entryCode) {
        if (origin == MockOrigin.NORMAL_MOCK.getValue()) {
            baseMockDetailPresenter = new MockNormalDetailPresenter(mockExamActivity,entryCode);
            // The unchecked cast only succeeds when the caller's T is a supertype of the built
            // presenter; otherwise a ClassCastException appears where the caller assigns the
            // result.
            return (T) baseMockDetailPresenter;
        }
        baseMockDetailPresenter = new MockMakeUpDetailPresenter(mockExamActivity,entryCode);
        return (T) baseMockDetailPresenter;
    }
}
