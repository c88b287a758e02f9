/*
 * Builds and sends bytes for a thermal receipt printer: fixed command arrays, GBK text, a
 * two-column line layout, and raster image data from bitmaps or QR codes. bitmapToPrintData scales
 * a bitmap and hands it to bitmapToRasterData. That method turns pixels into bit strings, then
 * into hex strings, and then into byte chunks through hexToBytes. All writes go to the static
 * outputStream, so setOutputStream must run before writeGbkText, writeBytes or sendBytesList.
 * IOExceptions are printed and swallowed.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import app.util.ImageUtil;
import app.util.QrCodeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 热敏打印机工具类
 */
public class PrinterUtil {

    //初始化打印机
    public static final byte[] initCommand = {27, 64};
    //左对齐
    public static final byte[] alignLeftCommand = {0x1B, 0x61, 0};
    //居中对齐
    public static final byte[] alignCenterCommand = {0x1B, 0x61, 1};
    //右对齐
    public static final byte[] alignRightCommand = {0x1B, 0x61, 2};
    //字体加粗（开）
    public static final byte[] boldOnCommand = {0x1B, 0x45, 1};
    //字体加粗（关）
    public static final byte[] boldOffCommand = {0x1B, 0x45, 0};
    //字体大小（正常）
    public static final byte[] normalSizeCommand = new byte[]{0x1D, 0x21, 0};
    //行距
    public static final byte[] lineSpacingCommand = new byte[]{0x1b, 0x32};

    /**
     * 相应变化的16个码解析
     **/
    static public String hexDigits = "0123456789ABCDEF";
    /**
     * Kept in step with hexDigits: entry i is the four-bit binary form of digit i.
     */
    static public String[] nibbleBinaries
            = {"0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011", "1100", "1101", "1110", "1111"};

    /**
     * 2进制到16进制转换，为位图转换的16进制数据用打印机打印图像数据做准备
     *
     * @param binary 2进制数据
     **/
    static public String binaryToHex(String binary) {
        // Only the first eight characters are used; "10100011" gives "A" then "3", so "A3". A
        // nibble that matches no entry adds nothing, which gives a shorter result.
        String H4bs = binary.substring(0, 4); // 取高低4位
        String L4bs = binary.substring(4, 8);
        String hex = "";
        for (int i = 0; i < nibbleBinaries.length; i++) {
            if (H4bs.equals(nibbleBinaries[i])) {
                hex = hex + hexDigits.substring(i, i + 1);
            }
        }
        for (int i = 0; i < nibbleBinaries.length; i++) {
            if (L4bs.equals(nibbleBinaries[i])) {
                hex = hex + hexDigits.substring(i, i + 1);
            }
        }
        return hex;
    }

    /**
     * 16进制字符转换为对应的数值
     *
     * @param hexChar 16进制的字符数据
     **/
    static public byte hexDigitValue(char hexChar) {
        // Only uppercase hex digits are matched; any other character gives indexOf -1, which casts
        // to byte -1.
        return (byte) hexDigits.indexOf(hexChar);
    }

    /**
     * 把位图转换成2进制流才能用打印机打印出来
     *
     * @param bm     位图
     * @param maxLen 每段最大行数
     * @return 转换后的数据
     */
    public static ArrayList<byte[]> bitmapToRasterData(Bitmap bm, int maxLen) {

        // Clamped to 1..255 so that each block's row count fits in the two hex digits written
        // below.
        if (maxLen <= 0 || maxLen > 255) {
            maxLen = 255;
        }

        if (bm == null)
            return null;

        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }

        // Wider bitmaps are scaled in proportion down to 2040 pixels, which is 255 bytes per row,
        // and converted by a recursive call. The result is null on OutOfMemoryError.
        if (width > 2040) {
            float scale = 2040f / (float) width;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap resizeBm = null;
            try {
                resizeBm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            } catch (OutOfMemoryError e) {

                return null;
            }
            ArrayList<byte[]> result = bitmapToRasterData(resizeBm, maxLen);
            resizeBm.recycle();
            return result;
        }

        // Rows are padded up to whole bytes: a width of 380 is 47 full bytes plus 4 bits, so 48.
        int bytesPerRow = width / 8;
        if ((width % 8) != 0)
            bytesPerRow += 1;

        // Written as two hex digits followed by "00", a low byte and then a zero high byte; 48
        // becomes "30" plus "00". More than 255 bytes needs three digits, so the method returns
        // null.
        String widthHexString = Integer.toHexString(bytesPerRow);
        if (widthHexString.length() > 2) {
            return null;
        } else if (widthHexString.length() == 1) {
            widthHexString = "0" + widthHexString;
        }

        widthHexString = widthHexString + "00";

        // Holds the 8 - width % 8 zero bits added to the end of each row; a width of 380 gives 4
        // zeros.
        int offset = width % 8;
        String newLineData = "";
        if (offset > 0) {
            for (int i = 0; i < 8 - offset; i++) {
                newLineData = newLineData + "0";
            }
        }

        ArrayList<String> formatBmStrList = new ArrayList<>();
        // Rows are split into blocks of maxLen. A height of 600 with maxLen 255 gives blocks of
        // 255, 255 and 90 rows.
        int lastBlockRows = height % maxLen;
        int count = height / maxLen;

        if (lastBlockRows != 0) {

            //最后一行的高度不足以 常量（maxLen） 的话，就需要在最后一行补充多一行
            count++;
        }

        //根据 常量（maxLen）的大小，每 常量（maxLen）进行一次循环，计算出每次循环所需要传递的数据
        for (int j = 0; j < count; j++) {

            int bmHeightoffset = 0;
            // Only the last block can be short, and it takes the remainder.
            if (j == count - 1 && lastBlockRows != 0) {

                //最后一行从 maxLen再分出来的一行
                bmHeightoffset = lastBlockRows;
            } else {

                //每次从maxLen高度中进行循环
                bmHeightoffset = maxLen;
            }

            //高度计算
            String bmHeightString = Integer.toHexString(bmHeightoffset);
            if (bmHeightString.length() > 2) {
                return null;
            } else if (bmHeightString.length() == 1) {
                bmHeightString = "0" + bmHeightString;
            }
            bmHeightString = bmHeightString + "00";

            // Each block begins with a header made of a fixed prefix, the width bytes and this
            // block's row count. Its pixel rows follow as separate list entries.
            String mCommandHex = "1D763000" + widthHexString + bmHeightString;
            formatBmStrList.add(mCommandHex);
            //开始记录图片数据的数组
            ArrayList<String> list01 = new ArrayList<String>();
            StringBuilder rowBuffer = new StringBuilder();
            for (int i = 0; i < bmHeightoffset; i++) {
                rowBuffer.delete(0, rowBuffer.length());
                for (int k = 0; k < width; k++) {
                    // j * maxLen + i is the absolute row, because every block before the last
                    // holds exactly maxLen rows.
                    int color = bm.getPixel(k, j * maxLen + i);
                    int r, g, b, a;
                    if (bm.hasAlpha()) {
                        a = Color.alpha(color);
                        r = Color.red(color);
                        g = Color.green(color);
                        b = Color.blue(color);
                        float a1 = (float) a / 255;
                        int hex = 255;
                        // Each channel is blended over white as ceil((c - 255) * a / 255) + 255.
                        // An alpha of 0 gives 255, which leaves the pixel blank, and an alpha of
                        // 255 keeps c.
                        r = (int) Math.ceil((r - (hex)) * a1) + hex;
                        g = (int) Math.ceil((g - (hex)) * a1) + hex;

                        b = (int) Math.ceil((b - (hex)) * a1) + hex;

                    } else {
                        r = Color.red(color);
                        g = Color.green(color);
                        b = Color.blue(color);
                    }

                    // A pixel stays blank (0) only when all three channels exceed 160; anything
                    // darker is printed (1).
                    if (r > 160 && g > 160 && b > 160) {
                        rowBuffer.append("0");
                    } else {
                        rowBuffer.append("1");
                    }

                }
                if (offset > 0) {
                    rowBuffer.append(newLineData);
                }
                list01.add(rowBuffer.toString()); //每一行的打印机的二进制代码，集合成图片的二进制代码
            }

            int k = 0;

            for (String data : list01) {
                rowBuffer.delete(0, rowBuffer.length());
                // The padding makes every row a multiple of 8 long, so substring(k, k + 8) stays
                // in range.
                while (k < data.length()) {
                    String eightBit = data.substring(k, k + 8);
                    rowBuffer.append(binaryToHex(eightBit));
                    k += 8;
                }
                k = 0;
                formatBmStrList.add(rowBuffer.toString());
            }
        }

        ArrayList<byte[]> result = new ArrayList<byte[]>();
        for (String strTemp : formatBmStrList) {

            // The result holds, for each block, one header entry followed by one entry per pixel
            // row.
            result.add(hexToBytes(strTemp));
        }

        return result;
    }

    @SuppressLint("NewApi")
    public static int gbkByteLength(String fstrData) {
        // Counts GB2312 bytes as a column width, with one byte for ASCII and two for each Chinese
        // character.
        return fstrData.getBytes(Charset.forName("GB2312")).length;
    }

    /**
     * 把位图转换成2进制流才能用打印机打印出来
     *
     * @param bm 位图
     * @return 转换后的数据
     */
    public static ArrayList<byte[]> bitmapToPrintData(Bitmap bm) {

        Bitmap scaled = ImageUtil.scaleBitmap(bm, 380);
        if (scaled == null)
            return null;

        ArrayList<byte[]> data = bitmapToRasterData(scaled, 255);
        // scaleBitmap may return the input itself, so the scaled copy is recycled only when it is
        // a different object.
        if (scaled != bm) {
            scaled.recycle();
        }
        // The caller's bitmap is recycled here too, so it must not be used after this call.
        bm.recycle();
        return data;
    }

    /**
     * 十六进制字符串转换成Bytes数组
     *
     * @param hexString 字符串
     **/
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // A trailing odd character is ignored; "1D76" gives the two bytes 0x1D and 0x76.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left by four and ORed with the low nibble.
            bytes[i] = (byte) (hexDigitValue(hexChars[pos]) << 4 | hexDigitValue(hexChars[pos + 1]));
        }
        return bytes;
    }

    public static void sendBytesList(ArrayList<byte[]> data) {

        try {
            for (int i = 0; i < data.size(); i++) {

                byte[] rasterData = data.get(i);
                // Each chunk is written and flushed on its own, in list order.
                outputStream.write(rasterData, 0, rasterData.length);
                outputStream.flush();
            }

            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //字符串转二维码打印
    public static ArrayList<byte[]> textToPrintData(String text) {

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return null;
        }
        // A false return recycles the bitmap here; on success bitmapToPrintData recycles it.
        boolean result = QrCodeUtil.generateQrCode(text, bitmap);
        if (result)
            return bitmapToPrintData(bitmap);
        else {
            bitmap.recycle();
            return null;
        }

    }

    /**
     * One shared stream for the whole class; it is null until setOutputStream is called.
     */
    public static OutputStream outputStream;

    public static void setOutputStream(OutputStream outputStream) {
        PrinterUtil.outputStream = outputStream;
    }

    //输出gbk编码的文字
    public static void writeGbkText(String text) {
        try {
            byte[] bytes = text.getBytes("gbk");
            outputStream.write(bytes, 0, bytes.length);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public static String formatLeftRight(String left, String right) {
        StringBuilder buffer = new StringBuilder();
        int leftLen = gbkByteLength(left);
        int rightLen = gbkByteLength(right);
        // Pads with spaces so the line totals 32 GBK bytes, so "Total" and "12.00" get 22 spaces
        // between them. If the two sides exceed 32 bytes, space is negative and they are joined
        // with no gap.
        int space = 32 - leftLen - rightLen;
        buffer.append(left);
        for (int i = 0; i < space; i++) {
            buffer.append(" ");
        }
        buffer.append(right);
        return buffer.toString();
    }

    //输出byte[]数据
    public static void writeBytes(byte[] data) {
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
