/*
 * Callback interface whose single method receives a DataPayload.
 */
package unnamed;

public interface OnDataListener {
    public void onData(DataPayload data);
}
