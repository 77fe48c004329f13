/*
 * Receives the message of a successful or failed evaluation submit.
 */
package unnamed;

/**
 * 评价提交结果
 */
public interface EvaluateResultListener {
    void onEvaluateSuccess(String message);

    void onEvaluateFailure(String message);
}
