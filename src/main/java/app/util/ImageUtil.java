/*
 * Prepares photos by building capture intents and target files, reading EXIF rotation, decoding
 * large images at a reduced sample size, rotating or scaling bitmaps, and writing them back as
 * files. compressImage runs the usual chain: readExifRotation, then decodeBitmapByWidth at 500 px,
 * then rotateBitmap, then saveBitmap into the MyPhoto folder. rotateBitmap and saveBitmap recycle
 * bitmaps they are handed, so callers must not reuse those afterwards.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ImageUtil {

    public static String compressImage(String filePath, Context context){
        // The angle is read from the file before decoding because BitmapFactory does not apply
        // EXIF orientation itself.
        int angle = readExifRotation(filePath); // 获取照片当前角度
        Bitmap bitmap = decodeBitmapByWidth(filePath, 500);
        if (bitmap != null){
            bitmap = rotateBitmap(angle, bitmap);
        }
        String output = saveBitmap(bitmap, context);
        return output;
    }

    /**
     * Returns the smaller of the two rounded ratios, so one side stays near its requested size. A
     * 3000 x 4000 source against 640 x 480 gives round(4000/480) = 8 and round(3000/640) = 5, so
     * 5, which BitmapFactory rounds down to the power of two 4. Images already within both limits
     * keep 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        //原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth){
            final int halfHeight = Math.round((float)height / (float)reqHeight);
            final int halfWidth = Math.round((float)width / (float)reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    /**
     * 根据传入的宽度，得到合适的压缩bitmap
     * @param path 本地图片路径
     * @param width 图片宽度的最大值(PX)
     * @return 压缩后的图片
     */
    public static Bitmap decodeBitmapByWidth(String path, int width) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //设置为true时，decodeFile方法将会返回null，但是，opts的outXXX属性将被赋值
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // The first pass only fills outWidth. The ratio is rounded up, so a 1920 px wide image
        // against 500 gives ceil(3.84) = 4 and decodes 480 px wide.
        int scale = (int) Math.ceil(opts.outWidth / (float) width);
        opts.inSampleSize = scale;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static File createImageFile(Context context) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageName = timeStamp;
        File image = null;
        try {
            // Files go under StorageUtil's Register folder, in an OriPicture subfolder that is
            // created when missing.
            File dir = new File(StorageUtil.getRegisterDir().getAbsolutePath()+"/OriPicture");
            if (!dir.exists()){
                dir.mkdirs();
            }
            // createTempFile adds random digits after the millisecond prefix, so two calls in the
            // same millisecond still get distinct files. An IOException returns null.
            image = File.createTempFile(imageName, ".jpg", dir);
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //将图片压缩后保存到同目录下的cache文件夹，返回保存的文件
    public static File saveBitmapToCache(String path){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Decoded at a sample size fitted to 640 x 480 (see decodeSizedBitmap). A missing or
        // undecodable file returns null before anything is written.
        Bitmap bitmap = decodeSizedBitmap(path);
        if (bitmap == null) {
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos);
        // The encoded bytes are already held in bos, so the bitmap is released before the file is
        // written.
        bitmap.recycle();
        File f = null;
        if (!"".equals(path)) {
            File file = new File(path);
            // The cache folder sits beside the source file, and mkdir creates only that last
            // level. A random UUID names each copy, so repeated calls do not overwrite one
            // another.
            String cachePath = file.getParent()+"/cache";
            File dir = new File(cachePath);
            if(!dir.exists()) dir.mkdir();

            String fileCachePath = cachePath+"/"+ UUID.randomUUID().toString()+".jpg";
            f = new File(fileCachePath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                fos.write(bos.toByteArray());
                fos.flush();
            } catch (Throwable e) {
                e.printStackTrace();
                // A partly written copy is removed, so the upload of the returned file fails with
                // an error instead of sending a truncated image.
                f.delete();
            } finally {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }

                try {
                    bos.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return f;
    }

    public static String getImageDir(Context context){
        String dir = "";
        // 获取Picture目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
            dir = StorageUtil.getRootDir().getPath();
        } else {
            dir = context.getCacheDir().getPath();
        }
        return dir;
    }

    public static String getPhotoPath(Context context){
        String dir = getImageDir(context);
        File dirFile = new File(dir+"/MyPhoto");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        /***获取拍照时时间用来给图片命名***/
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        String timeFormat = dateFormat.format(date);
        // Names have one-second resolution, so two calls in the same second return the same path.
        // The MyPhoto folder is created here, before any file is written.
        String fileName = "/" + timeFormat + ".png";
        String filePath = dirFile + fileName;
        return filePath;
    }

    public static Bitmap decodeSizedBitmap(String pathName){
        Bitmap bitmap = null;
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 640, 480);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    public static Intent createCaptureIntent(Context context, File file) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a file, the intent carries no EXTRA_OUTPUT.
        if (file != null) {
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                uri = Uri.fromFile(file);
            }else {
                uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", file);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return captureIntent;
    }

    public static int readExifRotation(String filePath) {
        int rotated = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped. Normal, mirrored and transposed
            // orientations, and files whose EXIF cannot be read, all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotated = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotated = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotated = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotated;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options); // 仅解码边缘区域
        // 获取原始图片的宽高
        int width = options.outWidth;
        int height = options.outHeight;
        // BitmapFactory默认会给图片设置抖动
        options.inDither = false;
        // 将解码格式设置为ARGB_8888
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 设置缩放比例为1，即原始比例
        options.inSampleSize = 1;
        if (height > desiredHeight || width > desiredWidth) {
            // 获取缩放的宽高
            int heightRatio = Math.round((float) height / (float) desiredHeight);
            int widthRatio = Math.round((float) width / (float) desiredWidth);

            // 要取最小的那一个，这样才适合保留所需的图片内容
            options.inSampleSize = heightRatio >= widthRatio ? widthRatio : heightRatio;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 旋转bitmap
     * @param angle 旋转角度
     * @param bitmap 当前bitmap
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotalbitmap = null;
        try {
            // If allocation runs out of memory, the original bitmap is returned unrotated.
            // createBitmap may return the source itself when no transform is needed, as at angle
            // 0, so the source is recycled only when a new bitmap was made.
            rotalbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
        } finally {
            if (null == rotalbitmap) {
                rotalbitmap = bitmap;
            }
            if (bitmap != rotalbitmap) {
                bitmap.recycle();
            }
        }
        return rotalbitmap;
    }

    public static String saveBitmap(Bitmap bitmap, Context context){
        // Reuses getPhotoPath's timestamped name and MyPhoto folder, swapping the .png ending for
        // .jpg to match the JPEG data written.
        String filePath = getPhotoPath(context).replaceAll("\\.png$", ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmap != null) {
                    // A non-null bitmap is recycled even when writing fails. The path is returned
                    // whether or not a file was actually written.
                    bitmap.recycle();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return filePath;
    }

    /**
     * 按宽度缩放
     * @param newWidth
     *            (小于此宽度则不缩放)
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, int newWidth) {
        if (orgBitmap == null || orgBitmap.getWidth() <= 0
                || orgBitmap.getHeight() <= 0) {
            return null;
        }
        try {
            int width = orgBitmap.getWidth();
            int height = orgBitmap.getHeight();
            float scaleWidth = 1.0f;

            // Only shrinks. A 1080 px wide bitmap with newWidth 540 gets scale 0.5 on both axes,
            // giving 540 px wide with the same aspect ratio. A newWidth of 0 or less, or a
            // narrower bitmap, keeps scale 1.
            if (newWidth > 0 && width > newWidth) {
                scaleWidth = ((float) newWidth) / width;
            }

            float xyScale = scaleWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(xyScale, xyScale);

            return Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix,
                    true);
        } catch (OutOfMemoryError e) {
        }
        return null;
    }

    public static void startCamera(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }
}
