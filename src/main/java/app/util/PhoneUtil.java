package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 手机号码
 */

public class PhoneUtil {

    public static void callPhone(Context context, String phone){
        // The dial action needs no permission, so the dialer opens on every API level. Only the
        // exact empty string is rejected, so whitespace-only numbers still reach the dialer.
        if (!"".equalsIgnoreCase(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "电话不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isPhoneNumber(String phone){
        // Exactly 11 digits with a leading 1; no spaces, plus sign or separators allowed.
        // Pattern.matches throws on null.
        String regex = "^[1][0-9]{10}$";
        return Pattern.matches(regex, phone);
    }

   /**
    * Returns -1 when the package lookup fails.
    */
   public static int getVersionCode(Context context){
        int versionCode = -1;

        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode

            /***获取当前包名***/
            String packageName = context.getPackageName();

            /***获取PackageManager的实例***/
            PackageManager packageManager = context.getPackageManager();

            /***getPackageInfo方法第一个参数为包名，第二个参数是可选的标志，这里用0常规就行，也有别的形式的，通过flag来控制***/
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;

            return versionCode;
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }

}
