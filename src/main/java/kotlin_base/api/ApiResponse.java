package kotlin_base.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 4, 1},
        bv = {1, 0, 3},
        k = 1,
        d1 = "\0\"\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\b\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B#\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\u0007\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\bJ\u0006\u0010\u000b\u001a\u00020\u0004J\r\u0010\f\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\rJ\u0006\u0010\u000e\u001a\u00020\u0006J\u000e\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0004J\u0013\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0014J\u000e\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0016\u001a\u00020\u0006J\b\u0010\u0017\u001a\u00020\u0006H\u0016R\u0012\u0010\u0007\u001a\u0004\u0018\u00018\0X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\tR\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\n\u00a8\u0006\u0018",
        d2 = {"Lkotlin_base/api/ApiResponse;", "T", "", "retcode", "", "message", "", "data", "(Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/Object;)V", "Ljava/lang/Object;", "Ljava/lang/Integer;", "getCode", "getDatas", "()Ljava/lang/Object;", "getMsg", "setCode", "", "code", "setDatas", "datas", "(Ljava/lang/Object;)V", "setMsg", "msg", "toString", "lib_common_release"}
)
public final class ApiResponse<T> {
    public Integer retcode;
    public String message;
    public T data;

    public final int getCode() {
        Integer retcode = this.retcode;
        Intrinsics.checkNotNull(retcode);
        return retcode;
    }

    public final void setCode(int code) {
        this.retcode = code;
    }

    @NotNull
    public final String getMsg() {
        String message = this.message;
        Intrinsics.checkNotNull((Object) message);
        return message;
    }

    public final void setMsg(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.message = msg;
    }

    @Nullable
    public final T getDatas() {
        return this.data;
    }

    public final void setDatas(T datas) {
        this.data = datas;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("status=" + this.retcode + " msg=" + this.message);
        if (this.data != null) {
            sb.append(" data:" + this.data);
        }

        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    public ApiResponse(@Nullable Integer retcode, @Nullable String message, @Nullable T data) {
        this.retcode = retcode;
        this.message = message;
        this.data = data;
    }
}
