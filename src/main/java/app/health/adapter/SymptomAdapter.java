/*
 * Shows symptoms as toggleable names and tracks which ones the user picked. The picked symptoms
 * live in their own list, separate from the displayed data. A picked symptom's exp2 text can grey
 * out and disable other symptoms. Every tap triggers a full rebind so each row re-checks its
 * selected and disabled state against the current picks.
 */
package app.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymptomAdapter extends BaseRecyclerAdapter<CyneNoEnumBean.DataBean.SymptomBean> {

    /**
     * Selected symptoms, kept in tap order and checked with contains, so bean equality decides
     * membership.
     */
    public List<CyneNoEnumBean.DataBean.SymptomBean> symptoms = new ArrayList<>();

    /**
     * Maps codeX to exp2 for selected symptoms that have an exp2. Symptoms without one are never
     * entered.
     */
    public Map<String, String> selectedExpMap = new HashMap<>();

    public SymptomAdapter(Context context) {
        super(context);
    }

    /**
     * 遍历已选择的选项, 把exp2拼出来
     */
    public String joinSelectedExps() {
        // exp2 values of the selected symptoms are joined, each followed by a comma. For example,
        // "03,04" and "07" give "03,04,07,". Nothing selected gives "".
        StringBuilder exps = new StringBuilder();
        if (symptoms != null && symptoms.size() > 0) {
            for (int i=0; i<symptoms.size(); i++) {
                CyneNoEnumBean.DataBean.SymptomBean bean = symptoms.get(i);
                if (bean.getExp2() != null) {
                    exps.append(bean.getExp2());
                    exps.append(",");
                }
            }
        }
        return exps.toString();
    }

    public List<CyneNoEnumBean.DataBean.SymptomBean> getSymptoms() {
        return symptoms;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SymptomHolder) {
            ((SymptomHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SymptomHolder(LayoutInflater.from(context).inflate(R.layout.item_symptom, parent, false), context, this);
    }

    public class SymptomHolder extends BaseViewHolder<CyneNoEnumBean.DataBean.SymptomBean> {

        public TextView nameView;

        public SymptomHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, CyneNoEnumBean.DataBean.SymptomBean symptom) {
            if (symptoms.contains(symptom)) {
                nameView.setSelected(true);
            } else {
                nameView.setSelected(false);
            }
            // The joined text is rebuilt on every bind, so each row sees the current selection.
            final String exps = SymptomAdapter.this.joinSelectedExps();
            if (!"".equals(exps)) {
                // The check is plain substring containment. With "03,04," selected, a symptom
                // whose code is "04" is greyed and disabled. A disabled view does not run its
                // click listener, so it cannot be picked.
                if (exps.contains(symptom.getCodeX())) {
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.gray_99));
                    nameView.setEnabled(false);
                } else {
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                    nameView.setEnabled(true);
                }
            } else {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                nameView.setEnabled(true);
            }

            nameView.setText(symptom.getName());
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles membership. The map is updated only for symptoms that carry
                    // exp2, matching how entries are added.
                    if (symptoms.contains(symptom)) {
                        nameView.setSelected(false);
                        symptoms.remove(symptom);
                        if (symptom.getExp2() != null) {
                            selectedExpMap.remove(symptom.getCodeX());
                        }
                    } else {
                        nameView.setSelected(true);
                        symptoms.add(symptom);
                        if (symptom.getExp2() != null) {
                            selectedExpMap.put(symptom.getCodeX(), symptom.getExp2());
                        }
                    }
                    // All rows are rebound, because one change can enable or disable other rows.
                    SymptomAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void initViews(View view) {
            nameView = view.findViewById(R.id.symptom);
        }
    }
}
