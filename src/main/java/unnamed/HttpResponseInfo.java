/*
 * Exposes a server response's status code and its description text.
 */
package unnamed;

public interface HttpResponseInfo {
    /**
     * 服务端返回的状态码
     */
    int getResponseCode();

    /**
     * 服务端返回的描述
     */
    public String getDescription();
}
