/*
 * Crops the image file named by the "img_path" extra into an 800 by 800 fixed-ratio result.
 * onCreate decodes the file downsampled to roughly screen size, rotates it by the angle ImageUtil
 * reads from its EXIF data, and shows it in a CropImageView with a square 280 dp focus frame.
 * Tapping OK asks the view to crop and save into a cropTemp directory. The view then calls back:
 * on success the saved path is returned under "corp_img_path" with RESULT_OK; on error, or when
 * back is tapped, the result is RESULT_CANCELED.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviro.cloudapp.R;

import app.util.StorageUtil;
import app.util.ImageUtil;

import java.io.File;

public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    public CropImageView cropView;
    public int outputWidth;
    public int outputHeight;
    public boolean fixedRatio;
    public Bitmap originalBitmap;

    @Override
    public void onBitmapSaveSuccess(File file) {
        Intent intent = new Intent();
        intent.putExtra("corp_img_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_ok) {
            // The target is a directory under the head-image storage path, not a file name.
            // cropAndSave receives it together with the output size and the ratio flag.
            File file = new File(StorageUtil.getHeadDir() + "/cropTemp/");
            cropView.cropAndSave(file, outputWidth, outputHeight, fixedRatio);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_ok)).setOnClickListener(this);
        TextView desTv = (TextView) findViewById(R.id.tv_des);
        desTv.setText("图片裁剪");

        cropView = (CropImageView) findViewById(R.id.cv_crop_image);
        cropView.setOnBitmapSaveCompleteListener(this);

        // These three values are read only when OK is tapped and passed unchanged to cropAndSave.
        outputWidth = 800;
        outputHeight = 800;
        fixedRatio = true;

        String path = getIntent().getStringExtra("img_path");

        int wh = 280;
        // Converts 280 dp to pixels at the current density. For example, a density of 3.0 gives
        // 840 px. w and h are equal, so the focus frame is square.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wh, getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, wh, getResources().getDisplayMetrics());
        cropView.setFocusStyle(CropImageView.Style.RECTANGLE);
        cropView.setFocusWidth(w);
        cropView.setFocusHeight(h);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels, so the sample size can be chosen before the real decode.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        opt.inSampleSize = calculateSampleSize(opt, displayMetrics.widthPixels, displayMetrics.heightPixels);
        opt.inJustDecodeBounds = false;
        // BitmapFactory.decodeFile returns null if the path cannot be decoded.
        originalBitmap = BitmapFactory.decodeFile(path, opt);

        int degree = ImageUtil.readExifRotation(path);
        cropView.setImageBitmap(cropView.rotateBitmap(originalBitmap, degree));
    }

    @Override
    public void onDestroy() {
        // Detaches this activity as the save listener. Recycling frees the bitmap's pixel memory,
        // and the isRecycled check keeps it from being recycled twice.
        super.onDestroy();
        cropView.setOnBitmapSaveCompleteListener(null);
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
    }

    /**
     * Divides only the longer side by the matching screen size, using integer division. For
     * example, 4000x3000 against 1080x1920 gives 4000/1080 = 3, and 3000x4000 gives 4000/1920 = 2.
     * An image within both limits keeps 1. The result can be 0, for example 1200x1500 against
     * 1080x1920 gives 1500/1920 = 0, and BitmapFactory treats values below 1 as 1.
     */
    public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                sampleSize = width / reqWidth;
            } else {
                sampleSize = height / reqHeight;
            }
        }
        return sampleSize;
    }
}
