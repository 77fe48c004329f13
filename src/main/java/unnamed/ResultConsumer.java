/*
 * Callback that receives one ScanResult through onResult.
 */
package unnamed;

public interface ResultConsumer {

    void onResult(ScanResult result);
}
