/*
 * Carries a loaded catalogue result. The error code, the detail data and the success flag are
 * fixed when the event is built. displayParentNode starts false and changes only through its
 * setter after construction.
 */
package unnamed;

import com.dalrotia.books.bean.ExerciseDetailBean;

/**
 * The book screen's loaded catalogue (or its error code), handed to the catalogue fragments.
 */
public class ExerciseDisplayEvent {
    public int errorCode;
    public ExerciseDetailBean data;
    public boolean success;
    public boolean displayParentNode;

    public ExerciseDisplayEvent(int errorCode, ExerciseDetailBean data, boolean success) {
        this.errorCode = errorCode;
        this.data = data;
        this.success = success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ExerciseDetailBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDisplayParentNode(boolean displayParentNode) {
        this.displayParentNode = displayParentNode;
    }
}
