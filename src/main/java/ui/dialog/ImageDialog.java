/*
 * Shows one image inside the base dialog, with optional left and right texts, a child title and a
 * price row. The image view is filled in one of three ways: from a URL through Glide, from a QR
 * bitmap drawn for an order number, or through the QR builder for a path. Each setter writes
 * straight into a view that initViews6 finds once. The close and confirm views both dismiss the
 * dialog, and confirm hides the soft keyboard first.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import app.util.QrCodeUtil;
import app.util.QrCodeUtil2;
import app.util.ViewUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class ImageDialog extends BaseDialog {
    public ImageView image;
    public LinearLayout priceLayout;
    public TextView leftText, rightText, childTitle;

    public ImageDialog(Context context){
        super(context);
        initViews6();
    }

    /**
     * Every setter uses a view field assigned here, so this must run from the constructor before
     * any setter is called. Touches outside the dialog do not cancel it.
     */
    private void initViews6(){
        View view = getLayoutInflater().inflate(R.layout.view_image, null, false);

        setCustomView(view);

        image = view.findViewById(R.id.dlg_img);
        leftText = view.findViewById(R.id.left_text_tv);
        rightText = view.findViewById(R.id.right_text_tv);
        childTitle = view.findViewById(R.id.child_title);
        priceLayout = view.findViewById(R.id.price_ll);

        setCanceledOnTouchOutside(false);

        closeView.setOnClickListener(v -> dismiss());

        confirmView.setOnClickListener(v -> {
            ViewUtils.hideSoftInput(confirmView);
            dismiss();
        });

    }

    /**
     * Loads the URL at 600 by 600, center-cropped, with a one-second cross-fade. The same default
     * picture shows while loading and on failure. The view is made visible before the request, so
     * a view hidden by a failed showBitmap shows again.
     */
    public void loadImage(String url){
        DrawableTypeRequest builder = Glide.with(context).load(url);
        builder.placeholder(R.mipmap.default_gas_pic);
        builder.crossFade(1000);
        builder.error(R.mipmap.default_gas_pic);
        builder.override(600, 600);
        builder.centerCrop();
        image.setVisibility(View.VISIBLE);
        builder.into(image);
    }

    public void setChildTitle(String title){
        childTitle.setText(title);
    }

    /**
     * The text must not be null, because it is trimmed before display.
     */
    public void setLeftText(String text){
        leftText.setText(text.trim());
    }

    public void setRightText(String text){
        rightText.setText(text.trim());
    }

    public void setPriceVisible(boolean visibility){
        priceLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws into a new 600 by 600 ARGB bitmap and shows it only when generateQrCode reports
     * success.
     */
    public void showBitmap(String orderNo){
        Bitmap bmp = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        boolean state = QrCodeUtil.generateQrCode(orderNo, bmp);
        if(state){
            image.setImageBitmap(bmp);
            image.setVisibility(View.VISIBLE);
        }else{
            // On failure the image view is hidden. A later successful call or image load
            // makes it visible again.
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the builder to 600 and shows the view before handing it over, like loadImage.
     */
    public void loadThumbnail(String path){
        QrCodeUtil2.QrCodeBuilder builder = QrCodeUtil2.newBuilder(path);
        builder.setSize(600);
        image.setVisibility(View.VISIBLE);
        builder.into(image);
    }
}
