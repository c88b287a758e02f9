/*
 * Builds a PopupWindow from a layout. After setting the context and layout, build inflates the
 * content and creates a focusable popup sized to wrap it. findViewById and showAtLocation act on
 * what build created, so build must run first. showAtLocation measures the content, gives the
 * position listener its size and current offsets, and then shows the popup at the given point
 * shifted by the offsets.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 构建器：由布局生成弹窗，显示前测量内容大小并回调位置监听，可调整显示偏移
 */
public class PopupBuilder {

    public interface OnPopupPositionListener {
        void onPositionCalculated(PopupBuilder popup, int popWidth, int popHeight, int offX, int offY);
    }

    public Context context;
    public int layoutId;
    /**
     * -1 means no animation style is applied, so the PopupWindow default stays in place.
     */
    public int animationStyle = -1;
    public boolean outsideTouchable;
    public PopupWindow popupWindow;
    public View contentView;
    public int offsetX;
    public int offsetY;
    public OnPopupPositionListener positionListener;

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public PopupBuilder setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public PopupBuilder setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public PopupBuilder build() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        // The final true makes the popup focusable, so it takes key input and the back key.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setOnPopupPositionListener(OnPopupPositionListener listener) {
        this.positionListener = listener;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the listener needs in order to place the popup.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (positionListener != null) {
            // The offsets are read again after the listener returns, so a listener that calls
            // setOffsetX or setOffsetY moves this same show. For example, x 100 with the listener
            // setting offsetX to -50 shows the popup at 50.
            positionListener.onPositionCalculated(this, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), offsetX, offsetY);
        }
        popupWindow.showAtLocation(parent, gravity, x + offsetX, y + offsetY);
    }

    public void dismiss() {
        // Does nothing before build or while the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
