/*
 * Callback that receives a response body as plain text.
 */
package unnamed;

/**
 * 原始响应体文本（读取失败时为 null）
 */
public interface RawResponseCallback {
    void onRawResponse(String response);
}
