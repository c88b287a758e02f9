/*
 * Collects a detection report for one user. initData fills read-only fields and an address spinner
 * from the UserCheckBean in the arguments. The three photo slots and one signature slot are filled
 * through activity results, and the submit button passes everything to FillingCheckPresenter. Each
 * image flow starts with a request code (2367, 2368 or 2369 for the photo slots, 1024 for the
 * signature), which onActivityResult routes to loadImage; loadImage stores the file path in the
 * matching field and shows the image. The paths, addressId and the two check boxes are shared
 * state read only at submit time, and the presenter answers through showPictureUploadResult or
 * showPictureUploadError.
 */
package app.detection.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.ApiResult;
import app.res.base.BaseMvpFragment;
import app.detection.presenter.FillingCheckPresenter;
import app.detection.view.CheckPictureView;
import app.util.ImageUtil;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;

import java.io.File;
import java.util.List;

/**
 *
 *  用户检测填报：选择地址、拍照、签名后提交检测结果
 *
 */
public class AccountRegisterTestFragment extends
        BaseMvpFragment<FillingCheckPresenter> implements View.OnClickListener, CheckPictureView {
    /**
     * Returns a fragment without arguments. initData reads the "userCheckBean" serializable from
     * getArguments(), so callers must set that bundle themselves.
     */
    public static AccountRegisterTestFragment newInstance() {
        return new AccountRegisterTestFragment();
    }
    private TextView left_break_tv;
    private TextView user_test_nickname;
    private TextView user_test_phone;
    private TextView user_test_user_card_no;
    /**
     * Id of the address chosen in the spinner. It stays empty until onItemSelected assigns it, and
     * submit sends it as is.
     */
    private String addressId="";
    private Spinner user_test_test_address;
    /**
     * Kept in the same order as the spinner labels, so a spinner position indexes straight into
     * this list to get the address id.
     */
    private List<UserCheckBean.DataBean.AddressBean> address;
    private TextView user_test_lately_inflation;
    private TextView user_test_lately_inflation_store;
    private TextView user_test_bottle_scan_test;
    private TextView user_test_user_hold_bottle;
    private EditText other_bottle_test_details;
    private CheckBox user_test_qualified;
    private CheckBox user_test_no_qualified;
    private ImageView upload_photo_1;
    private ImageView upload_photo_2;
    private ImageView upload_photo_3;
    private ImageView single_iv;
    private TextView gas_bottle_delivery_submission;
    /**
     * Image paths for the three photo slots and the signature. Each stays empty until loadImage
     * decodes a file for that slot, and submit sends all four whether filled or not.
     */
    private String photo1Path="";
    private String photo2Path="";
    private String photo3Path="";
    private String signPath="";
    /**
     * Target file of the latest camera request. One field serves all three photo slots, so
     * onActivityResult reads whichever file the last openCamera call created.
     */
    private File cameraFile;

    private UserCheckBean.DataBean userData;
    /**
     * userCode and userTypeCode are copied from the bean in initData and passed unchanged to the
     * presenter on submit.
     */
    private String userCode;
    private String userTypeCode;
    @Override
    public void showPictureUploadResult(ApiResult apiError) {
        showToast("提交成功");
        getActivity().finish();
    }

    @Override
    public void initView(View view) {
        RelativeLayout title=view.findViewById(butterknife.R.id.title);
        left_break_tv=view.findViewById(R.id.left_break_tv);
        TextView title_tv=view.findViewById(R.id.title_tv);
        ImageView user_test_avatar=view.findViewById(R.id.user_test_avatar);
        user_test_nickname = view.findViewById(R.id.user_test_nickname);
        user_test_phone = view.findViewById(R.id.user_test_phone);
        LinearLayout user_test_user_card_no_ll = view.findViewById(R.id.user_test_user_card_no_ll);
        user_test_user_card_no = view.findViewById(R.id.user_test_user_card_no);
        LinearLayout user_test_test_address_ll = view.findViewById(R.id.user_test_test_address_ll);
        user_test_test_address = view.findViewById(R.id.user_test_test_address);
        LinearLayout user_test_lately_inflation_ll = view.findViewById(R.id.user_test_lately_inflation_ll);
        user_test_lately_inflation = view.findViewById(R.id.user_test_lately_inflation);
        LinearLayout user_test_lately_inflation_store_ll = view.findViewById(R.id.user_test_lately_inflation_store_ll);
        user_test_lately_inflation_store = view.findViewById(R.id.user_test_lately_inflation_store);
        user_test_bottle_scan_test = view.findViewById(R.id.user_test_bottle_scan_test);
        LinearLayout user_test_user_hold_bottle_ll = view.findViewById(R.id.user_test_user_hold_bottle_ll);
        user_test_user_hold_bottle = view.findViewById(R.id.user_test_user_hold_bottle_number);
        LinearLayout user_test_test_bottle_ll = view.findViewById(R.id.user_test_test_bottle_ll);
        TextView user_test_test_bottle = view.findViewById(R.id.user_test_test_bottle_number);
        TextView bottle_test_details_text = view.findViewById(R.id.bottle_test_details_text);
        EditText bottle_test_details = view.findViewById(R.id.bottle_test_details);
        TextView other_bottle_test_details_text = view.findViewById(R.id.other_bottle_test_details_text);
        other_bottle_test_details = view.findViewById(R.id.other_bottle_test_details);
        TextView test_result_text = view.findViewById(R.id.test_result_text);
        user_test_qualified = view.findViewById(R.id.user_test_qualified);
        user_test_no_qualified = view.findViewById(R.id.user_test_no_qualified);
        TextView photo = view.findViewById(R.id.photo);
        LinearLayout photo_container = view.findViewById(R.id.photo_container);
        upload_photo_1 = view.findViewById(R.id.upload_photo_1);
        upload_photo_2 = view.findViewById(R.id.upload_photo_2);
        upload_photo_3 = view.findViewById(R.id.upload_photo_3);
        TextView single_text = view.findViewById(R.id.single_text);
        single_iv = view.findViewById(R.id.single_iv);
        Button gas_bottle_delivery_get_into_delivery = view.findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        gas_bottle_delivery_submission = view.findViewById(R.id.gas_bottle_delivery_submission);
    }

    private void openCamera(int requestCode) {

        // Creates a new file for each request. The capture intent is given this file, and its path
        // is read back from cameraFile when the result arrives.
        cameraFile = ImageUtil.createImageFile(getActivity());
        Intent intent = ImageUtil.createCaptureIntent(getActivity(), cameraFile);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_register_test;
    }

    @Override
    public void initListener() {

        // Every clickable view shares this fragment as its listener, and onClick dispatches on the
        // view id.
        left_break_tv.setOnClickListener(this);
        single_iv.setOnClickListener(this);
        user_test_bottle_scan_test.setOnClickListener(this);
        upload_photo_1.setOnClickListener(this);
        upload_photo_2.setOnClickListener(this);
        upload_photo_3.setOnClickListener(this);
        user_test_qualified.setOnClickListener(this);
        user_test_no_qualified.setOnClickListener(this);
        gas_bottle_delivery_submission.setOnClickListener(this);
    }

    private void openSignActivity() {
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        // The signature screen gets a fixed file name. The path read back in onActivityResult
        // comes from the "fileName" extra of the returned intent.
        intent.putExtra("fileName", "AccountRegisterTestFragment.png");
        // Request code 1024 marks the signature result in both onActivityResult and loadImage.
        startActivityForResult(intent, 1024);
    }
    //图片赋值
    public void loadImage(String filePath, int requestCode) {


        // Decodes a bitmap through ImageUtil with width 500. On a null result the method returns
        // before any path is stored, so the slot keeps its previous image and path.
        final Bitmap bitmap = ImageUtil.decodeBitmapByWidth(filePath, 500);
        if (bitmap == null) return;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        // The request code picks the slot. A code outside these four decodes the image but assigns
        // nothing.
        if (requestCode == 2367) {
            photo1Path = filePath;
            upload_photo_1.setBackground(bitmapDrawable);
        }else if (requestCode == 2368) {
            photo2Path = filePath;
            upload_photo_2.setBackground(bitmapDrawable);
        }else if (requestCode == 2369) {
            photo3Path = filePath;
            upload_photo_3.setBackground(bitmapDrawable);
        }else if (requestCode == 1024) {
            signPath = filePath;
            single_iv.setBackground(bitmapDrawable);
        }

    }
    private void submit() {
        // The remark text is trimmed, so a blank field sends an empty string.
        String remark = other_bottle_test_details.getText().toString().trim();
        String qualified ;
        // Only the qualified box decides the value: checked sends "1", and anything else sends
        // "0", including when neither box is checked.
        if (user_test_qualified.isChecked()){
            qualified = "1";
        }else {
            qualified = "0";
        }
        // Sends all values in one call. That includes empty paths for slots never filled and an
        // empty addressId if the spinner never reported a selection.
        presenter.submitFillingCheck(addressId,userCode,userTypeCode,qualified,remark,photo1Path,photo2Path,photo3Path,signPath);
    }

    @Override
    public void showPictureUploadError(String errorMsg) {
        // Appends the presenter's message directly after the fixed failure text.
        showToast("提交失败"+errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Signature results carry the path in the returned intent, while camera results reuse
        // cameraFile because the capture intent wrote to that file. Neither branch reads
        // resultCode, so whether an image appears depends only on the intent or cameraFile being
        // present and on loadImage decoding the file.
        if (requestCode == 1024) {
            if (data == null) return;
            String fileName = data.getStringExtra("fileName");
            loadImage(fileName, requestCode);
        } else {
            if (cameraFile == null) return;
            loadImage(cameraFile.getAbsolutePath(), requestCode);
        }
        // Reached only after an image was handed to loadImage; the early returns above skip this
        // super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_break_tv:
                getActivity().finish();
                break;
            case R.id.single_iv:
                openSignActivity();
                break;
            case R.id.user_test_bottle_scan_test:
                onBottleScanTest();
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
            // The two check boxes act as a pair: a click checks the tapped box and clears the
            // other. Tapping an already checked box first toggles it off, then this sets it back
            // on, so it stays checked.
            case R.id.user_test_qualified:
                user_test_qualified.setChecked(true);
                user_test_no_qualified.setChecked(false);
                break;
            case R.id.user_test_no_qualified:
                user_test_qualified.setChecked(false);
                user_test_no_qualified.setChecked(true);
                break;
            case R.id.gas_bottle_delivery_submission:
                submit();
                break;
                default:
        }


    }

    private void onBottleScanTest() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // The presenter is created and attached here, so submit only works after initData has run.
        // The text views filled below were bound in initView.
        presenter = new FillingCheckPresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        UserCheckBean userCheckBean = (UserCheckBean) arguments.getSerializable("userCheckBean");
        // With no bean the form stays blank, and userCode and userTypeCode stay null.
        if (userCheckBean != null) {
            userData = userCheckBean.getData();
            userCode = userData.getUserCode();
            userTypeCode = userData.getUserTypeCode();
            user_test_user_card_no.setText(String.valueOf(userData.getCard()));
            user_test_nickname.setText(String.valueOf(userData.getName()));
            user_test_phone.setText(String.valueOf(userData.getPhone()));
            user_test_lately_inflation.setText(String.valueOf(userData.getEnterpriseName()));
            user_test_lately_inflation_store.setText(String.valueOf(userData.getShopName()));
            user_test_user_hold_bottle.setText(String.valueOf(userData.getBottleNum()));

            if (userData.getAddress() != null) {
                address = userData.getAddress();
                // Builds one label per address from province, city, district and detail, each
                // followed by a space. For example, the parts P, C, D and 12 Road give "P C D 12
                // Road ".
                String[] addressName=new String[address.size()];
                for (int i = 0; i < address.size(); i++) {
                    addressName[i]=address.get(i).getProvinceName()+" "+address.get(i).getCityName()+" "+address.get(i).getDistrictName()+" "+address.get(i).getDetailAddr()+" ";
                }
                ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getActivity(), com.zalviro.cloudapp.R.layout.view_textview_small,addressName);
                user_test_test_address.setAdapter(arrayAdapter);
                user_test_test_address.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position comes from the adapter built on addressName, which has the same
                    // order as address.
                    addressId=address.get(position).getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }


        }
    }
}
