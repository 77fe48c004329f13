/*
 * Copies the three entries of an Alipay result map into public fields; the getters expose status
 * and result.
 */
package unnamed;

import java.util.Map;

/**
 * The result map Alipay's payV2 returns: resultStatus ("9000" = paid), result and memo.
 */
public class AliPayResult {
    public String resultStatus;
    public String resultInfo;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and a missing key also gives null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        resultInfo = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
