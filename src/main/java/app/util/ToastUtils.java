package app.util;

import android.widget.Toast;

import com.zalviro.cloudapp.base.FutureApplication;

/**
 * Short toast from anywhere, on the application context.
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(FutureApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
