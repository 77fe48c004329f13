/*
 * Records one network request: identity fields, start and end times for the DNS, connect, SSL,
 * request and response phases, and byte counters. Each phase duration passes its two dates to
 * TimeSource.a. updateFrom copies request data and recomputes bodyLength, which caps the
 * downloaded byte count.
 */
package unnamed;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class RequestRecord extends BaseRecord {
    /**
     * 请求地址
     */
    public String url;
    /**
     * 主机名
     */
    public String host;
    /**
     * 请求id
     */
    public String requestId;
    /**
     * 重试次数
     */
    public Integer retryCount;
    /**
     * 父请求
     */
    public RequestRecord parent;
    /**
     * http请求结果码
     */
    public Integer statusCode;
    /**
     * 域名解析起止时间
     */
    public Date dnsStart, dnsEnd;
    /**
     * 域名解析耗时
     */
    public long getDnsTime() {
        return elapsedMillis(dnsStart, dnsEnd);
    }
    /**
     * 连接起止时间
     */
    public Date connectStart, connectEnd;
    /**
     * 连接耗时
     */
    public long getConnectTime() {
        return elapsedMillis(connectStart, connectEnd);
    }
    /**
     * ssl起止时间
     */
    public Date sslStart, sslEnd;
    /**
     * ssl时间
     */
    public long getSslTime() {
        return elapsedMillis(sslStart, sslEnd);
    }
    /**
     * 请求起止时间
     */
    public Date requestStart, requestEnd;
    /**
     * 请求时间
     */
    public long getRequestTime() {
        return elapsedMillis(requestStart, requestEnd);
    }
    /**
     * 响应起止时间
     */
    public Date responseStart, responseEnd;
    /**
     * 响应时间
     */
    public long getResponseTime() {
        return elapsedMillis(responseStart, responseEnd);
    }
    /**
     * 请求结束到响应开始的时间
     */
    public long getTransferTime() {
        // Spans from request end to response start, the gap between two phases rather than the
        // time within one.
        return elapsedMillis(requestEnd, responseStart);
    }
    /**
     * 请求数据
     */
    public RequestData requestData;
    /**
     * 监听器
     */
    public ProgressListener callback;
    public String name;
    /**
     * 异常信息
     */
    public String errorMessage;
    /**
     * 更新requestData
     */
    public void updateFrom(RequestData requestData) {
        if (requestData != null) {
            // The copy keeps a, b, c and d but passes null as the fourth argument; a null
            // requestData leaves the record untouched.
            this.requestData = new RequestData(
                    requestData.a,
                    requestData.b,
                    requestData.c,
                    null,
                    requestData.d);
            Map<String,String> headers = requestData.c;
            // bodyLength is replaced, not added to: it is the JSON text length of the header map
            // plus the length of array e. Headers {k=v} give {"k":"v"}, 9 characters, and an e of
            // length 3 makes 12.
            long bodyLength = headers == null ? 0 : new JSONObject(headers).toString().length();
            bodyLength += requestData.e == null ? 0 : requestData.e.length;
            this.bodyLength = bodyLength;
        }
    }
    /**
     * 获取传输总流量
     */
    public Long getTransferredBytes() {
        long bytes = sentBytes + receivedBytes;
        // Negative sums are reported as 0.
        return bytes < 0 ? 0 : bytes;
    }
    /**
     * 获取下载总流量
     */
    public Long getDownloadedBytes() {
        long total = getBodyLength();
        long downloaded = cachedBytes + networkBytes;
        // Capped at bodyLength: body 100, cached 40 and network 80 give 100.
        return downloaded <= total ? downloaded : total;
    }

    public Long getTotalTraffic() {
        // Passes the sum of downloaded and transferred bytes, together with the value of d(), to
        // TimeSource.a.
        return TimeSource.a(Long.valueOf(getDownloadedBytes() + getTransferredBytes()), Long.valueOf(d()));
    }
    /**
     * 获取body长度
     */
    public long getBodyLength() {
        return bodyLength;
    }

    /**
     * Counters start at 0 and are not written by this class's methods, apart from bodyLength,
     * which updateFrom sets.
     */
    public long cachedBytes = 0;
    public long networkBytes = 0;
    public long sentBytes = 0;
    public long receivedBytes = 0;
    public long bodyLength = 0;
    /**
     * 计算两个时间点的间隔
     */
    private long elapsedMillis(Date startTime, Date endTime) {
        return TimeSource.a(startTime, endTime);
    }
}
