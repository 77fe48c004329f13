package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.navi.NaviItemRvAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J,\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000b2\f\u0010\f\u001a\b\u0012\u0004\u0012\u00020\u000e0\r2\u0006\u0010\u000f\u001a\u00020\u0010\u00a8\u0006\u0012", d2 = {"Lcom/dalrotia/cp_navigation/navi/NaviItemHelper;", "", "()V", "getDivider", "Landroidx/recyclerview/widget/DividerItemDecoration;", "mContext", "Landroid/content/Context;", "getView", "Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter;", "context", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "dataArray", "", "Lcom/dalrotia/cp_navigation/navi/NaviRVBean;", "onItemCick", "Lcom/dalrotia/cp_navigation/navi/NaviItemRvAdapter$OnItemClickLis;", "Companion", "component_navigation_release"}, k = 1, mv = {1, 4, 2})
public final class NaviItemHelper {
    
    public static final int LAYOUT_SPAN = 2;
    public static int sharedValue;
    @NotNull
    public static final Companion Companion = new Companion();

    public static final int getSharedValue() {
        return sharedValue;
    }

    public static final void setSharedValue(int value) {
        sharedValue = value;
    }
    
    @NotNull
    public final NaviItemRvAdapter getView(@NotNull Context context, @NotNull RecyclerView recyclerView,
            @NotNull List<NaviRvBean> dataArray, @NotNull NaviItemRvAdapter.OnItemClickLis onItemCick) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NaviItemRvAdapter adapter = new NaviItemRvAdapter(recyclerView, onItemCick);
        adapter.setData(dataArray);
        return adapter;
    }
    
    private final DividerItemDecoration getDivider(Context mContext) {
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.navi_label_divider_e6);
        if (drawable == null) {
            throw new NullPointerException();
        }
        decoration.setDrawable(drawable);
        return decoration;
    }
    
    public NaviItemHelper() {
        super();
    }
    
    public static final class Companion {
        
        public Companion() {
        }
        
        public final int getSharedValue() {
            return NaviItemHelper.getSharedValue();
        }
        
        public final void setSharedValue(int value) {
            NaviItemHelper.setSharedValue(value);
        }
    }
}
