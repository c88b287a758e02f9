/*
 * Drives a transport inspection form: it finds the form's views, and the back control, three photo
 * slots and one signature slot share one click handler. A photo tap opens the camera with request
 * code 2367, 2368 or 2369, writing to a timestamped jpg under StorageUtil's root directory. A
 * signature tap opens SignNameActivity with code 1024. onActivityResult routes each result by that
 * code to showPhoto, which decodes the image and sets it as the background of the matching slot.
 * photoFile carries the capture target from openCamera to onActivityResult.
 */
package app.detection.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;

import app.res.base.BaseMvpFragment;
import app.util.ImageUtil;
import app.util.StorageUtil;

import java.io.File;

public class TransportTestFragment extends BaseMvpFragment implements View.OnClickListener {
    public TextView backButton;
    public TextView titleView;
    /**
     * Holds only the latest capture target; each openCamera call replaces it, so only one camera
     * result can be matched to a file at a time.
     */
    public File photoFile;
    public ImageView photo1View;
    public ImageView photo2View;
    public ImageView photo3View;
    public ImageView signatureView;
    public static TransportTestFragment newInstance(){
        return new TransportTestFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_test;
    }

    @Override
    public void initView(View view) {
        RelativeLayout titleLayout = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.left_break_tv);
        titleView = view.findViewById(R.id.title_tv);
        titleView.setText(getString(R.string.transport_test));
        ImageView transportTestAvatar = view.findViewById(R.id.transport_test_avatar);
        TextView transportTestCurrentDriver = view.findViewById(R.id.transport_test_current_driver);
        TextView transportTestVehicleCard = view.findViewById(R.id.transport_test_vehicle_card);
        TextView transportTestVehicleUse = view.findViewById(R.id.transport_test_vehicle_use);
        TextView transportTestVehicleModel = view.findViewById(R.id.transport_test_vehicle_model);
        TextView transportTestVehicleLoadingWeight = view.findViewById(R.id.transport_test_vehicle_loading_weight);
        TextView transportTestDangerousTransportNumber = view.findViewById(R.id.transport_test_dangerous_transport_number);
        TextView transportTestGasEnterprise = view.findViewById(R.id.transport_test_gas_enterprise);
        TextView transport_test_belong_store = view.findViewById(R.id.transport_test_belong_store);
        TextView transport_test_bottle_scan_test = view.findViewById(R.id.transport_test_bottle_scan_test);

        LinearLayout transport_test_user_hold_bottle_ll = view.findViewById(R.id.transport_test_user_hold_bottle_ll);
        TextView transport_test_user_hold_bottle_number = view.findViewById(R.id.transport_test_user_hold_bottle_number);
        LinearLayout transport_test_test_bottle_ll = view.findViewById(R.id.transport_test_test_bottle_ll);
        TextView transport_test_test_bottle_number = view.findViewById(R.id.transport_test_test_bottle_number);

        TextView bottleTestDetailsText = view.findViewById(R.id.bottle_test_details_text);
        EditText bottleTestDetails = view.findViewById(R.id.bottle_test_details);
        TextView otherBottleTestDetailsText = view.findViewById(R.id.other_bottle_test_details_text);
        EditText otherBottleTestDetails = view.findViewById(R.id.other_bottle_test_details);
        TextView testResultText = view.findViewById(R.id.test_result_text);
        CheckBox transport_test_qualified = view.findViewById(R.id.transport_test_qualified);
        CheckBox transport_test_no_qualified = view.findViewById(R.id.transport_test_no_qualified);
        TextView photo = view.findViewById(R.id.photo);
        LinearLayout photo1_container = view.findViewById(R.id.photo_container);

        //相机拍摄的照片
        photo1View = view.findViewById(R.id.upload_photo_1);
        photo2View = view.findViewById(R.id.upload_photo_2);
        photo3View = view.findViewById(R.id.upload_photo_3);
        TextView singleText = view.findViewById(R.id.single_text);
        // Each of the four image views is both a tap target and the place its resulting image is
        // shown.
        signatureView = view.findViewById(R.id.single_iv);
        Button gasBottleDeliveryGetIntoDeliveryBt = view.findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        TextView gasBottleDeliverySubmission = view.findViewById(R.id.gas_bottle_delivery_submission);
    }

    @Override
    public void initListener() {
        // Runs against fields assigned in initView, so it must follow initView or these calls
        // throw a NullPointerException.
        backButton.setOnClickListener(this);
        photo1View.setOnClickListener(this);
        photo2View.setOnClickListener(this);
        photo3View.setOnClickListener(this);
        signatureView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The ids map to request codes that showPhoto later maps back to the same view, so a code
        // must stay paired with its slot in both places.
        switch (v.getId()){
            case R.id.left_break_tv:
                // Back finishes the whole hosting activity rather than popping just this fragment.
                getActivity().finish();
                break;
            case R.id.upload_photo_1:
                openCamera(2367);
                break;
            case R.id.upload_photo_2:
                openCamera(2368);
                break;
            case R.id.upload_photo_3:
                openCamera(2369);
                break;
            case R.id.single_iv:
                openSignature();
                break;
        }
    }
    /**
     * Does nothing unless some app can handle ACTION_IMAGE_CAPTURE, so a tap can silently have no
     * effect.
     */
    public final void openCamera(int requestCode){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager())!=null) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                photoFile = new File(StorageUtil.getRootDir().getPath()+"/"+System.currentTimeMillis()+".jpg");
                // The authority is the package name plus ".fileProvider" and must match a
                // FileProvider the app declares, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", photoFile);
                ImageUtil.startCamera(getActivity(),uri,requestCode);
            }else{
                File folder = StorageUtil.getRootDir();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with the same request code.
                startActivityForResult(intent, requestCode);
            }
        }
    }
    /**
     * Asks the signing screen to save under a fixed name. The result for code 1024 is expected to
     * carry the saved path in the "fileName" extra.
     */
    public final void openSignature(){
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        intent.putExtra("fileName","TransportTestFragment.png");
        startActivityForResult(intent,1024);
    }

    /**
     * 将拍摄的照片或签名图片显示为对应控件的背景
     * @param path 图片路径
     * @param requestCode 决定显示在哪个控件上的请求码
     */
    public void showPhoto(String path,int requestCode){
        // A null bitmap returns early, so the slot keeps whatever image it had.
        final Bitmap img = ImageUtil.decodeBitmapByWidth(path,500);
        if (img == null)
            return;
        // Building the drawable with this fragment's resources lets it take the screen density
        // into account.
        BitmapDrawable bk = new BitmapDrawable(this.getResources(),img);
        // A request code other than the four known ones decodes the image but shows it nowhere.
        if (requestCode == 2367)
            photo1View.setBackground(bk);
        else if (requestCode == 2368)
            photo2View.setBackground(bk);
        else if (requestCode == 2369)
            photo3View.setBackground(bk);
        else if (requestCode == 1024)
            signatureView.setBackground(bk);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A signature result is used only when data is non-null, since the path comes from its
        // "fileName" extra.
        if (requestCode == 1024 && data != null) {
            showPhoto(data.getStringExtra("fileName"),requestCode);
        }else if (requestCode != 1024 && photoFile != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showPhoto(photoFile.getPath(), requestCode);
            } else {
                String fileName = photoFile.getAbsolutePath();

                // openCamera always names the file "<millis>.jpg", so this extension check passes
                // for files it created.
                if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".png"))
                    showPhoto(fileName, requestCode);
            }
        }
        // Passing the result to the superclass lets base-class handling still see every request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
