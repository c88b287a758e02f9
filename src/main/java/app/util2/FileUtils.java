/*
 * Both public methods share copy, which moves 8 KB chunks until the end of the stream.
 * readAssetText closes its asset stream and turns any IOException into "", so a missing asset
 * looks like an empty one. copyStream lets IOException out and closes only the file, leaving the
 * input stream for the caller to close.
 */
package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：读取 assets 文本、把输入流写入文件
 */
public class FileUtils {

    public static String readAssetText(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decoding happens only after all bytes are collected, so a multi-byte character split
            // across chunks stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void copyStream(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
