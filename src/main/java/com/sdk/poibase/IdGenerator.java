/*
 * Builds a 32-character lowercase hex ID from 16 bytes: bytes 0–3 come from the network address
 * (or four random bytes when it is null), 4–7 from the current Unix time in seconds, 8–11 from the
 * Android process id, and 12–15 from a process-wide counter. The counter is shared by every call,
 * so two IDs made in the same second by the same process still differ in their last four bytes.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 由地址、秒级时间戳、进程号和计数器拼成的 16 字节十六进制 ID
 */
public class IdGenerator {

    /**
     * Starts at a random int so separate processes do not begin counting from the same value;
     * getAndIncrement wraps from Integer.MAX_VALUE to MIN_VALUE, and the byte split below handles
     * negative values the same way.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger(new SecureRandom().nextInt());

    private IdGenerator() {
    }

    public static String generate(InetAddress inetAddr) {
        byte[] inetAddrBs;
        if (inetAddr != null) {
            inetAddrBs = inetAddr.getAddress();
        } else {
            inetAddrBs = new byte[4];
            new SecureRandom().nextBytes(inetAddrBs);
        }
        byte[] bs = new byte[16];
        // Copies the whole address, but bytes 4–15 are overwritten next, so for a 16-byte IPv6
        // address only its first four bytes remain in the ID.
        System.arraycopy(inetAddrBs, 0, bs, 0, inetAddrBs.length);
        // The mask keeps all 64 bits; the int cast is what truncates the seconds value to its low
        // 32 bits.
        int timestamp = (int) ((System.currentTimeMillis() / 1000) & ~0L);
        bs[4] = (byte) ((timestamp >> 24) & 0xFF);
        bs[5] = (byte) ((timestamp >> 16) & 0xFF);
        bs[6] = (byte) ((timestamp >> 8) & 0xFF);
        bs[7] = (byte) (timestamp & 0xFF);
        int processId = android.os.Process.myPid();
        bs[8] = (byte) ((processId >> 24) & 0xFF);
        bs[9] = (byte) ((processId >> 16) & 0xFF);
        bs[10] = (byte) ((processId >> 8) & 0xFF);
        bs[11] = (byte) (processId & 0xFF);
        int counter = COUNTER.getAndIncrement();
        bs[12] = (byte) ((counter >> 24) & 0xFF);
        bs[13] = (byte) ((counter >> 16) & 0xFF);
        bs[14] = (byte) ((counter >> 8) & 0xFF);
        bs[15] = (byte) (counter & 0xFF);
        return toHex(bs);
    }

    private static String toHex(byte[] bs) {
        int size = bs.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // The 0xFF mask turns a signed byte into 0–255 before formatting, so byte -1 becomes
            // "ff" rather than a negative number.
            builder.append(String.format("%02x", 0xFF & bs[i]));
        }
        return builder.toString();
    }
}
