/*
 * Display helpers: screen size from the window manager's default display, dp and sp to pixel
 * conversion with rounding, and a text watcher on an EditText. The watcher keeps at most two
 * decimals, turns a lone dot into "0.", and rejects a leading zero followed by another digit.
 */
package app.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

public class ScreenUtil {

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Falls back to 0 if the lookup throws, for example on a context without a window service.
        int width = 0;
        try{
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            width = outMetrics.widthPixels;
        }catch (Exception e){
            e.printStackTrace();
        }

        return width;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        int height = 0;
        try{
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            height = outMetrics.heightPixels;
        }catch (Exception e){
            e.printStackTrace();
        }

        return height;
    }

    public static int sp2px(Context context, int spVal){
        // Adding 0.5 before truncating rounds positive values to nearest: 14 sp at scaledDensity
        // 2.625 is 36.75, giving 37.
        return (int)(spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp2px(Context context, int dpVal){
        float scale = context.getResources().getDisplayMetrics().density;
        // 10 dp at density 1.5 is 15.0, plus 0.5 truncated back to 15.
        return (int)(dpVal * scale + 0.5f);
    }

    public static void limitDecimalInput(final EditText editText){
        // Every setText below triggers onTextChanged again, and the re-entered call sees already
        // corrected text, so the rewrites settle.
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.toString().contains(".")) {
                    // Counts digits after the first dot: "3.1415" has 4, so it is cut to "3.14"
                    // and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // 不允许0开头后面直接跟数字。
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Uses s as rewritten above: "05" becomes "0", while "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);

                    }
                }
            }
        });
    }
}
