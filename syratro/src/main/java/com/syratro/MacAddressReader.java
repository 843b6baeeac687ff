package com.syratro;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

final class MacAddressReader {

    /**
     * Gets the hardware (MAC) address of every network interface on the
     * computer that has one, each byte joined by a separator suited to the
     * operating system. If the network interfaces cannot be listed, an
     * empty array is returned.
     *
     * @return the MAC address of each network interface in a stringized form
     */
    static String[] listMacAddresses() {
        List<String> macAddresses = new ArrayList<String>();

        try {
            String separator = System.getProperty("os.name").toLowerCase().contains("win") ? "-" : ":";

            // Get all the MAC addresses available on this machine
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();

            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface network = (NetworkInterface) networkInterfaces.nextElement();
                byte[] macAddress = network.getHardwareAddress();

                if (macAddress != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte mac : macAddress) {
                        sb.append(String.format("%02X", mac)).append(separator);
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    macAddresses.add(sb.toString());
                }
            }
        } catch (SocketException e) {
            return new String[0];
        }

        String[] macAddressArray = new String[macAddresses.size()];
        return macAddresses.toArray(macAddressArray);
    }
}
