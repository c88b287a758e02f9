/*
 * A Runnable whose run method does nothing when it is executed.
 */
package app.print.bluetooth;

public class PrintTask implements Runnable {
    @Override
    public void run() {
    }
}
