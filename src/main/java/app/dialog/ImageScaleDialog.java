/*
 * Image viewer dialog. It inflates a layout holding a zoomable image view and a close icon, and
 * sets the zoom limit. It then prepares the window through the inherited initWindow before making
 * the layout the dialog content. setImage keeps the bitmap and hands it to the view.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorridex.base.view.scaleimage.RxScaleImageView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;
import app.view.scaleimage.ImageSource;

public class ImageScaleDialog extends BaseDialog2 {

    public RxScaleImageView scaleView;
    /**
     * Read once, in initScaleViews; changing it later does not reach the view unless setMaxScale
     * is called again.
     */
    public int maxScale = 100;
    public Bitmap bitmap;

    public ImageScaleDialog(Context context) {
        super(context);
        initScaleViews();
    }

    public ImageScaleDialog(Activity activity) {
        super(activity);
        initScaleViews();
    }

    public final void initScaleViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_scaleview, null);

        //图片缩放最大倍数
        scaleView = rootView.findViewById(ViewIds.rx_scale_view);
        scaleView.setMaxScale(maxScale);

        ImageView closeButton = rootView.findViewById(ViewIds.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss, so a cancel listener set on the dialog also
                // fires.
                cancel();
            }
        });

        initWindow();
        setContentView(rootView);
    }

    public void setImage(Bitmap bitmap){
        // The bitmap is held in a field as well as shown, so callers can read it back.
        this.bitmap = bitmap;
        scaleView.setImage(ImageSource.fromBitmap(bitmap));
    }


}
