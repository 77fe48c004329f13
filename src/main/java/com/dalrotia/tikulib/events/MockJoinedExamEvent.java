/*
 * Holds a mock subject id and a refresh type as public Strings; with only the implicit no-argument
 * constructor, both stay null until their setters run.
 */
package com.dalrotia.tikulib.events;

public class MockJoinedExamEvent {
    public String mockSubjectId;
    public String mockRefreshType;

    public String getMockRefreshType() {
        return mockRefreshType;
    }

    public String getMockSubjectId() {
        return mockSubjectId;
    }

    public void setMockRefreshType(String mockRefreshType) {
        this.mockRefreshType = mockRefreshType;
    }

    public void setMockSubjectId(String mockSubjectId) {
        this.mockSubjectId = mockSubjectId;
    }
}
