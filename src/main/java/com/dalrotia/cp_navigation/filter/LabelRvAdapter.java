/*
 * Shows LabelBean items in a RecyclerView, one data-binding row each, with the adapter itself as
 * every row's click handler. selectedPosition marks the highlighted label by the bean's own
 * position, not by the adapter index. Binding reads NaviFilterCache to restore a saved selection
 * and to decide which labels are enabled. A click on an enabled label toggles the selection,
 * passes the child labels to the OnItemClickListener, posts a FilterLabelEvent, updates the cache
 * and rebinds all rows.
 */
package com.dalrotia.cp_navigation.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.databinding.FilterLayoutLabelItemBinding;
import com.dalrotia.cp_navigation.event.FilterLabelEvent;
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean;
import com.dalrotia.cp_navigation.filter.bean.LabelBean;
import com.dalrotia.cp_navigation.filter.bean.NaviFilterNewStateBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ClickHandler;
import unnamed.DensityUtils3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NaviFilterCache;
import kotlin.Unit;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

/**
 * @Description : 标签适配器
 */
public final class LabelRvAdapter extends RecyclerView.Adapter<LabelRvAdapter.ViewHolder> implements ClickHandler{
    /**
     * Receives the view that triggered the change and the child labels to show for it; a
     * deselection passes an empty list.
     */
    public interface OnItemClickListener {
        void onItemClick(@NotNull View viewHolder,@NotNull List<FilterItemBean> dataList);
    }

    public final RecyclerView recyclerView;
    public final Context mContext;
    public final LabelRvAdapter.OnItemClickListener itemClick;
    public final List<LabelBean> dataList;
    /**
     * Holds a LabelBean position, compared with getPosition() rather than with the adapter index;
     * -1 means no label is selected.
     */
    public int selectedPosition;

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, then rebinds every row.
     */
    public final void setData(@NotNull List<LabelBean> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.notifyDataSetChanged();
    }

    @NotNull
    @Override
    public LabelRvAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(parent.context)");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.filter_layout_label_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…abel_item, parent, false)");
        FilterLayoutLabelItemBinding filterBinding = (FilterLayoutLabelItemBinding)binding;
        return new ViewHolder(filterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull LabelRvAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LabelBean bean = dataList.get(position);
        holder.bind(bean);
        int specifiId = bean.getSpecifi_id();
        int level = bean.getLevel();
        int labelId = bean.getId();
        // While the cache reports filtering, selectedPosition first takes the cached adapter index
        // for this bean's specifi_id and level. For example, with cached index 2, binding row 2
        // whose bean has position 5 sets selectedPosition to 5, sends that bean's children to the
        // listener and records the selection in the cache.
        if (NaviFilterCache.INSTANCE_HOLDER.isFiltered()) {
            selectedPosition = NaviFilterCache.INSTANCE_HOLDER.getBackupPosition(specifiId, level);
            if (position == selectedPosition) {
                selectedPosition = bean.getPosition();
                itemClick.onItemClick((TextView)holder.itemView.findViewById(R.id.labelTV), bean.getChildrenLabel());
                NaviFilterCache.INSTANCE_HOLDER.updatePosition(true, bean);
            }
        }

        // With a cached state whose isRelyonStateMap is true, a label is enabled only if
        // labelStateMap maps its id to true. A missing key or a different specifi_id disables it.
        // In every other case the bean's isOpen value decides.
        if (NaviFilterCache.INSTANCE_HOLDER.getStates().containsKey(specifiId)) {
            NaviFilterNewStateBean filterStateBean = NaviFilterCache.INSTANCE_HOLDER.getStates().get(specifiId);
            Intrinsics.checkNotNull(filterStateBean);
            if (filterStateBean.isRelyonStateMap()) {
                if (filterStateBean.getSpecifi_id() == specifiId) {
                    // Map keys are the label id as text, so id 12 is looked up as "12".
                    if (filterStateBean.getLabelStateMap().containsKey(String.valueOf(labelId))) {
                        Boolean enable = filterStateBean.getLabelStateMap().get(String.valueOf(labelId));
                        Intrinsics.checkNotNull(enable);
                        // The arrow is drawn only for labels with children, and the highlight only
                        // when the selection equals this bean's position.
                        updateLabelState(bean, enable, (TextView)holder.itemView.findViewById(R.id.labelTV), !bean.getChildrenLabel().isEmpty(), selectedPosition == bean.getPosition());
                    } else {
                        updateLabelState(bean, false, (TextView)holder.itemView.findViewById(R.id.labelTV), !bean.getChildrenLabel().isEmpty(), selectedPosition == bean.getPosition());
                    }
                } else {
                    updateLabelState(bean, false, (TextView)holder.itemView.findViewById(R.id.labelTV), !bean.getChildrenLabel().isEmpty(), selectedPosition == bean.getPosition());
                }
            } else {
                boolean enable = bean.isOpen().get();
                updateLabelState(bean, enable, (TextView)holder.itemView.findViewById(R.id.labelTV), !bean.getChildrenLabel().isEmpty(), selectedPosition == bean.getPosition());
            }
        } else {
            boolean enable = bean.isOpen().get();
            updateLabelState(bean, enable, (TextView)holder.itemView.findViewById(R.id.labelTV), !bean.getChildrenLabel().isEmpty(), selectedPosition == bean.getPosition());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Builds a join point for this call from the static part made in ajc$preClinit and passes it
     * to ViewOnClickAspect; the method body does nothing else.
     */
    @Override
    public void onClick(@Nullable View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
    }


    /**
     * Sets every visual property on each bind, since a recycled row keeps whatever the previous
     * label left on it.
     */
    private final void updateLabelState(LabelBean bean, boolean enable, TextView label, boolean isDrawRight, boolean isCurrentPosition) {
        label.setBackgroundResource(isCurrentPosition ? R.drawable.navi_label_bg_fce5e7 : R.drawable.navi_label_bg_f4);
        label.setTextColor(Color.parseColor(isCurrentPosition ? "#e60012" : "#333333"));
        if (enable) {
            TextPaint paint = label.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "label.paint");
            // setFlags(0) clears all paint flags, which removes any strike-through a disabled
            // label left on this recycled view.
            paint.setFlags(0);
            label.setClickable(true);
            // onClickByAny checks this flag, so the bean and the view agree on whether a click
            // counts.
            bean.setClickEnable(true);
        } else {
            TextPaint paint = label.getPaint();
            Intrinsics.checkNotNullExpressionValue(paint, "label.paint");
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            label.setClickable(false);
            bean.setClickEnable(false);
            label.setTextColor(Color.parseColor("#999999"));
        }
        if (isDrawRight) {
            Drawable drawable;
            if (isCurrentPosition) {
                drawable = DensityUtils3.INSTANCE.getDrawable(mContext, R.drawable.ic_navi_more_activation);
            } else {
                drawable = DensityUtils3.INSTANCE.getDrawable(mContext, R.drawable.ic_navi_more_unactivation);
            }
            Intrinsics.checkNotNull(drawable);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has an empty size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            label.setCompoundDrawables(null, null, drawable, null);
        } else {
            label.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * any must be a LabelBean. A label that updateLabelState marked as not click-enabled is
     * ignored.
     */
    @Override
    public void onClickByAny(@Nullable View view, @NotNull Object any) {
        Intrinsics.checkNotNullParameter(any, "any");
        LabelBean labelBean = (LabelBean)any;
        if (!labelBean.getClickEnable()) {
            return;
        }
        // Toggles the selection. With selectedPosition 3, clicking the bean at position 3 sets -1
        // and hands the listener an empty list, while clicking position 5 sets 5 and hands over
        // that bean's children.
        if (selectedPosition == labelBean.getPosition()) {
            selectedPosition = -1;
            Intrinsics.checkNotNull(view);
            itemClick.onItemClick(view, new ArrayList<>());
            Observable<FilterLabelEvent> FilterLabel = LiveEventBus.get(FilterLabelEvent.class);
            // checked is set before the post, so receivers of the FilterLabelEvent see the new
            // state on the bean.
            labelBean.setChecked(false);
            Unit unit = Unit.INSTANCE;
            FilterLabel.post(new FilterLabelEvent(labelBean, true));
            NaviFilterCache.INSTANCE_HOLDER.updatePosition(false, labelBean);
        } else {
            selectedPosition = labelBean.getPosition();
            Intrinsics.checkNotNull(view);
            itemClick.onItemClick(view, labelBean.getChildrenLabel());
            Observable<FilterLabelEvent> FilterLabel = LiveEventBus.get(FilterLabelEvent.class);
            labelBean.setChecked(true);
            Unit unit = Unit.INSTANCE;
            FilterLabel.post(new FilterLabelEvent(labelBean, true));
            NaviFilterCache.INSTANCE_HOLDER.updatePosition(true, labelBean);
        }
        // Rebinding every row is what moves the highlight and the arrow icon, because
        // updateLabelState runs only in onBindViewHolder.
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final FilterLayoutLabelItemBinding binding;

        public final void bind(@NotNull LabelBean labelBean) {
            Intrinsics.checkNotNullParameter(labelBean, "labelBean");
            // Sets the bean and this adapter as the row's click handler. executePendingBindings
            // then applies them at once, so the row shows the right label before it is measured.
            binding.setLabel(labelBean);
            binding.setClickHandler(LabelRvAdapter.this);
            binding.executePendingBindings();
        }

        public ViewHolder(@NotNull FilterLayoutLabelItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }


    public LabelRvAdapter(@NotNull RecyclerView recyclerView, @NotNull LabelRvAdapter.OnItemClickListener itemClick) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        Context context = this.recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        this.mContext = context;
        this.dataList = new ArrayList<>();
        this.selectedPosition = -1;
    }

    static {
        // Fills onClickJoinPoint when the class loads, before any onClick can use it.
        ajc$preClinit();
    }

    /**
     * Describes the onClick(View) method execution once; onClick reuses this static part for every
     * join point it makes.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("LabelAdapter.kt", LabelRvAdapter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_navigation.filter.LabelRvAdapter", "android.view.View", "v", "", "void"), 149);
    }

    public static  JoinPoint.StaticPart onClickJoinPoint;
}
