/*
 * Shows an ad dialog for a page while enforcing three per-day caps kept in the "sp_day_times"
 * preferences: all ads together, this page, and this one ad. showAd first initialises AppPrefs
 * from the activity's application and, on a new calendar day, records the date in "sp_ad" and
 * wipes the counters. Each dialog receives clickListener, which reads clickCallback only when a
 * click happens. A callback set later through setClickCallback therefore still takes effect, and a
 * null one makes clicks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdManager {

    /**
     * Fixed forwarder handed to every dialog; it never holds the callback itself, so swapping
     * clickCallback needs no new dialog.
     */
    public final ClickCallback clickListener;
    @Nullable
    public ClickCallback clickCallback;
    @NotNull
    public final Activity activity;
    @NotNull
    public final AdPageEntity entity;

    @Nullable
    public final ClickCallback getClickCallback() {
        return this.clickCallback;
    }

    public final void setClickCallback(@Nullable ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @NotNull
    public final AdPageEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

    public AdManager(@NotNull Activity activity, @NotNull AdPageEntity adPageEntity, @Nullable ClickCallback clickCallback) {
        this.activity = activity;
        this.entity = adPageEntity;
        this.clickCallback = clickCallback;
        this.clickListener = new ClickCallback() {
            @Override
            public void onClick(@NotNull String tag, @NotNull AdUrlEntity urlObj) {
                ClickCallback callback = AdManager.this.getClickCallback();
                if (callback != null) {
                    callback.onClick(tag, urlObj);
                }
            }
        };
    }

    public final void showAd() {
        AppPrefs prefs = AppPrefs.instance;
        Application application = this.activity.getApplication();
        prefs.init(application);
        // Day key formatted in the default time zone; the reset below fires whenever it differs
        // from the stored one.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // A new day resets the daily counters
        if (!currentDate.equals(AppPrefs.instance.getString("ad_date", "", "sp_ad"))) {
            AppPrefs datePrefs = AppPrefs.instance;
            datePrefs.putValue("ad_date", currentDate, "sp_ad");
            // Clears ad_all, the ad_page_ and the ad_id_ counters.
            AppPrefs.instance.clear("sp_day_times");
        }
        int allCount = AppPrefs.instance.getInt("ad_all", 0, "sp_day_times");
        // The page index serves as the cap on all ads shown today: with index 3 and ad_all at 2
        // the dialog can show and ad_all becomes 3, after which every call stops here until the
        // next day.
        if (allCount < this.entity.getPageIndex()) {
            int newAllCount = allCount + 1;
            String pageKey = "ad_page_" + this.entity.getPageId();
            int pageCount = AppPrefs.instance.getInt(pageKey, 0, "sp_day_times");
            if (pageCount < this.entity.getPopupMaxDayTimes()) {
                int newPageCount = pageCount + 1;
                AdEntity ad = this.entity.getDialog();
                String adKey = "ad_id_" + ad.getAdId();
                int adCount = AppPrefs.instance.getInt(adKey, 0, "sp_day_times");
                if (adCount < ad.getPopupMaxDayTimes()) {
                    // Counters rise only after show() is called and only when all three caps pass;
                    // a failing cap leaves every counter untouched.
                    new AdDialog(this.activity, ad, this.clickListener).show();
                    AppPrefs.instance.putValue("ad_all", Integer.valueOf(newAllCount), "sp_day_times");
                    AppPrefs.instance.putValue(pageKey, Integer.valueOf(newPageCount), "sp_day_times");
                    AppPrefs.instance.putValue(adKey, Integer.valueOf(adCount + 1), "sp_day_times");
                }
            }
        }
    }

    /**
     * Bit 4 of mask drops the given callback: mask 4 builds with null, mask 0 keeps clickCallback;
     * marker is not used.
     */
    public AdManager(Activity activity, AdPageEntity adPageEntity, ClickCallback clickCallback, int mask, DefaultConstructorMarker marker) {
        this(activity, adPageEntity, (mask & 4) != 0 ? null : clickCallback);
    }
}
