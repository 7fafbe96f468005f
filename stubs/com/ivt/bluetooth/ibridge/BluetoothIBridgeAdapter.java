package com.ivt.bluetooth.ibridge;

import java.util.Arrays;

/**
 * Stand-in for the iBridge SDK's adapter: it hands each send to the printer stand-in.
 */
public class BluetoothIBridgeAdapter {

    /**
     * receives the data a device sends back
     */
    public interface DataReceiver {
        void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length);
    }

    /**
     * send the first length bytes of buffer to the device, as a copy
     */
    public void send(BluetoothIBridgeDevice device, byte[] buffer, int length) {
        device.mPackets.add(Arrays.copyOf(buffer, length));
    }
}
