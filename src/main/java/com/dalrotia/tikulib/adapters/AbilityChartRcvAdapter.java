/*
 * Shows a fixed two-row list in which the view type equals the position: row 0 inflates the
 * predicted-score layout and row 1 the ability-value layout. Each row has a tv_compare_obj label
 * whose text follows that row's own same-position flag and whose click goes to that row's own
 * listener. Row 0 fills the score, the defeat rate and a line chart of the trend; row 1 lists
 * knowledge points recursively and indents the children. The setters only store values, so the
 * caller must notify the adapter to redraw.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.datareport.AbilityValueBean;
import com.dalrotia.tikulib.beans.datareport.AbilityValueRes;
import com.dalrotia.tikulib.beans.datareport.PredictScoreRes;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Two rows: 0 the predicted total score with its trend, 1 the ability value of each knowledge point
 * against the average; each row has a compare-object entry.
 */
public class AbilityChartRcvAdapter extends RecyclerView.Adapter<AbilityChartRcvAdapter.Holder> {

    public PredictScoreRes predictScoreRes;
    public AbilityValueRes abilityValueRes;
    public Context context;
    public View.OnClickListener predictScoreCompareObjClickListener;
    public View.OnClickListener abilityValueCompareObjClickListener;
    public boolean compareWithSamePosition;
    public boolean compareWithSamePositionForAbilityValue;

    public AbilityChartRcvAdapter(PredictScoreRes predictScoreRes, AbilityValueRes abilityValueRes, Context context) {
        this.predictScoreRes = predictScoreRes;
        this.abilityValueRes = abilityValueRes;
        this.context = context;
    }

    public void setPredictScoreRes(PredictScoreRes predictScoreRes) {
        this.predictScoreRes = predictScoreRes;
    }

    public void setAbilityValueRes(AbilityValueRes abilityValueRes) {
        this.abilityValueRes = abilityValueRes;
    }

    public void setPredictScoreCompareObjClickListener(View.OnClickListener listener) {
        this.predictScoreCompareObjClickListener = listener;
    }

    public void setAbilityValueCompareObjClickListener(View.OnClickListener listener) {
        this.abilityValueCompareObjClickListener = listener;
    }

    public void setCompareWithSamePosition(boolean compareWithSamePosition) {
        this.compareWithSamePosition = compareWithSamePosition;
    }

    public void setCompareWithSamePositionForAbilityValue(boolean compareWithSamePositionForAbilityValue) {
        this.compareWithSamePositionForAbilityValue = compareWithSamePositionForAbilityValue;
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the data; missing data is handled during binding.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is also the view type, so the two rows never share a recycled holder.
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_ability_chart_predict : R.layout.item_ability_chart_value;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both layouts must contain tv_compare_obj, or this lookup returns null and the next line
        // throws.
        TextView compare = holder.itemView.findViewById(R.id.tv_compare_obj);
        if (position == 0) {
            compare.setText(compareWithSamePosition ? "对比：同岗位考生" : "对比：全部考生");
            compare.setOnClickListener(predictScoreCompareObjClickListener);
            bindPredictScore(holder.itemView);
        } else {
            compare.setText(compareWithSamePositionForAbilityValue ? "对比：同岗位考生" : "对比：全部考生");
            compare.setOnClickListener(abilityValueCompareObjClickListener);
            LinearLayout list = holder.itemView.findViewById(R.id.ll_kp_list);
            // Cleared on every bind, so a rebind does not add the rows a second time.
            list.removeAllViews();
            if (abilityValueRes != null && abilityValueRes.list != null) {
                addKps(list, abilityValueRes.list, "");
            }
        }
    }

    private void bindPredictScore(View itemView) {
        TextView score = itemView.findViewById(R.id.tv_predict_score);
        TextView defeat = itemView.findViewById(R.id.tv_defeat_rate);
        LineChart chart = itemView.findViewById(R.id.lc_chart);
        // With no prediction, shows placeholder text and an empty chart instead of keeping old
        // values on the view.
        if (predictScoreRes == null) {
            score.setText("暂无预测分");
            defeat.setText("");
            chart.setData(null);
            chart.invalidate();
            return;
        }
        score.setText("预测分 " + predictScoreRes.predict_score + " / " + predictScoreRes.full_score);
        // A null defeat_rate leaves the line blank; for example, 63 gives "击败了 63% 的考生".
        defeat.setText(predictScoreRes.defeat_rate == null ? "" : "击败了 " + predictScoreRes.defeat_rate + "% 的考生");
        List<Entry> entries = new ArrayList<>();
        if (predictScoreRes.trend != null && predictScoreRes.trend.predict_score != null) {
            for (int i = 0; i < predictScoreRes.trend.predict_score.length; i++) {
                // Each trend string becomes a point at x equal to its index: ["80","85"] gives
                // (0,80) and (1,85). A string that is not a number throws NumberFormatException.
                entries.add(new Entry(i, Float.parseFloat(predictScoreRes.trend.predict_score[i])));
            }
        }
        // An empty trend clears the chart data instead of building an empty data set.
        chart.setData(entries.isEmpty() ? null : new LineData(new LineDataSet(entries, "预测分")));
        chart.invalidate();
    }

    private void addKps(LinearLayout list, List<AbilityValueBean> kps, String indent) {
        for (AbilityValueBean kp : kps) {
            TextView row = new TextView(context);
            row.setText(indent + kp.getKp_name() + "  我的 " + kp.getRating() + "  平均 " + kp.getRating_avg());
            list.addView(row);
            if (kp.getChildren() != null) {
                // Children are added right after their parent with four more spaces, so the order
                // is depth-first; for example, a grandchild gets eight spaces.
                addKps(list, kp.getChildren(), indent + "    ");
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
