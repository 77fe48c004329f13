// Stand-in for the Paho Android service (org.eclipse.paho.android.service), not served by Maven Central: only the members this app calls.
// No broker: a published message is carried in-process to every connected client subscribed to the same topic;
// a client connecting with the id of one still connected takes its place, as on a broker.
// Chat messages (topics chat_*) also go to the signalling stand-in at -Dapp.base.url (live/chat/publish), which keeps them.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MqttAndroidClient {
    private static final CopyOnWriteArrayList<MqttAndroidClient> CLIENTS = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String serverURI;
    private final String clientId;
    private final Set<String> topics = new HashSet<>();
    private MqttCallback callback;
    private volatile boolean connected;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public String getServerURI() {
        return serverURI;
    }

    public String getClientId() {
        return clientId;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The options are not read, so clean session, credentials, keep-alive and will have no effect,
     * and connectComplete always reports false for reconnect. Paho passes these options on to the
     * broker.
     */
    public IMqttToken connect(MqttConnectOptions options, Object userContext, final IMqttActionListener listener) throws MqttException {
        final MqttToken token = new MqttToken(clientId);
        token.setUserContext(userContext);
        for (final MqttAndroidClient old : CLIENTS) {
            // A broker takes over a client id already connected (MQTT 3.1.1 section 3.1.4): it closes the older
            // connection, whose client then reports the connection lost.
            if (old != this && old.clientId.equals(clientId)) {
                old.connected = false;
                CLIENTS.remove(old);
                old.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (old.callback != null) {
                            old.callback.connectionLost(new MqttException(MqttException.REASON_CODE_CONNECTION_LOST));
                        }
                    }
                });
            }
        }
        connected = true;
        if (!CLIENTS.contains(this)) {
            CLIENTS.add(this);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(token);
                }
                if (callback instanceof MqttCallbackExtended) {
                    ((MqttCallbackExtended) callback).connectComplete(false, serverURI);
                }
            }
        });
        return token;
    }

    /**
     * Buffer options are dropped, so publishing while disconnected always throws below. Paho with
     * buffering enabled would queue the message instead.
     */
    public void setBufferOpts(DisconnectedBufferOptions options) {
    }

    /**
     * The qos is ignored, and topics are matched as exact strings, so a filter with + or #
     * receives nothing. A broker matches such wildcards.
     */
    public synchronized IMqttToken subscribe(String topic, int qos) throws MqttException {
        topics.add(topic);
        return new MqttToken(clientId);
    }

    public synchronized IMqttToken unsubscribe(String topic) throws MqttException {
        topics.remove(topic);
        return new MqttToken(clientId);
    }

    private synchronized boolean isSubscribed(String topic) {
        return topics.contains(topic);
    }

    public IMqttDeliveryToken publish(final String topic, final MqttMessage message, Object userContext, final IMqttActionListener listener) throws MqttException {
        if (!connected) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        final Token token = new Token(clientId, message);
        keep(topic, message.getPayload());
        token.setUserContext(userContext);
        for (final MqttAndroidClient client : CLIENTS) {
            if (client.connected && client.isSubscribed(topic) && client.callback != null) {
                // Only the payload and qos are copied. The retained flag is dropped, and no
                // retained message is kept for clients that subscribe later, unlike on a broker.
                final MqttMessage copy = new MqttMessage(message.getPayload());
                copy.setQos(message.getQos());
                client.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            client.callback.messageArrived(topic, copy);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(token);
                }
                if (callback != null) {
                    callback.deliveryComplete(token);
                }
            }
        });
        return token;
    }

    /** Posts a chat message to the stand-in server so that chat history holds it. */
    private static void keep(final String topic, final byte[] payload) {
        final String base = System.getProperty("app.base.url");
        if (base == null || !topic.startsWith("chat_")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/")
                            + "live/chat/publish?topic=" + URLEncoder.encode(topic, "UTF-8")).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = c.getOutputStream();
                    out.write(payload);
                    out.close();
                    c.getResponseCode();
                    c.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public IMqttToken disconnect() throws MqttException {
        connected = false;
        CLIENTS.remove(this);
        return new MqttToken(clientId);
    }

    /**
     * Empty here. In Paho this unbinds the service and unregisters its receiver.
     */
    public void unregisterResources() {
    }

    private static class Token extends MqttDeliveryToken {
        Token(String logContext, MqttMessage message) {
            super(logContext);
            setMessage(message);
        }
    }
}
