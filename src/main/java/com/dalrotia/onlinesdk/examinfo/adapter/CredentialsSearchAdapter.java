/*
 * Adapts a list of CredentialBeanItem into tags that show each item's name, with an optional
 * delete icon. convert picks colors from the item's selection and from isAllData, and it attaches
 * click listeners to the tag and to the delete icon. Both listeners report the adapter position to
 * OnSearchClick; the delete icon also calls the adapter's item child listener. Every click builds
 * a join point and passes it to ViewOnClickAspect in a finally block.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.examinfo.bean.CredentialBeanItem;
import com.dalrotia.view.widget.ShapeTextView;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.lang.invoke.MethodHandles;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @描述：资格证查询列表展示
 */
public final class CredentialsSearchAdapter extends BaseQuickAdapter<CredentialBeanItem, BaseViewHolder> {
    private OnSearchClick click;

    /**
     * Read only in convert, so rows already bound keep their old look until they are rebound.
     */
    private boolean isAllData;

    public CredentialsSearchAdapter(@Nullable List<CredentialBeanItem> data) {
        super(R.layout.item_credential_layout, data);
    }

    public final void setIsAllData(boolean allData) {
        isAllData = allData;
    }

    public final void setSearchClick(@NotNull OnSearchClick c) {
        click = c; // 点击事件
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull CredentialBeanItem item) {
        ShapeTextView shapeView = (ShapeTextView) helper.getView(R.id.shape_view_credential);
        ImageView closeView = (ImageView) helper.getView(R.id.ic_delete_item);
        // Selected rows get the highlight background and text color, and other rows get the grey
        // background and dark text.
        if (item.isSelect()) { // 选择的状态
            shapeView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfce5e7));
            shapeView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
        } else { // 未选择状态
            shapeView.setNormalColor(ContextCompat.getColor(mContext, R.color.cebebeb)); // 灰色
            shapeView.setTextColor(ContextCompat.getColor(mContext, R.color.c333333)); // 黑色
        }
        // When isAllData is false, the highlight colors and the visible delete icon override the
        // branch above for every row, so an unselected item also looks selected.
        if (isAllData) {
            closeView.setVisibility(View.GONE);
        } else {
            shapeView.setNormalColor(ContextCompat.getColor(mContext, R.color.cfce5e7));
            shapeView.setTextColor(ContextCompat.getColor(mContext, R.color.ce60012));
            closeView.setVisibility(View.VISIBLE);
        }
        // The closeView listener set below calls the item child click listener itself.
        helper.addOnClickListener(R.id.ic_delete_item);
        // 默认情况下，点击itemView时，子view没有任何响应。但是很多时候，点击那个view需要有响应。这时，需要用到这个方法。

        shapeView.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickJoinPoint;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                // The join point describes an onClick execution and is built once per listener
                // instance.
                Factory factory = new Factory("CredentialsSearchAdapter.kt", MethodHandles.lookup().lookupClass());
                clickJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("11", "onClick",
                                "com.dalrotia.onlinesdk.examinfo.adapter.CredentialsSearchAdapter$convert$1", "android.view.View",
                                "it", "", "void"), 48);
            }

            @Override
            public final void onClick(View it) {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, it);
                try {
                    if (click != null) {
                        // This receives the raw adapter position, header rows included.
                        click.onItemClick(helper.getAdapterPosition());
                    }
                } finally {
                    // In finally, so the aspect gets the join point even if the callback throws.
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart clickJoinPoint;

            {
                initJoinPoint();
            }

            private void initJoinPoint() {
                Factory factory = new Factory("CredentialsSearchAdapter.kt", MethodHandles.lookup().lookupClass());
                clickJoinPoint = factory.makeSJP("method-execution",
                        factory.makeMethodSig("11", "onClick",
                                "com.dalrotia.onlinesdk.examinfo.adapter.CredentialsSearchAdapter$convert$2", "android.view.View",
                                "it", "", "void"), 51);
            }

            @Override
            public final void onClick(View it) {
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, it);

                try {
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener().onItemChildClick(CredentialsSearchAdapter.this, it,
                                helper.getAdapterPosition() - getHeaderLayoutCount());
                    }
                    if (click != null) {
                        click.onItemClick(helper.getAdapterPosition());
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });
        shapeView.setText(item.getName());
    }

    /**
     * Implemented by the list's owner to react to a tap on a tag or its delete icon by position.
     */
    public interface OnSearchClick {
        void onItemClick(int position);
    }
}
