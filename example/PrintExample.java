/*
 * Builds one print job from the command-line arguments, one part per argument, and sends it
 * through DataOperater. It then prints the length and text of every packet that the device object
 * recorded, in the order they were sent.
 */
import com.application.sdk.DataOperater;
import com.application.sdk.PrinterObject;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeAdapter;
import com.ivt.bluetooth.ibridge.BluetoothIBridgeDevice;

/**
 * Prints one part per argument on the printer stand-in, then shows each packet it got.
 */
public class PrintExample {

    public static void main(String[] args) {
        BluetoothIBridgeDevice printer = new BluetoothIBridgeDevice();
        DataOperater operater = new DataOperater(printer, new BluetoothIBridgeAdapter());
        PrinterObject job = new PrinterObject();
        // With no arguments the job is empty, so nothing is sent and the loop below prints
        // nothing.
        for (String part : args) {
            job.add(part.getBytes());
        }
        operater.sendContentData(job);
        for (byte[] packet : printer.mPackets) {
            System.out.println(packet.length + " " + new String(packet));
        }
    }
}
