package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_live.DividerItemDecoration;
import com.dalrotia.cp_live.R;
import com.dalrotia.cp_live.adapter.LiveCourseAdapter;
import com.dalrotia.data.bean.ItemBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0016\u0010\u0004\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\u0018\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0016H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0004\u001a\u0012\u0012\u0004\u0012\u00020\u00060\u0005j\b\u0012\u0004\u0012\u00020\u0006`\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\b\u001a\u00020\t\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0017", d2 = {"Lcom/dalrotia/cp_live/view/BottomDialog;", "Landroid/app/Dialog;", "activity", "Landroid/app/Activity;", "list", "Ljava/util/ArrayList;", "Lcom/dalrotia/data/bean/ItemBean;", "Lkotlin/collections/ArrayList;", "onDialogItemClick", "Lcom/dalrotia/cp_live/OnDialogItemClick;", "(Landroid/app/Activity;Ljava/util/ArrayList;Lcom/dalrotia/cp_live/OnDialogItemClick;)V", "getOnDialogItemClick", "()Lcom/dalrotia/cp_live/OnDialogItemClick;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onKeyDown", "", "keyCode", "", "event", "Landroid/view/KeyEvent;", "component_live_release"}, k = 1, mv = {1, 4, 2})
public final class BottomDialog extends Dialog {
    public final Activity activity;
    public final ArrayList<ItemBean> list;
    @NotNull
    public final ItemSelectionListener onDialogItemClick;

    public BottomDialog(@NotNull Activity activity2, @NotNull ArrayList<ItemBean> list2, @NotNull ItemSelectionListener onDialogItemClick2) {
        super(activity2, R.style.CustomDialog);
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(list2, "list");
        Intrinsics.checkNotNullParameter(onDialogItemClick2, "onDialogItemClick");
        this.activity = activity2;
        this.list = list2;
        this.onDialogItemClick = onDialogItemClick2;
    }

    @NotNull
    public final ItemSelectionListener getOnDialogItemClick() {
        return this.onDialogItemClick;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        dismiss();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live);
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        LiveCourseAdapter liveCourseAdapter = new LiveCourseAdapter(this.activity, this.list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_course);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_course");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recycler_course);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recycler_course");
        recyclerView2.setAdapter(liveCourseAdapter);
        Activity activity2 = this.activity;
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity2, screenUtils.dpToPx(context, 1.0f));
        ((RecyclerView) findViewById(R.id.recycler_course)).addItemDecoration(dividerItemDecoration);
        liveCourseAdapter.setOnItemListener(new LiveCourseAdapter.OnItemListener() {
            @Override
            public void onItemClick(@Nullable View view, int position, @NotNull ItemBean itemBean) {
                dismiss();
                getOnDialogItemClick().onItemClick(position, itemBean);
            }
        });
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window!!");
        WindowManager.LayoutParams attributes = window2.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "window!!.attributes");
        attributes.gravity = 80;
        if (liveCourseAdapter.getItemCount() > 3) {
            attributes.height = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.46d);
        } else {
            attributes.height = -2;
        }
        attributes.width = -1;
        Window window3 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window3, "window!!");
        window3.setAttributes(attributes);
    }
}
