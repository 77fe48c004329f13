// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk), not served at a usable version: only the members this app calls. No IM server: messages stay on this device.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
