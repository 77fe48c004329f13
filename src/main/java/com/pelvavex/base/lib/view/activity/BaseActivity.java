package com.pelvavex.base.lib.view.activity;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.base.lib.callback.BackPressListener;

import java.util.HashMap;

/**
 * Base of the component pages: holds the request params and the (encoded) key words that the
 * page hands to the products view it hosts, and the back-press listener that gets the back press
 * first.
 */
public class BaseActivity extends AppCompatActivity {
    private final HashMap<String, String> paramsMap = new HashMap<>();
    private String keyWords = "";
    private BackPressListener backPressListener;

    public HashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getSearchKey() {
        return keyWords;
    }

    /** The product list type the page asks for; 0 lets the component's own style decide. */
    public int getPageType() {
        return 0;
    }

    /** A "more" page shows one component's full content. */
    public boolean isMorePage() {
        return false;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean useArticleParams() {
        return false;
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void setStatusBarColor(boolean darkText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null && backPressListener.onClickBack()) return;
        super.onBackPressed();
    }
}
