/*
 * Looks up the device's first IPv4 address that is not loopback and stores it in Constant.IP from
 * a background thread. The value therefore appears some time after GetNetIp returns, and readers
 * before then see whatever Constant.IP held.
 */
package com.welvovel.hellomxt.Util;

import com.welvovel.hellomxt.Main.Xiangniyou.Constant;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Finds this device's network address and keeps it in {@link Constant#IP}, which the shop sends
 * as "aip".
 */
public class IP {

    public static void GetNetIp() {
        // Network interfaces are read off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                            if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                // Interfaces are walked in the order the system lists them, and
                                // the return stops the search at the first match. When no address
                                // matches, or reading fails, Constant.IP keeps its previous value.
                                Constant.IP = address.getHostAddress();
                                return;
                            }
                        }
                    }
                } catch (SocketException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
