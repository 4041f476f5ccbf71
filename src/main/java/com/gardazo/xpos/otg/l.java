/*
 * Declares a port contract: a method taking a UsbDeviceConnection, one taking baud rate, data
 * bits, stop bits and parity, a two-flag buffer purge, close, and two methods that take a byte
 * buffer with a millisecond timeout and return an int. Every method except eg, getPortNumber and
 * getSerial may throw IOException.
 */
package com.gardazo.xpos.otg;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface l {
    int rC = 5;
    int rD = 6;
    int rE = 7;
    int rF = 8;

    int rG = 0;
    int rH = 1;
    int rI = 2;
    int rJ = 4;

    int rK = 8;

    int rL = 0;
    int rM = 1;
    int rN = 2;
    int rO = 3;
    int rP = 4;
    /**
     * rQ, rR and rS reuse the values of rM, rO and rN, so a bare int cannot show which group it
     * came from.
     */
    int rQ = 1;
    int rR = 3;
    int rS = 2;

    void B(boolean value) throws IOException;

    void C(boolean value) throws IOException;

    void a(int baudRate, int databit, int stopbit, int parity) throws IOException;

    void a(UsbDeviceConnection connection) throws IOException;

    boolean a(boolean purgeWriteBuffers, boolean purgeReadBuffers) throws IOException;

    void close() throws IOException;

    k eg();

    boolean ej() throws IOException;

    boolean ek() throws IOException;

    boolean el() throws IOException;

    boolean em() throws IOException;

    boolean en() throws IOException;

    boolean eo() throws IOException;

    int getPortNumber();

    String getSerial();

    int o(byte[] buffer, int timeoutMillis) throws IOException;

    int p(byte[] buffer, int timeoutMillis) throws IOException;
}
