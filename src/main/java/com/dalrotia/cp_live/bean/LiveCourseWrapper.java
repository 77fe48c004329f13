package com.dalrotia.cp_live.bean;

import com.dalrotia.data.bean.LiveBean;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import unnamed.PriceFormatter;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u001e\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0006\u00103\u001a\u00020\u0017J\u0006\u00104\u001a\u00020\u0005R\u0013\u0010\u0007\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\n\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\tR\u0011\u0010\f\u001a\u00020\r\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0010\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\tR\u0011\u0010\u0012\u001a\u00020\u0013\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u0011\u0010\u0016\u001a\u00020\u0017\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0018R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001a\u0010\u001d\u001a\u00020\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u0015\"\u0004\b\u001f\u0010 R\u001c\u0010!\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\t\"\u0004\b#\u0010$R\u0011\u0010%\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\tR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010\t\"\u0004\b(\u0010$R\u0011\u0010)\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b*\u0010\tR\u0011\u0010+\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010\tR\u0011\u0010-\u001a\u00020\u0013\u00a2\u0006\b\n\0\u001a\u0004\b.\u0010\u0015R\u0011\u0010/\u001a\u00020\r\u00a2\u0006\b\n\0\u001a\u0004\b0\u0010\u000fR\u0011\u00101\u001a\u00020\u0013\u00a2\u0006\b\n\0\u001a\u0004\b2\u0010\u0015\u00a8\u00065"}, d2 = {"Lcom/dalrotia/cp_live/bean/LiveCourseWrapper;", "", "liveBean", "Lcom/dalrotia/data/bean/LiveBean;", "live_date", "", "(Lcom/dalrotia/data/bean/LiveBean;Ljava/lang/String;)V", "courseName", "getCourseName", "()Ljava/lang/String;", "date", "getDate", "endTime", "", "getEndTime", "()J", "examType", "getExamType", "id", "", "getId", "()I", "isFree", "", "()Z", "getLiveBean", "()Lcom/dalrotia/data/bean/LiveBean;", "setLiveBean", "(Lcom/dalrotia/data/bean/LiveBean;)V", "liveStatus", "getLiveStatus", "setLiveStatus", "(I)V", "liveStatusText", "getLiveStatusText", "setLiveStatusText", "(Ljava/lang/String;)V", "liveTime", "getLiveTime", "getLive_date", "setLive_date", "price", "getPrice", "province", "getProvince", "recommendId", "getRecommendId", "startTime", "getStartTime", "topped", "getTopped", "canEntryRoom", "convertProvinceShow", "component_live_release"}, k = 1, mv = {1, 4, 2})
public final class LiveCourseWrapper {

    @NotNull
    public LiveBean liveBean;

    @NotNull
    public String live_date;

    public final int id;

    public final int recommendId;

    public final long startTime;

    public final long endTime;

    @Nullable
    public final String courseName;

    @Nullable
    public String liveStatusText;

    public int liveStatus;

    @NotNull
    public final String date;

    public final int topped;

    @NotNull
    public final String liveTime;

    @NotNull
    public final String examType;

    @NotNull
    public final String province;

    @NotNull
    public final String price;

    public final boolean isFree;

    public LiveCourseWrapper(@NotNull LiveBean liveBean, @NotNull String live_date) throws Exception {
        Intrinsics.checkNotNullParameter(liveBean, "liveBean");
        Intrinsics.checkNotNullParameter(live_date, "live_date");
        this.liveBean = liveBean;
        this.live_date = live_date;

        this.id = this.liveBean.getId();
        this.recommendId = this.liveBean.getRecommend_id();
        this.startTime = this.liveBean.getStart_time();
        this.endTime = this.liveBean.getEnd_time();
        this.courseName = this.liveBean.getLive_name();
        this.liveStatusText = this.liveBean.getLiveStatusText();
        this.liveStatus = this.liveBean.getLiveStatus();
        this.date = this.live_date;
        this.topped = this.liveBean.getTopping();
        // start/end times are in seconds
        this.liveTime = DateFormatter.format(new Date(this.liveBean.getStart_time() * ((long) 1000))) + "-" + DateFormatter.format(new Date(this.liveBean.getEnd_time() * ((long) 1000)));

        String examTypeName;
        if (this.liveBean.getCategory().size() > 0) {
            examTypeName = this.liveBean.getCategory().get(0);
        } else {
            examTypeName = "";
        }
        Intrinsics.checkNotNullExpressionValue(examTypeName, "if (liveBean.category.si\u2026} else {\n        \"\"\n    }");
        this.examType = examTypeName;
        this.province = convertProvinceShow();
        this.price = PriceFormatter.INSTANCE.format(this.liveBean.getPrice());
        this.isFree = Intrinsics.areEqual((Object) PriceFormatter.INSTANCE.format(this.liveBean.getPrice()), (Object) "免费");
    }

    public final boolean canEntryRoom() {
        int liveStatus = this.liveStatus;
        return liveStatus == 0 || liveStatus == 1;
    }

    @NotNull
    public final String convertProvinceShow() {
        ArrayList<String> area = this.liveBean.getArea();
        area.remove("19事业部");
        if (area.size() > 1) {
            return "多省";
        } else if (area.size() == 1) {
            String first = area.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "area[0]");
            return first;
        } else {
            return "";
        }
    }

    @Nullable
    public final String getCourseName() {
        return this.courseName;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final String getExamType() {
        return this.examType;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final LiveBean getLiveBean() {
        return this.liveBean;
    }

    public final int getLiveStatus() {
        return this.liveStatus;
    }

    @Nullable
    public final String getLiveStatusText() {
        return this.liveStatusText;
    }

    @NotNull
    public final String getLiveTime() {
        return this.liveTime;
    }

    @NotNull
    public final String getLive_date() {
        return this.live_date;
    }

    @NotNull
    public final String getPrice() {
        return this.price;
    }

    @NotNull
    public final String getProvince() {
        return this.province;
    }

    public final int getRecommendId() {
        return this.recommendId;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getTopped() {
        return this.topped;
    }

    public final boolean isFree() {
        return this.isFree;
    }

    public final void setLiveBean(@NotNull LiveBean liveBean) {
        Intrinsics.checkNotNullParameter(liveBean, "<set-?>");
        this.liveBean = liveBean;
    }

    public final void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public final void setLiveStatusText(@Nullable String liveStatusText) {
        this.liveStatusText = liveStatusText;
    }

    public final void setLive_date(@NotNull String live_date) {
        Intrinsics.checkNotNullParameter(live_date, "<set-?>");
        this.live_date = live_date;
    }
}
