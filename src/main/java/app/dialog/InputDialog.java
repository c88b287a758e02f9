/*
 * Text-entry dialog on the base frame: it puts its own layout (second title, edit field, cancel
 * and confirm buttons) into the content container and hides the frame's confirm text. Confirm
 * passes the trimmed input and the dialog to the input listener without dismissing. Cancel
 * notifies the optional cancel listener and then always dismisses. limitInputFormat restricts the
 * field to short numbers with at most two decimals.
 */
package app.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;
import app.listener.ConfirmListener;
import app.listener.InputConfirmListener;
import app.util.ScreenUtil;

public class InputDialog extends BaseDialog {

    public EditText inputView;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView titleView2;
    public InputConfirmListener inputListener;
    public ConfirmListener cancelListener;

    public InputDialog(Context context){
        super(context);
        initInputViews();
    }

    private void initInputViews() {
        View rootView = getLayoutInflater().inflate(R.layout.dlg_input, null, false);
        setCustomView(rootView);

        titleView2 = rootView.findViewById(ViewIds.txt_dialog_title);
        inputView = rootView.findViewById(ViewIds.txt_dialog_tip);
        cancelButton = rootView.findViewById(ViewIds.btn_selectNegative);
        confirmButton = rootView.findViewById(ViewIds.btn_selectPositive);

        setCanceledOnTouchOutside(true);

        closeView.setOnClickListener(v -> {
            dismiss();
        });
        confirmView.setVisibility(View.GONE);

        confirmButton.setOnClickListener(v -> {
            if(inputListener != null) {
                // Leading and trailing spaces are trimmed, so "  12 " arrives as "12" and blank
                // input arrives as an empty string.
                inputListener.onConfirm(inputView.getText().toString().trim(), this);
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            }
            // Runs whether or not a cancel listener is set, unlike ConfirmDialog's cancel button.
            dismiss();
        });
    }

    /**
     * Writes to the layout's own title view, separate from the frame title set by setTitle.
     */
    public void setTitle2(String content){
        titleView2.setText(content);
    }

    public void setInputText(String content){
        inputView.setText(content);
        CharSequence text = inputView.getText().toString().trim();
        // The cursor goes to the trimmed length: for "ab " it lands at 2, before the trailing
        // space.
        inputView.setSelection(text.length());
    }

    public InputDialog setInputListener(InputConfirmListener listener){
        this.inputListener = listener;
        return this;
    }

    public void limitInputFormat(){
        //限制最多兩位小數與輸入長度
        ScreenUtil.limitDecimalInput(inputView);
        // setFilters replaces the whole filter array, so any filters set earlier are dropped and
        // only the 10-character limit remains.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

}
