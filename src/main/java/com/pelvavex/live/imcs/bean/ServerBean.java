/*
 * Holds the endpoint (host plus plain, ws and wss ports) and the credentials. The connection type
 * enum is reduced to its string form when the object is built.
 */
package com.pelvavex.live.imcs.bean;

import android.text.TextUtils;

/**
 * Parameters the IM core connects with, serialized to JSON.
 */
public class ServerBean {
    public String ip;
    public int port;
    public int port_ws;
    public int port_wss;
    public String app_key;
    public String user_id;
    public String auth_code;
    public String conn_type;
    public String device_id;

    public ServerBean(String ip, int port, int port_ws, int port_wss, String app_key, String user_id,
                      String auth_code, OIMConnectionTypeEnum connType, String device_id) {
        this.ip = ip;
        this.port = port;
        this.port_ws = port_ws;
        this.port_wss = port_wss;
        this.app_key = app_key;
        this.user_id = user_id;
        this.auth_code = auth_code;
        // A null connection type leaves conn_type null, which hasNull then reports as missing.
        this.conn_type = connType == null ? null : connType.getConnectionType();
        this.device_id = device_id;
    }

    /**
     * Ports are not checked, so a zero port passes; only the five string fields must be non-empty,
     * and a null or "" in any of them gives true.
     */
    public boolean hasNull() {
        return TextUtils.isEmpty(ip) || TextUtils.isEmpty(app_key) || TextUtils.isEmpty(user_id)
                || TextUtils.isEmpty(auth_code) || TextUtils.isEmpty(conn_type);
    }
}
