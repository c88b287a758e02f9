/*
 * Shows one cylinder's pre-fill check form as a list and turns the user's answers into JSON. The
 * data list must hold the bottle info at index 0 and the submit row's element at the last index,
 * with String headings and check rows in between. getItemViewType maps positions to layout ids,
 * and onCreateViewHolder uses those ids as view types. Term holders write each answer straight
 * back into its row object. The submit buttons call getSubmitJson, which walks the same list and
 * hands the result to OnSubmitListener.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingCheckSubmitBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FillBeforeCheckAdapter extends BaseRecyclerAdapter {

    /**
     * SubmitTypeHolder reads this at bind time, so a change only shows on rows bound afterwards.
     */
    public boolean continueEnabled = true;

    public FillBeforeCheckAdapter(Context context) {
        super(context);
    }

    /**
     * isContinue is true for the continue button; submitJsonStr is null when getSubmitJson stopped
     * at an unanswered required row.
     */
    public interface OnSubmitListener {
        void onSubmit(boolean isContinue, String submitJsonStr);
    }

    public OnSubmitListener listener;

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // An empty list still yields one item, so the empty placeholder (type 101) can be shown.
        if (data.size() == 0) {
            return 1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {

            // The position checks come first, so index 0 is always the bottle-info row and the
            // last index is always the submit row. With a single element, position 0 wins and no
            // submit row appears.
            if (position == 0) {
                return R.layout.item_filling_before_bottle_info;
            }
            if (position == data.size() - 1) {
                return R.layout.view_confirm_cancel;
            }
            // Between the two ends, a String element is a section heading and anything else is
            // treated as a check row.
            if (data.get(position) instanceof String) {
                return R.layout.item_tittle_label;
            }
            return R.layout.item_filling_before_term;
        }

        return 101;
    }


    @Override
    @SuppressWarnings("all")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BeforeCheckBottleInfoHolder) {

            ((BeforeCheckBottleInfoHolder) holder).bindData(holder.getAdapterPosition(), data.get(position));

        }
        if (holder instanceof TermViewHolder) {

            ((TermViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(position));

        }
        if (holder instanceof LabelTypeHolder) {

            ((LabelTypeHolder) holder).bindData(holder.getAdapterPosition(), data.get(position));
        }
        if (holder instanceof SubmitTypeHolder) {

            ((SubmitTypeHolder) holder).bindData(holder.getAdapterPosition(), data.get(position));
        }
        if (holder instanceof EmptyViewHolder) {

            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        // Because view types are layout ids, each case inflates the layout it is named after; an
        // unknown type returns null.
        switch (viewType) {
            case R.layout.item_filling_before_bottle_info:
                return new BeforeCheckBottleInfoHolder(from.inflate(R.layout.item_filling_before_bottle_info, parent, false), context, this);

            case R.layout.item_filling_before_term:
                return new TermViewHolder((from.inflate(R.layout.item_filling_before_term, parent, false)), context, this);

            case R.layout.item_tittle_label:
                return new LabelTypeHolder((from.inflate(R.layout.item_tittle_label, parent, false)), context, this);

            case R.layout.view_confirm_cancel:
                return new SubmitTypeHolder((from.inflate(R.layout.view_confirm_cancel, parent, false)), context, this);
            case 101:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_only_img, parent, false), context, this);
            default:
                return null;

        }
    }

    public class BeforeCheckBottleInfoHolder extends BaseViewHolder {
        @BindView(R.id.orgName)
        public TextView mOrgName;
        @BindView(R.id.spec)
        public TextView mSpec;
        @BindView(R.id.resultIv)
        public ImageView mResultIv;
        @BindView(R.id.labelNo)
        public TextView mLabelNo;
        @BindView(R.id.steelNo)
        public TextView mSteelNo;

        public BeforeCheckBottleInfoHolder(View view, Context context, BaseRecyclerAdapter adapter) {

            super(view, context, adapter);

            // bind runs in the constructor, so the @BindView fields are set before any bindData
            // call.
            ButterKnife.bind(this, view);
        }

        @Override
        public void initViews(View view) {
        }

        @Override
        public void bindData(int position, Object t) {
            if (t instanceof FillingCheckSubmitBean.DataBean.BottleInfosBean) {
                FillingCheckSubmitBean.DataBean.BottleInfosBean bottleInfosBean = (FillingCheckSubmitBean.DataBean.BottleInfosBean) t;
                mOrgName.setText(bottleInfosBean.getOrgname());
                mSpec.setText(bottleInfosBean.getStandard());
                mLabelNo.setText(bottleInfosBean.getLableno());
                mSteelNo.setText(bottleInfosBean.getEnterprisesteelno());
                int res=0;
                // Switching on a null status throws NullPointerException. "2" shares the
                // out-of-date image with "过期未检", and "1" shares the normal image with "在用". "3",
                // "报废" and any unknown value get the broken image.
                switch (bottleInfosBean.getUsestatus()) {
                    case "过期未检":
                        res = R.mipmap.filling_check_out_date;
                        break;
                    case "2":
                        res = R.mipmap.filling_check_out_date;
                        break;
                    case "1":
                        res = R.mipmap.normal_filling_check;
                        break;
                    case "在用":
                        res = R.mipmap.normal_filling_check;
                        break;
                    case "报废":
                        res = R.mipmap.filing_check_break;
                        break;
                    case "3":
                        res = R.mipmap.filing_check_break;
                        break;
                    default:
                        res = R.mipmap.filing_check_break;
                        break;
                }
                mResultIv.setBackgroundResource(res);
            }

        }
    }

    public class TermViewHolder extends BaseViewHolder {
        @BindView(R.id.termName)
        public TextView mTermName;
        @BindView(R.id.change)
        public RadioButton mChange;
        @BindView(R.id.complete)
        public RadioButton mComplete;
        @BindView(R.id.rectifyStatus)
        public RadioGroup mRectifyStatus;
        @BindView(R.id.et_weight)
        public EditText etWeight;
        /**
         * Kept so that the previous bind's watcher can be removed when this recycled holder is
         * bound to another row.
         */
        private TextWatcher weightWatcher;
        private final int defaultInputType;

        public TermViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {

            super(view, context, adapter);

            ButterKnife.bind(this, view);
            // Captured once from the layout so type-3 rows can undo the literal input type set for
            // type-2 rows on a reused view.
            defaultInputType = etWeight.getInputType();
        }

        @Override
        public void bindData(int position, Object object) {
            if (object instanceof FillingCheckSubmitBean.DataBean.RowBean) {

                FillingCheckSubmitBean.DataBean.RowBean rowBean = (FillingCheckSubmitBean.DataBean.RowBean) object;

                mTermName.setText(rowBean.getItemname());
                List<FillingCheckSubmitBean.DataBean.RowBean.EnumcodeBean> codes = rowBean.getEnumcode();

                // Only a two-option enumeration is labelled. The option whose value code is 0 goes
                // on mChange, matching the "0" written below, and the other goes on mComplete. Any
                // other count leaves the old labels.
                if (codes.size() == 2) {
                    if (codes.get(0).getValueCode() == 0) {
                        mChange.setText(codes.get(0).getEnumerVaName());
                        mComplete.setText(codes.get(1).getEnumerVaName());

                    } else {
                        mComplete.setText(codes.get(0).getEnumerVaName());
                        mChange.setText(codes.get(1).getEnumerVaName());

                    }
                }
                // Types 2 and 3 use the text input and hide the radio group; every other type uses
                // the radio group.
                if (rowBean.getItemtype() == 2 || rowBean.getItemtype() == 3) {
                    etWeight.setVisibility(View.VISIBLE);
                    mRectifyStatus.setVisibility(View.GONE);
                    etWeight.setHint("请填写");
                    // The old watcher is removed before setText, so loading this row's saved
                    // result cannot write into the previously bound row.
                    if (weightWatcher != null) {
                        etWeight.removeTextChangedListener(weightWatcher);
                    }
                    if (rowBean.getItemtype() == 2) {
                        etWeight.setInputType(8194);//输入数字小数小数
                    } else {
                        etWeight.setInputType(defaultInputType);
                    }
                    etWeight.setEnabled(rowBean.isEnable());
                    // The text is set before the new watcher is attached, so the saved value is
                    // not written back through setResult.
                    etWeight.setText(rowBean.getResult());
                    weightWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // For type 2, a fraction longer than two digits is cut. With "1.234"
                            // the dot is at index 1, and 5 - 1 - 1 = 3 > 2, so delete(4, 5) leaves
                            // "1.23". delete edits the Editable in place and re-enters this method
                            // with the shorter text. A dot at index 0 is not checked.
                            if (rowBean.getItemtype() == 2) {
                                String ws = s.toString().trim();
                                int length = ws.indexOf(".");
                                if (length > 0) {
                                    if (ws.length() - length - 1 > 2) {
                                        rowBean.setResult((s.delete(length + 3, length + 4).toString()));
                                        return;
                                    }
                                }
                            }
                            rowBean.setResult(s.toString());

                        }
                    };
                    etWeight.addTextChangedListener(weightWatcher);
                } else {
                    etWeight.setVisibility(View.GONE);

                    mRectifyStatus.setVisibility(View.VISIBLE);
                    // Disabled rows keep their check state but ignore taps, because only
                    // clickability is turned off.
                    mComplete.setClickable(rowBean.isEnable());
                    mChange.setClickable(rowBean.isEnable());
                    // The listeners are cleared first, so the setChecked and clearCheck calls
                    // below do not record an answer in this row or in the one shown before.
                    mComplete.setOnCheckedChangeListener(null);
                    mChange.setOnCheckedChangeListener(null);
                    // "1" checks mComplete and "0" checks mChange, while any other non-empty value
                    // changes neither button. An empty result clears the group.
                    if (!TextUtils.isEmpty(rowBean.getResult())) {
                        if (rowBean.getResult().equals("1")) {
                            mComplete.setChecked(true);
                        } else if (rowBean.getResult().equals("0")) {
                            mChange.setChecked(true);
                        }
                    } else {
                        mRectifyStatus.clearCheck();
                    }
                    // Only a newly checked button writes its value, so once an answer is chosen
                    // the result never goes back to empty.
                    mComplete.setOnCheckedChangeListener
                            ((compoundButton, isCheck) -> {
                                if (isCheck)
                                    rowBean.setResult("1");
                            });
                    mChange.setOnCheckedChangeListener
                            ((compoundButton, isCheck) -> {
                                if (isCheck)
                                    rowBean.setResult("0");
                            });
                }
            }
        }

        @Override
        public void initViews(View view) {

        }


    }

    /**
     * The element is cast straight to String, which getItemViewType ensures for this view type.
     */
    public class LabelTypeHolder extends BaseViewHolder {
        @BindView(R.id.tv_filling_before_label)
        public TextView tvLabel;


        public LabelTypeHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object object) {
            String s = (String) object;
            tvLabel.setText(s);
        }

        @Override
        public void initViews(View view) {
        }
    }

    /**
     * Its data element is never read, and the cancel button gets no handler here.
     */
    public class SubmitTypeHolder extends BaseViewHolder {
        @BindView(R.id.btn_cancel)
        public Button mBtnCancel;
        @BindView(R.id.confirm_btn)
        public Button mConfirmBtn;
        @BindView(R.id.confirm_btn_continue)
        public Button confirmBtnContinue;


        public SubmitTypeHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);

            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, Object object) {
            // The JSON is built at click time, so it reflects every edit made up to the tap.
            mConfirmBtn.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSubmit(false, getSubmitJson());
                }
            });
            confirmBtnContinue.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onSubmit(true, getSubmitJson());
                }
            });
            // The cast relies on onCreateViewHolder passing this adapter into the holder.
            if (((FillBeforeCheckAdapter) adapter).isContinueEnabled()) {
                confirmBtnContinue.setVisibility(View.VISIBLE);
            } else {
                confirmBtnContinue.setVisibility(View.GONE);
            }

        }

        @Override
        public void initViews(View view) {

        }
    }

    /**
     * Builds a DataBean from the bottle info at index 0 and from the check rows at indices 1 to
     * size - 2, sorted into rowBefore or rowAfter. After a toast, it returns null at the first
     * required row (notnull == 1) whose result is empty; nothing is serialized in that case.
     */
    public final String getSubmitJson() {

        FillingCheckSubmitBean.DataBean dataBean = new FillingCheckSubmitBean.DataBean();
        List<FillingCheckSubmitBean.DataBean.RowBean> rowBefore = new ArrayList<>();
        List<FillingCheckSubmitBean.DataBean.RowBean> rowAfter = new ArrayList<>();
        // Each row is placed by the last heading seen before it. Rows that come before any heading
        // count as before-fill.
        int afterGroup = 0;
        if (data.get(0) instanceof FillingCheckSubmitBean.DataBean.BottleInfosBean) {
            dataBean.setBottleInfos((FillingCheckSubmitBean.DataBean.BottleInfosBean) data.get(0));
        }
        for (int i = 1; i < data.size() - 1; i++) {
            if (data.get(i) instanceof String) {
                // Only the heading "充装后" switches to the after group, and any other heading
                // switches back. For example, with headings A, "充装后", B, the rows under A and B go
                // to rowBefore and the rows under "充装后" go to rowAfter.
                if (((String) data.get(i)).equals("充装后"))
                    afterGroup = 1;
                else
                    afterGroup = 0;
            }
            if (data.get(i) instanceof FillingCheckSubmitBean.DataBean.RowBean) {
                FillingCheckSubmitBean.DataBean.RowBean rowBean = (FillingCheckSubmitBean.DataBean.RowBean) data.get(i);
                if (rowBean.getNotnull() == 1 && TextUtils.isEmpty(rowBean.getResult())) {
                    app.util.ToastUtils.show("请填写完整检查项");
                    return null;
                }
                if (afterGroup != 0)
                    rowAfter.add(rowBean);
                else
                    rowBefore.add(rowBean);
            }
        }

        dataBean.setRowBefore(rowBefore);

        dataBean.setRowAfter(rowAfter);


        // The JSON string is logged before it is returned.
        String submitJson = new Gson().toJson(dataBean);

        com.orhanobut.logger.Logger.d("json= " + submitJson);
        return submitJson;
    }


    public boolean isContinueEnabled() {
        return continueEnabled;
    }

    public void setContinueEnabled(boolean continueEnabled) {
        this.continueEnabled = continueEnabled;
    }
}
