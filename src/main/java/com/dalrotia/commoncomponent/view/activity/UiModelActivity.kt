/*
 * Opens a designed page as a screen of its own. start() packs shop, station and page id and the
 * page name into intent extras; onCreate builds the layout in code, a 48dp title bar showing the
 * name over a container taking the remaining height, and loads UiModelFragment with the three ids
 * into that container. A null context makes start() return without doing anything.
 */
package com.dalrotia.commoncomponent.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrotia.commoncomponent.view.fragment.UiModelFragment
import me.yokeyword.fragmentation.SupportActivity

/**
 * A designed page (shop, station, page id) opened as its own screen: hosts UiModelFragment and
 * shows the page name as the title.
 */
class UiModelActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated id lets the fragment transaction, and a fragment restored after
        // recreation, find this container.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        // A missing name becomes an empty title instead of null.
        title = intent.getStringExtra(EXTRA_PAGE_NAME) ?: ""
        // the page's name over its components (the screen's theme has no action bar to show the title)
        val titleView = TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            textSize = 17f
            setTextColor(0xFF333333.toInt())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // -1 is MATCH_PARENT; 48dp becomes pixels through the density, e.g. 144 px at density
            // 3.0.
            addView(titleView, LinearLayout.LayoutParams(-1, (48 * resources.displayMetrics.density).toInt()))
            // Height 0 with weight 1 gives the container all the height the title bar leaves.
            addView(container, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        // After recreation the fragment manager restores the existing fragment into the container,
        // so loading it again would stack a second copy.
        if (savedInstanceState == null) {
            // Missing extras arrive as null ids; the last two arguments are always "" and false
            // from this screen.
            val fragment = UiModelFragment.newInstance(
                intent.getStringExtra(EXTRA_SHOP_ID), intent.getStringExtra(EXTRA_STATION_ID),
                intent.getStringExtra(EXTRA_PAGE_ID), "", false
            )
            loadRootFragment(container.id, fragment)
        }
    }

    companion object {
        private const val EXTRA_SHOP_ID = "shop_id"
        private const val EXTRA_STATION_ID = "station_id"
        private const val EXTRA_PAGE_ID = "page_id"
        private const val EXTRA_PAGE_NAME = "page_name"

        fun start(context: Context?, shopId: String?, stationId: String?, pageId: String?, pageName: String?) {
            context ?: return
            context.startActivity(Intent(context, UiModelActivity::class.java)
                .putExtra(EXTRA_SHOP_ID, shopId)
                .putExtra(EXTRA_STATION_ID, stationId)
                .putExtra(EXTRA_PAGE_ID, pageId)
                .putExtra(EXTRA_PAGE_NAME, pageName))
        }
    }
}
