/*
 * Tests DataOperater against the stub device and adapter. setUp gives each test a fresh device,
 * and every send is recorded in that device's mPackets list, so the assertions read those packets
 * directly. The tests cover chunked sending of a job with several parts, empty or null input, and
 * how received data is stored.
 */
package com.application.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;

public class DataOperaterTest {

    private BluetoothIBridgeDevice mPrinter;
    private DataOperater mOperater;

    @Before
    public void setUp() {
        mPrinter = new BluetoothIBridgeDevice();
        mOperater = new DataOperater(mPrinter, new BluetoothIBridgeAdapter());
    }

    @Test
    public void sendsThePartsInOrderIn500ByteChunksThenTheTail() {
        // The two parts of 700 and 534 bytes make 1234 bytes in all. These are sent as two full
        // 500-byte packets and a 234-byte tail, and the middle packet crosses from A to B.
        // Chunking per part would give four packets, so the count of three shows the parts are
        // chunked as one joined stream.
        char[] parts = new char[1234];
        Arrays.fill(parts, 0, 700, 'A');
        Arrays.fill(parts, 700, 1234, 'B');
        String text = new String(parts);
        PrinterObject job = new PrinterObject();
        job.add(text.substring(0, 700).getBytes());
        job.add(text.substring(700).getBytes());

        assertTrue(mOperater.sendContentData(job));
        assertEquals(3, mPrinter.mPackets.size());
        assertEquals(500, mPrinter.mPackets.get(0).length);
        assertEquals(500, mPrinter.mPackets.get(1).length);
        StringBuilder joined = new StringBuilder();
        for (byte[] packet : mPrinter.mPackets) {
            joined.append(new String(packet));
        }
        assertEquals(text, joined.toString());
    }

    @Test
    public void anEmptyJobOrANullPartSendsNothingAndReturnsFalse() {
        PrinterObject nullPart = new PrinterObject();
        nullPart.add(null);

        assertFalse(mOperater.sendContentData(new PrinterObject()));
        assertFalse(mOperater.sendContentData(nullPart));
        assertTrue(mPrinter.mPackets.isEmpty());
    }

    @Test
    public void keepsOnlyTheFirstLengthBytesOfTheLatestPacket() throws Exception {
        mOperater.onDataReceived(mPrinter, new byte[] {1, 2, 3}, 3);
        mOperater.onDataReceived(mPrinter, new byte[] {4, 5, 6, 7}, 2);

        // receiveData is read by reflection. After the second call it holds only {4, 5}, so each
        // call replaces the earlier data and keeps just the first length bytes.
        Field receiveData = DataOperater.class.getDeclaredField("receiveData");
        receiveData.setAccessible(true);
        assertArrayEquals(new byte[] {4, 5}, (byte[]) receiveData.get(mOperater));
    }
}
