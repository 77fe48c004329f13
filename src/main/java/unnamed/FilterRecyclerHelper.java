/*
 * Prepares a RecyclerView for a filter list. It attaches a vertical linear layout, creates a
 * FilterItemAdapter that takes the view itself, loads the caller's items into it and returns the
 * adapter for later updates. A private helper builds a vertical DividerItemDecoration drawn with a
 * drawable resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_navigation.R;
import com.dalrotia.cp_navigation.filter.FilterItemAdapter;
import com.dalrotia.cp_navigation.filter.bean.FilterItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FilterRecyclerHelper {
    private final DividerItemDecoration createDivider(Context context) {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // ContextCompat.getDrawable can return null, and the assert that follows checks this only
        // when assertions are enabled.
        final Drawable verticalDivider = ContextCompat.getDrawable(context, R.drawable.navi_label_divider_e6);
        assert verticalDivider != null;
        divider.setDrawable(verticalDivider);
        return divider;
    }

    @NotNull
    public final FilterItemAdapter setupAdapter(@NotNull Context context, @NotNull RecyclerView recyclerView, @NotNull List<FilterItemBean> dataArray) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FilterItemAdapter filterItemAdapter = new FilterItemAdapter(recyclerView);
        filterItemAdapter.setData(dataArray);
        return filterItemAdapter;
    }
}
