package com.ivt.bluetooth.ibridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bluetooth printer: it keeps each packet it got, in order.
 */
public class BluetoothIBridgeDevice {

    public final List<byte[]> mPackets = new ArrayList<byte[]>();
}
