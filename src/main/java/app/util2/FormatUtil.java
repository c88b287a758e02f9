/*
 * Small string helpers: money with digit grouping and two decimals, readable file sizes, cutting a
 * URL down to scheme and host, and wrapping text as an OkHttp plain-text request body.
 */
package app.util2;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.text.DecimalFormat;

public class FormatUtil {

    public static final DecimalFormat moneyFormat = new DecimalFormat("###,###,###,##0.00");

    // format the money
    public static String formatMoney(String money) {

        if (TextUtils.isEmpty(money))
            return "0.00";

        if ("null".equals(money))
            return "0.00";

        // Non-numeric text other than "null" makes parseDouble throw NumberFormatException;
        // "1234.5" gives "1,234.50".
        return moneyFormat.format(Double.parseDouble(money));
    }

    public static String formatFileSize(long lenght) {

        DecimalFormat df = new DecimalFormat("###.00");
        // Each unit is 1024 of the one before, and 1536 gives "1.50KB". Sizes of 1024 GB and above
        // return "error".
        return lenght < 1024 ? lenght + "bytes" : lenght < 1024 * 1024 ? df.format(lenght / 1024f) + "KB" : (lenght < 1024 * 1024 * 1024) ? df.format(lenght / 1024f / 1024f) + "MB" : (lenght < 1024L * 1024 * 1024 * 1024) ? df.format(lenght / 1024f / 1024f / 1024f) + "GB" : "error";
    }

    // get base Url
    public static String getBaseUrl(String url) {

        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }

        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }

        return head + url;
    }

    public static RequestBody toPlainTextBody(String content) {

        if (content == null || "".equals(content)) {

            content = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }
}
