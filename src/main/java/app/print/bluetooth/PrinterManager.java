/*
 * Drives a Bluetooth receipt printer through PrinterInstance. connect hands the shared handler to
 * a new PrinterInstance, and the handler's messages set the connected flag and notify the connect
 * and status listeners. The print methods send byte commands and GBK text straight to that
 * instance. printBill lays out a whole bill on the application executor: it builds rows with
 * space-padding helpers that count characters or bytes against fixed column widths, then appends a
 * QR code rasterized by bitmapToBytes. One shared instance comes from getInstance, and connect
 * must run before any print call because every print path uses printer.
 */
package app.print.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.android.print.sdk.PrinterInstance;
import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.mvp.bluetooth.model.Mode;
import com.zalviro.cloudapp.mvp.bluetooth.model.PrintBillBean;

import app.util.QrCodeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrinterManager {

    /**
     * Only the handler writes this field, and it clears it after each message, whatever the
     * message code.
     */
    public volatile boolean connecting;
    /**
     * Set true only by message 101 and set back to false by disconnect on the executor; disconnect
     * closes the link only while this is true.
     */
    private boolean connected = false;
    /**
     * Each connect call creates this anew; every print method dereferences it, so printing before
     * connect throws a NullPointerException, which printBill and printLine catch and log.
     */
    private PrinterInstance printer;

    /**
     * Each listener gets the not-connected status for every handler message other than 101.
     */
    private List<StatusListener> statusListeners = new ArrayList<>();
    /**
     * Holds a single connect listener that setListener replaces; null is allowed because the
     * handler checks it before each call.
     */
    private ConnectListener listener;
    /**
     * getInstance fills this from the application context while it is still null, and connect
     * passes it to PrinterInstance.
     */
    private Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the instance, which
     * is the thread making the first getInstance call, so that thread needs a looper and every
     * message below runs on it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            {

                switch (msg.what) {

                    case 101:  // 连接成功

                        PrinterManager.this.connected = true;

                        if (listener != null) {
                            listener.onConnectResult(true);
                        }
                        break;
                    case 102: // 连接错误

                        // disconnect runs on the executor and closes only while connected is true,
                        // so a failure before any 101 leaves nothing to close; the listener is
                        // told false without waiting for that task.
                        disconnect("连接失败");

                        if (listener != null) {
                            listener.onConnectResult(false);
                        }
                        break;
                    case 103: // 连接已经断开
                        disconnect("蓝牙连接已经断开");

                        break;
                }
                // Runs after every message except a successful connect, and then clears the
                // connecting flag.
                if (msg.what != 101) {
                    for (StatusListener statusListener : statusListeners) {
                        statusListener.onStatus("未连接蓝牙", "未连接蓝牙");
                    }
                }
                connecting = false;
            }
        }

    };

    /**
     * Returns the one holder-created instance; the context check runs on every call but assigns
     * only while context is still null.
     */
    public static PrinterManager getInstance() {

        if (InstanceHolder.getInstance().context == null)
            InstanceHolder.getInstance().context = FutureApplication.getAppContext();
        return InstanceHolder.getInstance();

    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Lays out an item row as name, quantity and price. Both branches of each if reduce to one
     * formula: the first gap is 26 minus the name's byte count plus extraSpaces, and the second is
     * 22 minus the quantity and price byte counts; a negative gap adds no spaces. Example: "abc",
     * "2", "10.0" get 23 and then 17 spaces, a 48-character row. Lengths use the platform default
     * charset, while printText sends GBK bytes.
     */
    private String formatItemRow(String section1, String section2, String section3) {
        StringBuilder stringBuilder = new StringBuilder();
        int section2Length = section2.getBytes().length;
        int section3Length = section3.getBytes().length;
        int section1Length = section1.getBytes().length;
        int sum2and3 = section2Length + section3Length;
        stringBuilder.append(section1);
        int floatSpacing = 11;
        int right;
        if (15 > section1Length) {
            right = 15 - section1Length;
            floatSpacing = floatSpacing + right;
        } else if (15 < section1Length) {
            right = 15 - section1Length;
            floatSpacing = floatSpacing - Math.abs(right);
        }
        // Example: a name of five Chinese characters adds 2 spaces here.
        floatSpacing += extraSpaces(section1);
        for (int i = 0; i < floatSpacing; i++) {
            stringBuilder.append(" ");
        }
        stringBuilder.append(section2);

        int floatSpacing2 = 13;
        int sum2and32;
        if (9 > sum2and3) {
            sum2and32 = 9 - sum2and3;
            floatSpacing2 = floatSpacing2 + sum2and32;
        } else if (9 < sum2and3) {
            sum2and32 = 9 - sum2and3;
            floatSpacing2 = floatSpacing2 - Math.abs(sum2and32);
        }
        for (int i = 0; i < floatSpacing2; i++) {
            stringBuilder.append(" ");
        }
        stringBuilder.append(section3);

        return stringBuilder.toString();
    }

    /**
     * size is sent as a single byte. The trailing command with 0 restores the default, so later text
     * is not sized.
     */
    public void printTextSized(int size, String text) throws IOException {

        byte[] bt = new byte[]{
                (byte) 0x1B, 0x21, (byte) size,
        };
        printer.sendByteData(bt);
        printText(text);
        byte[] nmSize = new byte[]{
                (byte) 0x1B, 0x21, 0,
        };
        printer.sendByteData(nmSize);
        printer.b();
    }

    /**
     * Sends a fixed dashed line that ends in a newline, through the same GBK path as other text.
     */
    private void printDivider() throws IOException {
        printText("- - - - - - - - - - - - - - - - - - - - - - - -" + "\n");

    }

    /**
     * Sends count spaces with no newline, so the next text continues on the same line; a count of
     * 0 or less sends an empty array.
     */
    private void printSpaces(int count) throws IOException {

        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < count; j++) {
            builder.append(" ");
        }
        printer.sendByteData(builder.toString().getBytes());
    }

    /**
     * All text goes out as GBK bytes with no newline added, so callers either append "\n" or call
     * feedOneLine.
     */
    private void printText(String text) throws IOException {
        printer.sendByteData(toGbkBytes(text));
    }

    /**
     * A count of exactly 1 prints "客户联" (customer copy); any other count, including 0 or a
     * negative one, prints "存根联" (stub copy), indented at size 16 without bold.
     */
    private void printCopyLabelLine(int count) {
        String customer = "";
        if (count == 1) {
            customer = "客户联";

        } else {
            customer = "存根联";

        }

        printLine(indent(customer + "\n"), 16, false);


    }


    private void feedOneLine() throws IOException {
        feedNewLines(1);
    }

    /**
     * Each line is a space followed by a newline; a count of 0 sends an empty array.
     */
    private void feedNewLines(int count) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < count; j++) {
            builder.append(" ").append("\n");
        }
        printer.sendByteData(builder.toString().getBytes());
    }


    /**
     * Queues the whole bill on the application executor and returns at once, so the printer must
     * already be connected. Sections go out in a fixed order: header, order lines, column titles,
     * item rows between two dividers, fees, total, address, phone, QR code with caption, copy
     * label and seven blank lines. An exception at any step stops the rest of the bill and is only
     * logged.
     */
    public void printBill(final PrintBillBean bean, final List<Mode> beanList, final int count) {
        FutureApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    printLine(indent(bean.getTittle() + "\n"), 16, false);
                    printLine(indent(bean.getOrderType() + "\n"), 16, false);
                    printText(formatColumnPair("订单编号：" + bean.getOrderNo(), bean.getOrderPayType()));
                    feedOneLine();
                    printText("订单时间：" + bean.getOrderTime());
                    feedOneLine();
                    printText("商品名称");
                    printSpaces(14);
                    printText("数量");
                    printSpaces(15);
                    printText("单价");
                    feedOneLine();
                    printDivider();
                    // Inside this loop bean names the Mode item and hides the bill parameter;
                    // after the loop bean refers to the bill again.
                    for (int i = 0; i < beanList.size(); i++) {
                        Mode bean = beanList.get(i);
                        printText(formatItemRow(bean.getName(), bean.getNumber(), bean.getPrice()));
                        feedOneLine();
                    }
                    printDivider();

                    printText(formatColumnPair("配送费：" + bean.getDeliveryFee(), "优惠：" + bean.getCouponFee()));
                    feedOneLine();
                    printText(formatRightAligned("合计：" + bean.getTotal()));
                    feedOneLine();

                    printLine(bean.getAddress() + "\n", 16, false);

                    printLine(bean.getPhone() + "\n", 16, false);

                    // A 300-pixel square gives 37 bytes per row, because the last 4 pixels fall
                    // outside width / 8, and a centring offset of 17, so each raster row carries
                    // 54 data bytes.
                    Bitmap qrBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

                    QrCodeUtil.generateQrCode(bean.getQrCode(), qrBitmap);

                    int offset = centerOffset(72, qrBitmap);
                    byte[] finalQrData = bitmapToBytes(qrBitmap, offset);
                    printer.sendByteData(finalQrData);
                    feedOneLine();
                    printSpaces(9);
                    printText("微信扫码定气  安全/实惠/便捷");
                    feedNewLines(2);
                    printCopyLabelLine(count);
                    feedNewLines(7);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
        });
    }


    /**
     * Sets bold on or off, prints the text at the given size, then feeds one more line; every
     * caller here passes text ending in "\n", so the feed leaves a blank line after it. Errors are
     * caught and logged, so a failed line does not stop printBill.
     */
    public void printLine(String text, int size, boolean bold) {
        try {
            if (bold) {
                printer.sendByteData(boldOn());
            } else {
                printer.sendByteData(boldOff());
            }
            printTextSized(size, text);

            feedOneLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pads the text so it ends at character 43, since padSpaces returns 43 minus the text length
     * in spaces. Example: "合计：12.5" has 7 characters and gets 36 spaces.
     */
    private String formatRightAligned(String text) {
        String padding = padSpaces(text, 34, 9);
        return padding + text;
    }

    public void setListener(ConnectListener listener) {

        this.listener = listener;
    }

    /**
     * Both branches of each check reduce to 30 minus left.length() and then 9 minus
     * right.length(), so the gap is 39 minus both lengths and the row is 39 characters when it
     * fits. Example: "订单编号：12345" (10 characters) and "微信" (2) get 27 spaces. Counts are Java
     * chars, not bytes.
     */
    private String formatColumnPair(String left, String right) {
        StringBuilder stringBuilder = new StringBuilder();
        int floatSpacing = 20;
        stringBuilder.append(left);


        if (left.length() < 10) {
            floatSpacing += 10 - left.length();
        } else if (left.length() > 10) {
            floatSpacing = 20 - (left.length() - 10);
        }


        if (right.length() < 9) {
            floatSpacing += 9 - right.length();
        } else if (right.length() > 9) {
            floatSpacing -= right.length() - 9;
        }

        for (int i = 0; i < floatSpacing; i++) {
            stringBuilder.append(" ");
        }
        stringBuilder.append(right);

        return stringBuilder.toString();
    }

    /**
     * Gives baseSpacing + width − text.length() spaces, or none if that is negative.
     */
    private String padSpaces(String text, int baseSpacing, int width) {
        StringBuilder stringBuilder = new StringBuilder();
        int floatSpacing = baseSpacing;
        int diff;
        if (text.length() < width) {
            diff = width - text.length();
            floatSpacing += diff;
        } else if (text.length() > width) {
            diff = width - text.length();
            floatSpacing -= Math.abs(diff);
        }

        for (int i = 0; i < floatSpacing; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Pads the text so it ends at character 26, giving 26 minus text.length() spaces with the
     * trailing newline counted in the length. Example: "配送单\n" has 4 characters and gets 22
     * spaces.
     */
    private String indent(String text) {
        String padding = padSpaces(text, 16, 10);
        return padding + text;
    }

    // Converts the bitmap into raster rows: 0x16, row length, offset padding, pixel bytes, 0x15, 0x01
    public static byte[] bitmapToBytes(Bitmap bitmap, int offset) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Integer division drops the last width % 8 pixels of each row.
        int bytesPerRow = width / 8;
        int rowLength = bytesPerRow + offset;
        // Each row takes rowLength + 4 bytes, the four extra being the 0x16 marker, the length
        // byte, the 0x15 marker and the trailing 0x01.
        byte[] data = new byte[(rowLength + 4) * height];
        byte[] rowBytes = new byte[bytesPerRow];
        int[] bits = new int[8];
        System.out.println("+++++++++++++++ Total Bytes: " + (bytesPerRow + 4) * height);
        int index = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < bytesPerRow; x++) {
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = bitmap.getPixel(x * 8 + bit, y);
                    // The mask removes alpha, so only the colour channels decide whether a pixel
                    // prints.
                    double red = (pixel & 0xff0000) >> 16;
                    double green = (pixel & 0xff00) >> 8;
                    double blue = pixel & 0xff;
                    // dark pixels (luminance up to 190) are printed
                    bits[bit] = (int) (red * 0.299 + green * 0.587 + blue * 0.114) <= 190 ? 1 : 0;
                }
                // The leftmost pixel of each group of eight lands in the highest bit; for example,
                // one dark pixel followed by seven light ones gives 0x80.
                rowBytes[x] = (byte) (bits[0] * 128 + bits[1] * 64 + bits[2] * 32 + bits[3] * 16 + bits[4] * 8
                        + bits[5] * 4 + bits[6] * 2 + bits[7]);
            }
            // For every row after the first, index still points at the previous row's trailing 1,
            // so it steps past that byte before writing the marker.
            if (y != 0) {
                index++;
                data[index] = 22;
            } else {
                data[index] = 22;
            }
            int pos = index + 1;
            // rowLength is written as a single byte, so values above 255 wrap.
            data[pos] = (byte) rowLength;
            for (int i = 0; i < offset; i++) {
                pos++;
                data[pos] = 0;
            }
            for (int i = 0; i < bytesPerRow; i++) {
                pos++;
                data[pos] = rowBytes[i];
            }
            pos++;
            data[pos] = 21;
            // index stays on this row's trailing 1, which the next row steps over.
            index = pos + 1;
            data[index] = 1;
        }
        return data;
    }

    /**
     * Same as boldOn but with 0 as the last byte; printLine sends one of the two before every
     * line.
     */
    public static byte[] boldOff() {
        return new byte[]{27, 69, 0};
    }

    public static byte[] boldOn() {
        return new byte[]{27, 69, 1};
    }

    /**
     * Works in bytes: the bitmap width is divided by 8 as a float, without truncation, and only
     * the final result is truncated toward zero.
     */
    public static int centerOffset(int printWidth, Bitmap bm) {
        float dataWidth = bm.getWidth() / 8f;
        int offset = 0;
        // printWidth is in bytes. Example: 72/2 − 37.5/2 = 17.25, which truncates to 17.
        offset = (int) ((printWidth / 2f) - (dataWidth / 2f));

        return offset;
    }

    /**
     * Hands the shared handler to the new instance, so the outcome arrives later as message 101,
     * 102 or 103 rather than as a result of this call.
     */
    public void connect(BluetoothDevice device) {
        printer = new PrinterInstance(context, device, handler);

        printer.openConnection();
    }

    /**
     * The close happens on the executor after this method returns, and the check of printer and
     * connected is made on that thread.
     */
    public void disconnect(final String s) {
        FutureApplication.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (printer != null && connected) {
                    printer.closeConnection();
                    connected = false;


                }
            }
        });
    }

    private int extraSpaces(String text) {
        // one extra space for every Chinese character beyond the first three
        int chineseNum = countChineseChars(text);
        // Example: four Chinese characters give 1, and three or fewer give 0.
        int extra = chineseNum - 3;

        if (extra < 0) {
            extra = 0;

        }

        return extra;

    }

    /**
     * Counts characters from U+4E00 to U+9FA5; full-width punctuation such as "：" lies outside
     * that range and is not counted.
     */
    private int countChineseChars(String text) {
        int count = 0;
        // 遍历字符串中的每个字符
        for (int i = 0; i < text.length(); i++) {
            // 获取当前字符
            char c = text.charAt(i);
            // 如果字符是中文字符，则计数器加1
            if (c >= 0x4E00 && c <= 0x9FA5) {
                count++;
            }
        }
        return count;
    }

    /**
     * The handler calls this with the same text for both the name and the status.
     */
    public interface StatusListener {

        public void onStatus(final String strPrinterName, String strStatus);
    }

    public interface ConnectListener {

        public void onConnectResult(boolean isSuccess);
    }


    /**
     * The instance is built once, when class initialization first touches InstanceHolder.
     */
    private static class InstanceHolder {

        private static PrinterManager instance = new PrinterManager();

        public static PrinterManager getInstance() {

            return instance;
        }
    }

    /**
     * getBytes with a charset name throws UnsupportedEncodingException, a subclass of IOException,
     * if GBK is unavailable.
     */
    private byte[] toGbkBytes(String text) throws IOException {

        return text.getBytes("GBK");

    }
}
