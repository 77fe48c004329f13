package com.dalrotia.commoncomponent.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.adapter.CityRVAdapter;
import com.dalrotia.commoncomponent.adapter.ProvinceRVAdapter;
import com.dalrotia.data.bean.AreaBean;
import com.dalrotia.data.bean.AreaBeanSer;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import unnamed.AreaListener;

@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u0001:\u0001%B3\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\b\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\b\u0010\u0019\u001a\u00020\u0014H\u0014J\b\u0010\u001a\u001a\u00020\u001bH\u0002J\b\u0010\u001c\u001a\u00020\u001bH\u0002J\b\u0010\u001d\u001a\u00020\u001bH\u0014J\b\u0010\u001e\u001a\u00020\u001bH\u0014J\b\u0010\u001f\u001a\u00020\u001bH\u0014J\u001c\u0010 \u001a\u00020\u001b2\u0006\u0010!\u001a\u00020\u00142\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eJ\u000e\u0010#\u001a\u00020\u001b2\u0006\u0010!\u001a\u00020\u0014J\u000e\u0010$\u001a\u00020\u001b2\u0006\u0010!\u001a\u00020\u0014R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lcom/dalrotia/commoncomponent/view/customview/SelectedAreaDialog;",
        "Lcom/lxj/xpopup/impl/PartShadowPopupView;", "context", "Landroid/content/Context;", "dataList", "",
        "Lcom/dalrotia/data/bean/AreaBeanSer$DataBean$ListBean;", "currentProvince", "", "currentCity",
        "onSelectedResult", "Lcom/dalrotia/commoncomponent/view/customview/SelectedAreaDialog$OnSelectedArearResult;",
        "(Landroid/content/Context;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Lcom/dalrotia/commoncomponent/view/customview/SelectedAreaDialog$OnSelectedArearResult;)V",
        "areaData", "", "Lcom/dalrotia/data/bean/AreaBean;", "cityRVAdapter",
        "Lcom/dalrotia/commoncomponent/adapter/CityRVAdapter;", "citydata", "preSelectedProinceIndex", "",
        "provinceAdapter", "Lcom/dalrotia/commoncomponent/adapter/ProvinceRVAdapter;", "selectedCityIndex",
        "selectedProinceIndex", "getImplLayoutId", "initData", "", "initView", "onCreate", "onDismiss", "onShow",
        "updateCityData", "position", "data", "updateCityState", "updateProvinceData", "OnSelectedArearResult",
        "appearance_compont_release"}, k = 1, mv = {1, 4, 2})
public final class SelectedAreaDialog extends PartShadowPopupView {
    public ProvinceRVAdapter provinceAdapter;
    public CityRVAdapter cityRVAdapter;
    // province currently highlighted in the province list
    public int preSelectedProinceIndex;
    // province the selected city belongs to
    public int selectedProinceIndex;
    public int selectedCityIndex;
    public List<AreaBean> areaData;
    public List<AreaBean> citydata;
    public final List<AreaBeanSer.DataBean.ListBean> dataList;
    public String currentProvince;
    public String currentCity;
    public final SelectedAreaDialog.OnSelectedArearResult onSelectedResult;
    public HashMap _$_findViewCache;

    private final void initData() {
        Iterable provinceList = (Iterable)this.dataList;
        int provincePosition = 0;
        Iterator provinceIterator = provinceList.iterator();

        while(provinceIterator.hasNext()) {
            Object provinceItem = provinceIterator.next();
            int currentProvincePosition = provincePosition++;
            if (currentProvincePosition < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            int index = currentProvincePosition;
            AreaBeanSer.DataBean.ListBean listBean = (AreaBeanSer.DataBean.ListBean)provinceItem;
            String province = listBean.getProvince();
            Intrinsics.checkNotNullExpressionValue(province, "listBean.province");
            boolean provinceMatches = StringsKt.contains(province, this.currentProvince, false);
            String listProvince = listBean.getProvince();
            Intrinsics.checkNotNullExpressionValue(listProvince, "listBean.province");
            if (provinceMatches | StringsKt.contains(this.currentProvince, listProvince, false)) {
                this.selectedProinceIndex = index;
                this.preSelectedProinceIndex = index;
                this.selectedCityIndex = 0;
            }

            AreaBean provinceBean = new AreaBean(String.valueOf(listBean.getProvince()), index == this.preSelectedProinceIndex, 0, new ArrayList<>());
            List cityList = (List)(new ArrayList());
            Iterable areaList = (Iterable)listBean.getArea();
            Intrinsics.checkNotNullExpressionValue(areaList, "listBean.area");
            int cityPosition = 0;
            Iterator cityIterator = areaList.iterator();

            while(cityIterator.hasNext()) {
                Object cityItem = cityIterator.next();
                int currentCityPosition = cityPosition++;
                if (currentCityPosition < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                int cityIndex = currentCityPosition;
                String cityName = (String)cityItem;
                Intrinsics.checkNotNullExpressionValue(cityName, "str");
                if (index == this.selectedProinceIndex && (StringsKt.contains(cityName, this.currentCity, false) | StringsKt.contains(this.currentCity, cityName, false))) {
                    this.selectedCityIndex = cityIndex;
                }

                cityList.add(new AreaBean(String.valueOf(cityName), cityIndex == this.selectedCityIndex, index, new ArrayList<>()));
            }

            provinceBean.setChildData(cityList);
            this.areaData.add(provinceBean);
        }

    }

    private final void initView() {
        DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(), 1);
        Drawable divider = ContextCompat.getDrawable(this.getContext(), R.drawable.map_rv_divider_15_fff);
        Intrinsics.checkNotNull(divider);
        decoration.setDrawable(divider);
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.cityRV);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "cityRV");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.cityRVAdapter = new CityRVAdapter(this.citydata, (AreaListener)(new AreaListener() {
            @Override
            public void onCitySelected(int cityIndex, int provinceIndex) {
                SelectedAreaDialog.this.selectedCityIndex = cityIndex;
                SelectedAreaDialog.this.selectedProinceIndex = provinceIndex;
                SelectedAreaDialog.this.updateCityState(cityIndex);
            }

            @Override
            public void onAreasLoaded(int preIndex, @NotNull List<AreaBean> data) {
                Intrinsics.checkNotNullParameter(data, "data");
            }

            @Override
            public void onProvinceSelected(int index) {
            }
        }));
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.cityRV);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "cityRV");
        recyclerView.setAdapter(this.cityRVAdapter);
        ((RecyclerView)this.findCachedViewById(R.id.cityRV)).addItemDecoration(decoration);
        decoration = new DividerItemDecoration(this.getContext(), 1);
        divider = ContextCompat.getDrawable(this.getContext(), R.drawable.map_rv_divider_25_f5);
        Intrinsics.checkNotNull(divider);
        decoration.setDrawable(divider);
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.provinceRV);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "provinceRV");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView)this.findCachedViewById(R.id.provinceRV)).addItemDecoration(decoration);
        this.provinceAdapter = new ProvinceRVAdapter(this.areaData, (AreaListener)(new AreaListener() {
            @Override
            public void onAreasLoaded(int preIndex, @NotNull List<AreaBean> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                SelectedAreaDialog.this.updateCityData(preIndex, data.get(preIndex).getChildData());
            }

            @Override
            public void onProvinceSelected(int newIndex) {
                SelectedAreaDialog.this.preSelectedProinceIndex = -1;
                SelectedAreaDialog.this.updateProvinceData(newIndex);
            }

            @Override
            public void onCitySelected(int cityIndex, int provinceIndex) {
            }
        }));
        recyclerView = (RecyclerView)this.findCachedViewById(R.id.provinceRV);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "provinceRV");
        recyclerView.setAdapter(this.provinceAdapter);
        ((RecyclerView)this.findCachedViewById(R.id.provinceRV)).smoothScrollToPosition(this.preSelectedProinceIndex);
        ((Button)this.findCachedViewById(R.id.cancel_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SelectedAreaDialog.this.dismiss();
            }
        }));
        ((Button)this.findCachedViewById(R.id.sure_button)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String currenPorvice = SelectedAreaDialog.this.areaData.get(SelectedAreaDialog.this.selectedProinceIndex).getProvince();
                String currentCity = SelectedAreaDialog.this.areaData.get(SelectedAreaDialog.this.selectedProinceIndex).getChildData().get(SelectedAreaDialog.this.selectedCityIndex).getProvince();
                SelectedAreaDialog.this.onSelectedResult.onAreaSelected(currenPorvice, currentCity);
                SelectedAreaDialog.this.dismiss();
            }
        }));
        ((LinearLayout)this.findCachedViewById(R.id.areaLayout)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SelectedAreaDialog.this.dismiss();
            }
        }));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.appearance_layout_check_pc;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initData();
        this.initView();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        this.onSelectedResult.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
        this.onSelectedResult.onShow();
    }

    public final void updateCityState(int newCityIndex) {
        Iterable cityList = (Iterable)this.citydata;
        int position = 0;
        Iterator cityIterator = cityList.iterator();

        while(cityIterator.hasNext()) {
            Object item = cityIterator.next();
            int currentPosition = position++;
            if (currentPosition < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            int index = currentPosition;
            AreaBean bean = (AreaBean)item;
            bean.setSlected(index == newCityIndex);
        }

        CityRVAdapter adapter = this.cityRVAdapter;
        if (adapter != null) {
            adapter.setSelectedCityIndex(this.selectedCityIndex);
        }

        adapter = this.cityRVAdapter;
        if (adapter != null) {
            adapter.setSelectedProvinceIndex(this.selectedProinceIndex);
        }

        RecyclerView.Adapter cityAdapter = this.cityRVAdapter;
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }

    }

    public final void updateProvinceData(int newProvinceIndex) {
        Iterable provinceList = (Iterable)this.areaData;
        int position = 0;
        Iterator provinceIterator = provinceList.iterator();

        while(provinceIterator.hasNext()) {
            Object item = provinceIterator.next();
            int currentPosition = position++;
            if (currentPosition < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            int index = currentPosition;
            AreaBean bean = (AreaBean)item;
            bean.setSlected(index == newProvinceIndex);
        }

        CityRVAdapter adapter = this.cityRVAdapter;
        if (adapter != null) {
            adapter.setPreSelectedProvinceIndex(this.preSelectedProinceIndex);
        }

        RecyclerView.Adapter provinceRVAdapter = this.provinceAdapter;
        if (provinceRVAdapter != null) {
            provinceRVAdapter.notifyDataSetChanged();
        }

    }

    public final void updateCityData(int newProvinceIndex, @NotNull List<AreaBean> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.citydata.clear();
        this.citydata.addAll(data);
        CityRVAdapter adapter = this.cityRVAdapter;
        if (adapter != null) {
            adapter.setSelectedCityIndex(this.selectedCityIndex);
        }

        adapter = this.cityRVAdapter;
        if (adapter != null) {
            adapter.setSelectedProvinceIndex(this.selectedProinceIndex);
        }

        RecyclerView.Adapter cityAdapter = this.cityRVAdapter;
        if (cityAdapter != null) {
            cityAdapter.notifyDataSetChanged();
        }

        // keep the selected city in view only for the province it belongs to
        if (this.selectedProinceIndex == newProvinceIndex) {
            ((RecyclerView)this.findCachedViewById(R.id.cityRV)).smoothScrollToPosition(this.selectedCityIndex);
        } else {
            ((RecyclerView)this.findCachedViewById(R.id.cityRV)).smoothScrollToPosition(0);
        }

    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;
    }

    public SelectedAreaDialog(@NotNull Context context, @NotNull List<? extends AreaBeanSer.DataBean.ListBean> dataList, @NotNull String currentProvince, @NotNull String currentCity, @NotNull SelectedAreaDialog.OnSelectedArearResult onSelectedResult) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(currentProvince, "currentProvince");
        Intrinsics.checkNotNullParameter(currentCity, "currentCity");
        Intrinsics.checkNotNullParameter(onSelectedResult, "onSelectedResult");
        this.dataList = (List<AreaBeanSer.DataBean.ListBean>)dataList;
        this.currentProvince = currentProvince;
        this.currentCity = currentCity;
        this.onSelectedResult = onSelectedResult;
        this.areaData = (List)(new ArrayList());
        this.citydata = (List)(new ArrayList());
        this.selectedProinceIndex = this.preSelectedProinceIndex;
    }


    public interface OnSelectedArearResult {
        void onAreaSelected(@NotNull String province, @NotNull String city);

        void onShow();

        void onDismiss();
    }
}
