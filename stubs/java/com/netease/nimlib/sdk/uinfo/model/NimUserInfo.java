// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;
import java.util.Map;

public class NimUserInfo implements Serializable {

    private final String account;
    private final Map<String, Object> extensionMap;

    public NimUserInfo(String account, Map<String, Object> extensionMap) {
        this.account = account;
        this.extensionMap = extensionMap;
    }

    public String getAccount() {
        return account;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }
}
