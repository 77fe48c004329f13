// Stand-in for OIMCore (com.oimcore), a vendor IM core not served by any registry: only the members this app calls.
// The IM server is the stand-in server: ConnectImServer reads the gateway ip/port and user from its JSON
// parameter and polls http://ip:port/oim/gateway/pull for the user's pushed messages, handing each to
// OnOImCoreMessage; a gateway that cannot be reached reports Z_CONN_IM_SRV_FAILED.
package com.oimcore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OIMCore {

    public interface Observer {
        void OnOImCoreEvent(int evt, int code, String desc);

        void OnOImCoreMessage(byte[] data, int extra);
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

    private static final long POLL_MS = 500L;

    private volatile Observer observer;
    private volatile Thread poller;

    public void Initialize(Observer observer) {
        this.observer = observer;
    }

    public void ConnectImServer(String param) {
        final String pullUrl;
        try {
            JSONObject json = new JSONObject(param);
            pullUrl = "http://" + json.getString("ip") + ":" + json.getInt("port") + "/oim/gateway/pull?accid="
                    + URLEncoder.encode(json.getString("user_id"), "UTF-8") + "&token="
                    + URLEncoder.encode(json.optString("auth_code"), "UTF-8");
        } catch (Exception e) {
            event(OImEventCode.Z_CONN_IM_SRV_FAILED, 5024, "bad connect parameter");
            return;
        }
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = false;
                while (poller == Thread.currentThread()) {
                    JSONArray messages;
                    try {
                        messages = pull(pullUrl);
                    } catch (Exception e) {
                        if (poller == Thread.currentThread()) {
                            poller = null;
                            event(connected ? OImEventCode.Z_CONN_IM_SRV_BROKEN : OImEventCode.Z_CONN_IM_SRV_FAILED, 0, e.toString());
                        }
                        return;
                    }
                    if (!connected) {
                        connected = true;
                        event(OImEventCode.Z_CONN_IM_SRV_OK, 0, "");
                    }
                    for (int i = 0; i < messages.length(); i++) {
                        Observer current = observer;
                        if (current != null && poller == Thread.currentThread()) {
                            current.OnOImCoreMessage(messages.optString(i).getBytes(java.nio.charset.StandardCharsets.UTF_8), 0);
                        }
                    }
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "oimcore-pull");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    /** One poll: the messages queued for the user since the last one, each a JSON text. */
    private static JSONArray pull(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(new String(out.toByteArray(), "UTF-8"));
            if (answer.optInt("code") != 200) {
                throw new IllegalStateException(answer.optString("msg"));
            }
            JSONArray data = answer.optJSONArray("data");
            return data == null ? new JSONArray() : data;
        } finally {
            connection.disconnect();
        }
    }

    private void event(OImEventCode evt, int code, String desc) {
        Observer current = observer;
        if (current != null) {
            current.OnOImCoreEvent(evt.getValue(), code, desc);
        }
    }

    public void DisConnectImServer() {
        Thread thread = poller;
        poller = null;
        if (thread != null) {
            thread.interrupt();
        }
        event(OImEventCode.Z_DISCONN_IM_SRV_OK, 0, "");
    }

    public void UnInitialize() {
        observer = null;
    }
}
