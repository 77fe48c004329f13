// Stand-in for OIMCore (com.oimcore), a vendor IM core not served by any registry: only the members this app calls.
// There is no IM server here: connecting reports Z_CONN_IM_SRV_FAILED, disconnecting Z_DISCONN_IM_SRV_OK.
package com.oimcore;

public class OIMCore {

    public interface Observer {
        void OnOImCoreEvent(int evt, int code, String desc);
    }

    public enum OImEventCode {
        Z_CONN_IM_SRV_OK(1),
        Z_CONN_IM_SRV_FAILED(2),
        Z_CONN_IM_SRV_BROKEN(3),
        Z_CONN_IM_SRV_RECONNECT_START(4),
        Z_CONN_IM_SRV_RECONNECT_SUCCESS(5),
        Z_CONN_IM_SRV_RECONNECT_FAILED(6),
        Z_DISCONN_IM_SRV_OK(7);

        private final int value;

        OImEventCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Observer observer;

    public void Initialize(Observer observer) {
        this.observer = observer;
    }

    public void ConnectImServer(String param) {
        if (observer != null) {
            observer.OnOImCoreEvent(OImEventCode.Z_CONN_IM_SRV_FAILED.getValue(), -1, "no IM server");
        }
    }

    public void DisConnectImServer() {
        if (observer != null) {
            observer.OnOImCoreEvent(OImEventCode.Z_DISCONN_IM_SRV_OK.getValue(), 0, "");
        }
    }

    public void UnInitialize() {
        observer = null;
    }
}
