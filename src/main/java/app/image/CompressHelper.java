/*
 * Shrinks an image file to fit within a maximum width and height, then writes it in the chosen
 * format and quality. compressToFile first reads only the bounds to pick a power-of-two sample
 * size, decodes at that size, and then scales exactly if the result is still too large. Output
 * goes to the destination directory, or the app cache if none is set, named from fileName or the
 * source name plus the format's extension. If decoding or writing fails, the original file is
 * returned. Builder fills these fields on one helper.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按最大宽高缩放，按格式和质量写入目标目录
 */
public class CompressHelper {

    public Context context;
    public float maxWidth = 720;
    public float maxHeight = 960;
    public int quality = 80;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public String destinationDirectoryPath;
    public String fileName;

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while halving once more would still leave a side at or above its
        // limit. For example, 4000x3000 with limits 720x960: 2000≥720 gives 2, 1000≥720 gives 4,
        // then 500 and 375 are both under, so it stops at 4 and decodes about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // Takes the smaller of the two ratios, capped at 1 so images are never enlarged.
        // Continuing the example: min(720/1000, 960/750) = 0.72, so 1000x750 becomes 720x540.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // context is read only here, when no destination directory was set.
        String dir = destinationDirectoryPath != null ? destinationDirectoryPath : context.getCacheDir().getAbsolutePath();
        new File(dir).mkdirs();
        // Any format other than PNG or JPEG gets the .webp extension.
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        // The extension is appended to the full source name, so photo.jpg becomes photo.jpg.jpg
        // unless fileName is set.
        File out = new File(dir, (fileName != null ? fileName : file.getName()) + ext);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, fos);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    /**
     * Each setter writes straight into the single helper and returns the builder. build hands back
     * that same object, so later setter calls still change it.
     */
    public static class Builder {
        public CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper();
            helper.context = context;
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            helper.destinationDirectoryPath = path;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
