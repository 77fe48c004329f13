package com.dalrotia.commoncomponent.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrotia.data.bean.AreaBeanSer;
import com.dalrotia.data.bean.MoreSchoolDataBean;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ApiCaller;
import unnamed.JsonUtils;
import unnamed.ResponseCallback;
import unnamed.RxExtensionsKt;
import unnamed.ServiceGenerator;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0018\u001a\u0004\u0018\u00010\u0013J\u0006\u0010\u0019\u001a\u00020\u0013J\b\u0010\u001a\u001a\u0004\u0018\u00010\u0013J\u0006\u0010\u001b\u001a\u00020\u0013J\u0006\u0010\u001c\u001a\u00020\u0013J\u000e\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020 J\u0012\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u000b0\"J\f\u0010#\u001a\b\u0012\u0004\u0012\u00020$0\"J\u0010\u0010%\u001a\u00020\u001e2\b\u0010&\u001a\u0004\u0018\u00010\u0013J\u0010\u0010'\u001a\u00020\u001e2\b\u0010&\u001a\u0004\u0018\u00010\u0013J\u0015\u0010(\u001a\u00020\u001e2\b\u0010&\u001a\u0004\u0018\u00010\u0015\u00a2\u0006\u0002\u0010)J\u0015\u0010*\u001a\u00020\u001e2\b\u0010&\u001a\u0004\u0018\u00010\u0015\u00a2\u0006\u0002\u0010)R \u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR \u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0016\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0014\u001a\n\u0012\u0004\u0012\u00020\u0015\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\u0015\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Lcom/dalrotia/commoncomponent/viewmodel/MoreSchoolVM;",
        "Landroidx/lifecycle/ViewModel;", "()V", "adapterData", "Landroidx/databinding/ObservableArrayList;",
        "Lcom/dalrotia/data/bean/MoreSchoolDataBean$DataBean$ListBean;", "getAdapterData",
        "()Landroidx/databinding/ObservableArrayList;", "setAdapterData",
        "(Landroidx/databinding/ObservableArrayList;)V", "areaDataList", "",
        "Lcom/dalrotia/data/bean/AreaBeanSer$DataBean$ListBean;", "getAreaDataList", "()Ljava/util/List;",
        "setAreaDataList", "(Ljava/util/List;)V", "currentCity", "Landroidx/lifecycle/MutableLiveData;", "",
        "currentLatitude", "", "currentLongtitude", "currentProvince", "getCurrentCity", "getCurrentLongtitude",
        "getCurrentProvince", "getSelectedPC", "getcurrentLatitude", "initData", "", "intent",
        "Landroid/content/Intent;", "loadAreaData", "Lio/reactivex/Single;", "loadNearchool",
        "Lcom/dalrotia/data/bean/MoreSchoolDataBean;", "setCurrentCity", "value", "setCurrentProvince",
        "setcurrentLatitude", "(Ljava/lang/Double;)V", "setcurrentLongtitude", "appearance_compont_release"}, k = 1, mv = {1,
        4, 2})
public final class MoreSchoolVM extends ViewModel {
    @NotNull
    public ObservableArrayList<MoreSchoolDataBean.DataBean.ListBean> adapterData = new ObservableArrayList();
    @NotNull
    public List<AreaBeanSer.DataBean.ListBean> areaDataList = new ArrayList();
    public MutableLiveData<String> currentCity;
    public MutableLiveData<Double> currentLatitude;
    public MutableLiveData<Double> currentLongtitude;
    public MutableLiveData<String> currentProvince;

    @NotNull
    public final ObservableArrayList<MoreSchoolDataBean.DataBean.ListBean> getAdapterData() {
        return this.adapterData;
    }

    public final void setAdapterData(@NotNull ObservableArrayList<MoreSchoolDataBean.DataBean.ListBean> observableArrayList) {
        this.adapterData = observableArrayList;
    }

    @Nullable
    public final String getCurrentProvince() {
        MutableLiveData mutableLiveData = this.currentProvince;
        return mutableLiveData != null ? (String) mutableLiveData.getValue() : null;
    }

    public final void setCurrentProvince(@Nullable String str) {
        if (this.currentProvince == null) {
            this.currentProvince = new MutableLiveData();
        }
        MutableLiveData mutableLiveData = this.currentProvince;
        if (mutableLiveData != null) {
            mutableLiveData.setValue(str);
        }
    }

    @NotNull
    public final List<AreaBeanSer.DataBean.ListBean> getAreaDataList() {
        return this.areaDataList;
    }

    public final void setAreaDataList(@NotNull List<AreaBeanSer.DataBean.ListBean> list) {
        this.areaDataList = list;
    }

    @NotNull
    public final String getCurrentLongtitude() {
        MutableLiveData mutableLiveData = this.currentLongtitude;
        return String.valueOf(mutableLiveData != null ? (Double) mutableLiveData.getValue() : null);
    }

    public final void setcurrentLongtitude(@Nullable Double d) {
        if (this.currentLongtitude == null) {
            this.currentLongtitude = new MutableLiveData();
        }
        MutableLiveData mutableLiveData = this.currentLongtitude;
        if (mutableLiveData != null) {
            mutableLiveData.setValue(d);
        }
    }

    @NotNull
    public final String getcurrentLatitude() {
        MutableLiveData mutableLiveData = this.currentLatitude;
        return String.valueOf(mutableLiveData != null ? (Double) mutableLiveData.getValue() : null);
    }

    public final void setcurrentLatitude(@Nullable Double d) {
        if (this.currentLatitude == null) {
            this.currentLatitude = new MutableLiveData();
        }
        MutableLiveData mutableLiveData = this.currentLatitude;
        if (mutableLiveData != null) {
            mutableLiveData.setValue(d);
        }
    }

    @Nullable
    public final String getCurrentCity() {
        MutableLiveData mutableLiveData = this.currentCity;
        return mutableLiveData != null ? (String) mutableLiveData.getValue() : null;
    }

    public final void setCurrentCity(@Nullable String str) {
        if (this.currentCity == null) {
            this.currentCity = new MutableLiveData();
        }
        MutableLiveData mutableLiveData = this.currentCity;
        if (mutableLiveData != null) {
            mutableLiveData.setValue(str);
        }
    }

    @NotNull
    public final String getSelectedPC() {
        StringBuilder stringBuilder = new StringBuilder();
        MutableLiveData provinceData = this.currentProvince;
        String city = null;
        stringBuilder.append(provinceData != null ? (String) provinceData.getValue() : null);
        stringBuilder.append('-');
        MutableLiveData cityData = this.currentCity;
        if (cityData != null) {
            city = (String) cityData.getValue();
        }
        stringBuilder.append(city);
        return stringBuilder.toString();
    }

    public final void initData(@NotNull Intent intent) {
        Bundle extras = intent.getExtras();
        setCurrentProvince(extras.getString("province"));
        extras = intent.getExtras();
        setCurrentCity(extras.getString("city"));
        extras = intent.getExtras();
        String string = extras.getString("latitude");
        setcurrentLatitude(Double.valueOf(Double.parseDouble(string)));
        extras = intent.getExtras();
        string = extras.getString("longitude");
        setcurrentLongtitude(Double.valueOf(Double.parseDouble(string)));
    }

    @NotNull
    public final Single<MoreSchoolDataBean> loadNearchool() {
        Single create = Single.create(new NearSchoolSubscriber(getCurrentProvince(), getCurrentCity(), getCurrentLongtitude(), getcurrentLatitude()));
        return RxExtensionsKt.asyncIO2Main(create);
    }

    @NotNull
    public final Single<List<AreaBeanSer.DataBean.ListBean>> loadAreaData() {
        Single create = Single.create(new SingleOnSubscribe<List<AreaBeanSer.DataBean.ListBean>>() {
            @Override
            public final void subscribe(@NotNull SingleEmitter<List<AreaBeanSer.DataBean.ListBean>> it) {
                ApiCaller.request(ServiceGenerator.getDefaultService().getAreaList(), new ResponseCallback() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        AreaBeanSer areaBeanSer = JsonUtils.fromJson(response, AreaBeanSer.class);
                        if (areaBeanSer.getCode() == 0) {
                            MoreSchoolVM.this.getAreaDataList().clear();
                            List list = MoreSchoolVM.this.getAreaDataList();
                            AreaBeanSer.DataBean data = areaBeanSer.getData();
                            list.addAll(data.getList());
                            it.onSuccess(MoreSchoolVM.this.getAreaDataList());
                        } else {
                            it.onError(new Exception("Area list request returned code " + areaBeanSer.getCode()));
                        }
                    }

                    @Override
                    public void onFailure(int code, @Nullable String msg) {
                        super.onFailure(code, msg);
                        it.onError(new Exception("Area list request failed (" + code + "): " + msg));
                    }
                });
            }
        });
        return RxExtensionsKt.asyncIO2Main(create);
    }
}
