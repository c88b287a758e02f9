/*
 * Locates and cleans the folders that hold image files. getRootDir and getSubDir create their
 * folders on demand under a fixed folder at the external storage root, and the named getters
 * (Register, Head, Check, Other, Sign) only pass a name to getSubDir. The clearing methods delete
 * files whose names contain an image extension and walk folders through deleteImages. Errors are
 * swallowed, so one bad file does not stop the rest.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtil {

    public static File getSubDir(String name){
        File dir = new File(getRootDir(), name);
        if (!dir.exists()){
            dir.mkdirs();
        }
        Log.d("lxx", "dir= " + dir.getAbsolutePath());
        return dir;
    }

    //清理根目录下的图片文件
    public static boolean clearImageCache(){
        try {
            File dir = getRootDir();
            if(dir.exists() && dir.isDirectory()){
                deleteImages(dir);
            }
            // Returns true even when some deletions failed, because deleteImages catches its own
            // errors. It returns false only if getting the root folder throws.
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    // 删除目录下的图片文件
    public static void deleteImages(File fileDir) {
        try {
            File[] files = fileDir.listFiles();
            if(fileDir.listFiles() != null && fileDir.listFiles().length > 0){
                for(File f : files){
                    if (f.isFile()) {
                        // The match is a case-insensitive substring test, so names like photo.JPG
                        // and photo.png.tmp both qualify. Files of other types are kept.
                        if (f.getName().toUpperCase().contains(".JPG") || f.getName().toUpperCase().contains(".PNG") || f.getName().toUpperCase().contains(".JPEG")) {
                            Log.d("lxx", "删除文件 " + f.getAbsolutePath());
                            f.delete();
                        }
                    } else if (f.isDirectory()) {
                        // Recursion enters every subfolder, so nested image files are removed too.
                        deleteImages(f);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 清理所有地方的图片文件
    public static boolean clearAllImageCache(Context context){
        List<File> extraCaches = new ArrayList<>();

        //创建第一个缓存地方（根目录）
        File privateCacheRoot = Environment.getExternalStorageDirectory();//根目录
        String subDir = "bottleRegister";// /bottleRegister
        File privateCacheSub = new File(privateCacheRoot, subDir);// /bottleRegister 文件夹
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File root = new File(filePath);// /storage/emulated/0 sdcard 根目录

        if(context != null) {
            //创建第二个地方：缓存目录
            File privateCacheRoot2 = context.getExternalCacheDir();
            File privateCacheSub2 = privateCacheRoot2 != null ? new File(privateCacheRoot2.getPath()) : null;//缓存目录
            // Matches the path ImageUtil.getPhotoPath uses when external storage is unavailable.
            File privateCacheSub2_1 = new File(context.getCacheDir().getPath()+"/MyPhoto");
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File oriDir = picturesDir != null ? new File(picturesDir.getAbsolutePath()+"/OriPicture") : null;
            // Some of these may be null when external storage is unavailable; the loop below skips
            // null entries.
            extraCaches.add(privateCacheSub2);
            extraCaches.add(privateCacheSub2_1);
            extraCaches.add(oriDir);
        }

        File publicPicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Also clears the bottleRegister folder at the external storage root.
        extraCaches.add(privateCacheSub);

        try {
            for(int i=0; i<extraCaches.size(); i++){
                File dir = extraCaches.get(i);
                if(dir != null && dir.exists() && dir.isDirectory()){
                    deleteImages(dir);
                }
            }
            // The public Pictures folder is cleared only at its top level. Its subfolders are not
            // entered, unlike the other locations.
            if(publicPicDir != null && publicPicDir.exists()){
                File[] files = publicPicDir.listFiles();
                if(files != null){
                    for(File f : files){
                        if (f.isFile()) {
                            if (f.getName().toUpperCase().contains(".JPG") || f.getName().toUpperCase().contains(".PNG") || f.getName().toUpperCase().contains(".JPEG")) {
                                Log.d("lxx", "删除文件 " + f.getAbsolutePath());
                                f.delete();
                            }
                        }
                    }
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public static File getRootDir(){
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The root is the ZalviRo folder at the external storage root, created when missing.
        String filePath = Environment.getExternalStorageDirectory().getPath()+"/ZalviRo/";
        File root = new File(filePath);
        if (!root.exists()){
            root.mkdirs();
        }
        return root;
    }

    public static File getRegisterDir(){
        return getSubDir("Register");
    }

    public static File getHeadDir(){
        return getSubDir("Head");
    }


    public static File getCheckDir(){
        return getSubDir("Check");
    }


    public static File getOtherDir(){
        return getSubDir("Other");
    }

    public static File getSignDir() { return getSubDir("Sign");}
}
