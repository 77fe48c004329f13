/*
 * Names three messenger transport kinds: websocket, mqtt and restful.
 */
package com.pelvavex.live.util;

public enum ZGLSmallClassCallRTCMessengerType {
    websocket, mqtt, restful
}
