/*
 * Finds the local address the system would use for outbound traffic and tracks whether it differs
 * from the last one seen.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class IpAddressUtil {
    public static String lastIp = "";

    public static String getLocalIp() {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket();
            // Connecting a UDP socket sends no packet, but it makes the system pick a route, so
            // getLocalAddress then reports the interface address for that route.
            socket.connect(InetAddress.getByName("114.114.114.114"), 53);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        InetAddress localAddress = socket.getLocalAddress();
        socket.close();
        return localAddress.getHostAddress();
    }

    /**
     * Synchronized so that reading and updating lastIp happen together; any difference, including
     * a failed lookup's empty result, counts as a change and is stored.
     */
    public static synchronized boolean checkIpChanged() {
        String currentIp = getLocalIp();
        if (currentIp.equals(lastIp)) {
            return false;
        } else {
            lastIp = currentIp;
            return true;
        }
    }
}
