/*
 * Holds configuration: a board font, a call-server topic, object-storage settings, and an MQTT
 * host and port, and builds connection strings from them. getServerUrl needs mqtt to be set, while
 * getAliUrl returns "" when the alioss block is missing.
 */
package com.pelvavex.live.bean;

import unnamed.StringValidator;

public class ZGLConfigBean {
    public String board_font;
    public String call_server_topic;

    public AliossBean alioss;

    public static class AliossBean {
        public String accessId;
        public String accessSecret;
        public String bucketName;
        public String endPoint;
    }

    /**
     * mqtt配置
     */
    public MqttBean mqtt;

    public static class MqttBean {
        public String host;
        public int port;
    }

    public String getServerUrl() {
        return "tcp://" + mqtt.host + ":" + mqtt.port;
    }

    public String getAliUrl() {
        if (alioss == null) {
            return "";
        }
        return "http://" + alioss.bucketName + "." + alioss.endPoint + "/";
    }

    /**
     * 获取调度平台的topic
     *
     * @return
     */
    public String getCallServerTopic() {
        // Falls back to "rtc_server" when StringValidator treats the topic as empty.
        if (StringValidator.isEmpty(call_server_topic)) {
            return "rtc_server";
        } else {
            return call_server_topic;
        }
    }
}
