package com.pelvavex.mini.view.category;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.view.category.viewmodel.CategoryViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.ColumnViewModel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories and columns (CategoryFragment): each class shows 3 columns, "open" shows the rest, the follow button follows one. */
@RunWith(AppTestRunner.class)
public class CategoryFragmentTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void layout(View v) {
        v.measure(1080 | 1 << 30, 1920 | 1 << 30);
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void openAClassAndFollowAColumn() throws Exception {
        AccountUtils.saveLoginInfo(new Gson().fromJson(StandInServer.loginInfo(StandInServer.addUser("13700000031"), 1).get("data"), LoginInfo.class));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryFragment page = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        CategoryViewModel model = new ViewModelProvider(page).get(CategoryViewModel.class);
        waitFor(() -> model.getList().size() == 2);
        ColumnViewModel2 shenlun = model.getList().get(0);
        assertEquals("申论", shenlun.getName());
        assertEquals(3, shenlun.getSelectedItems().size());
        assertEquals("行测李老师", model.getList().get(1).getSelectedItems().get(0).getName());

        RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.openTV).performClick();
        waitFor(() -> shenlun.getSelectedItems().size() == 4);
        assertEquals("申论模考点评", shenlun.getSelectedItems().get(3).getName());

        layout(rows);
        RecyclerView columns = rows.getChildAt(0).findViewById(R.id.cateItemRV);
        columns.getChildAt(3).findViewById(R.id.focusIV).performClick();
        waitFor(() -> shenlun.getSelectedItems().get(3).getAttended().get());
        assertTrue(shenlun.getSelectedItems().get(3).getAttended().get());
        assertTrue(shenlun.getSelectedItems().get(3).getProject().isAttended());
    }
}
