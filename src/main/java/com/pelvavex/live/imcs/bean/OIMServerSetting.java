/*
 * Server settings holding one gateway address with KCP, WebSocket and secure WebSocket ports. The
 * getters read through the gateway, which may be absent.
 */
package com.pelvavex.live.imcs.bean;

public class OIMServerSetting {

    public GateWay gateway;

    /**
     * An inner class rather than a static one, so creating a GateWay requires an OIMServerSetting
     * instance.
     */
    public class GateWay {
        public String server_ip;
        public int server_port_kcp;
        public int server_port_ws;
        public int server_port_wss;

        @Override
        public String toString() {
            return "GateWay{" +
                    "serverIp='" + server_ip + '\'' +
                    ", server_port_kcp=" + server_port_kcp +
                    ", server_port_ws=" + server_port_ws +
                    ", server_port_wss=" + server_port_wss +
                    '}';
        }
    }

    /**
     * A missing gateway yields null here and 0 from each port getter, so a caller cannot tell a
     * missing gateway from one whose port is 0.
     */
    public String getGatewayServerIp() {
        return (gateway == null ? null : gateway.server_ip);
    }

    public int getGatewayServerPortKcp() {
        return (gateway == null ? 0 : gateway.server_port_kcp);
    }

    public int getGatewayServerPortWs() {
        return (gateway == null ? 0 : gateway.server_port_ws);
    }

    public int getGatewayServerPortWss() {
        return (gateway == null ? 0 : gateway.server_port_wss);
    }

    @Override
    public String toString() {
        return "OIMServerSetting{" +
                "gateWay=" + gateway +
                '}';
    }
}
