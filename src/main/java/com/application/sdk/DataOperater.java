/*
 * Joins the byte arrays held by a PrinterObject into one buffer and sends it to a Bluetooth device
 * through the adapter in 500-byte pieces. It also keeps a copy of the latest data the adapter
 * reports as received. Sends are serialized on a static lock shared by every instance, so two
 * callers never interleave their chunks.
 */
package com.application.sdk;

import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;

public class DataOperater implements BluetoothIBridgeAdapter.DataReceiver{

    private static final String TAG = DataOperater.class.getSimpleName();
    //multi-thread synchronization
    private static final Object sSendLock = new Object();
    //receive data
    private byte[] receiveData = new byte[0];

    private BluetoothIBridgeAdapter mAdapter;
    private BluetoothIBridgeDevice mDevice;

    public DataOperater(BluetoothIBridgeDevice device, BluetoothIBridgeAdapter adapter) {
        mAdapter = adapter;
        mDevice = device;
    }

    @Override
    public void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length) {
        // Replaces the previous buffer instead of appending, so only the latest delivery is kept,
        // and only its first length bytes are copied.
        this.receiveData = new byte[length];
        for (int k = 0; k < length; k++){
            this.receiveData[k] = data[k];
        }
    }

    /**
     * send content data in chunks of 500 bytes
     *
     * @return true when every chunk was sent, false when the send failed
     */
    public boolean sendContentData(PrinterObject data) {
        synchronized (sSendLock) {
            byte[] byteData = null;

            // Any exception ends the send with false, and chunks already sent stay sent.
            try {
                // An empty object makes get(0) throw, and the catch turns that into false.
                int size = data.size();
                byte[] joined = data.get(0);
                byteData = joined;// combine data
                // Each pass allocates a new array holding everything joined so far plus the next
                // part, which keeps the parts in index order; with a single part the first array
                // is used as is.
                for (int i = 1; i < size; i++) {
                    byte[] part = data.get(i);
                    byteData = new byte[joined.length + part.length];
                    System.arraycopy(joined, 0, byteData, 0, joined.length);
                    System.arraycopy(part, 0, byteData, joined.length, part.length);
                    joined = byteData;
                }
                if (byteData != null) {
                    byte[] sendDataByte = null;
                    int chunkSize = 500;
                    sendDataByte = new byte[chunkSize];
                    // Integer division gives the number of full chunks: 1200 bytes makes two
                    // 500-byte sends, then the remainder step sends the last 200.
                    for (int i = 0; i < byteData.length / chunkSize; i++) {
                        for (int j = 0; j < chunkSize; j++) {
                            sendDataByte[j] = byteData[i * chunkSize + j];
                        }
                        sendCommand(sendDataByte);
                    }
                    // This is zero when the total is a multiple of 500, and that empty array is
                    // still passed to sendCommand.
                    sendDataByte = new byte[byteData.length - byteData.length / chunkSize * chunkSize];
                    for (int i = 0; i < sendDataByte.length; i++) {
                        sendDataByte[i] = byteData[byteData.length / chunkSize * chunkSize + i];
                    }
                    sendCommand(sendDataByte);
                    return true;
                }
            } catch (Exception e) {

            }
            return false;
        }
    }

    /**
     * send commands
     */
    private boolean sendCommand(byte[] command) {
        // The adapter's outcome is not inspected, so this reports true whenever send returns
        // without throwing.
        mAdapter.send(mDevice, command, command.length);
        return true;
    }
}
