package com.dalrotia.commoncomponent.viewmodel;

import com.dalrotia.data.bean.MoreSchoolDataBean;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiCaller;
import unnamed.ServiceGenerator;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0014\u0010\u0002\u001a\u0010\u0012\f\u0012\n \u0005*\u0004\u0018\u00010\u00040\u00040\u0003H\n\u00a2\u0006\u0002\b\u0006", d2 = {"<anonymous>",
        "", "it", "Lio/reactivex/SingleEmitter;", "Lcom/dalrotia/data/bean/MoreSchoolDataBean;",
        "kotlin.jvm.PlatformType", "subscribe"}, k = 3, mv = {1, 4, 2})
public final class NearSchoolSubscriber<T> implements SingleOnSubscribe<MoreSchoolDataBean> {
    public final String province;
    public final String city;
    public final String longitude;
    public final String latitude;
    public NearSchoolSubscriber(String province, String city, String longitude, String latitude) {
        this.province = province;
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;

    }
    @Override
    public final void subscribe(@NotNull SingleEmitter<MoreSchoolDataBean> it) {
        ApiCaller.request(ServiceGenerator.getDefaultService().getNearSchoolList(province, city, longitude, latitude), new NearSchoolCallback(it));
    }
}
