package unnamed;

import android.text.TextUtils;

import com.pelvavex.mini.model.data.CityBean;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds app-wide constants and flags. The flags are static, so every instance, INSTANCE included,
 * reads and writes the same values.
 */
public final class AppConfig {
    public static final int TYPE_MINI = 0;
    public static final int TYPE_QIDA = 1;
    public static final int TYPE_INSTITUTION = 2;
    public static final int TYPE_TEACHER = 3;


    @NotNull
    public static final String PLATFORM_MINI = "mini";
    @NotNull
    public static final String PLATFORM_QIDA = "qida";
    @NotNull
    public static final String PLATFORM_INSTITUTION = "institution";
    @NotNull
    public static final String PLATFORM_TEACHER = "teacher";
    @NotNull
    public static final String PLATFORM_CET = "cet";


    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 3;


    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    public static final int GRADE_1 = 1;
    public static final int GRADE_2 = 2;
    public static final int GRADE_3 = 3;
    public static final int GRADE_4 = 4;
    public static final int GRADE_5 = 5;


    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;


    /**
     * 数据库名称
     */
    @NotNull
    public static final String DB_NAME = "pelvavex_mini.db";

    @NotNull
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * enabled starts true; autoSync and offlineMode start false.
     */
    public static boolean enabled = true;
    public static boolean autoSync;
    public static boolean offlineMode;
    /**
     * Compares two different constant strings, so this is always false.
     */
    public static final boolean miniInstitution = TextUtils.equals(PLATFORM_INSTITUTION, PLATFORM_MINI);


    /**
     * Built once at class load and shared; getCities returns this same list. Each name is paired
     * with its two-digit province-level administrative division code, grouped by region in
     * ascending order.
     */
    @NotNull
    public static final List<CityBean> cities = CollectionsKt__CollectionsKt.c(
            new CityBean("北京市", 11),
            new CityBean("天津市", 12),
            new CityBean("河北省", 13),
            new CityBean("山西省", 14),
            new CityBean("内蒙古自治区", 15),

            new CityBean("辽宁省", 21),
            new CityBean("吉林省", 22),
            new CityBean("黑龙江省", 23),

            new CityBean("上海市", 31),
            new CityBean("江苏省", 32),
            new CityBean("浙江省", 33),
            new CityBean("安徽省", 34),
            new CityBean("福建省", 35),
            new CityBean("江西省", 36),
            new CityBean("山东省", 37),

            new CityBean("河南省", 41),
            new CityBean("湖北省", 42),
            new CityBean("湖南省", 43),
            new CityBean("广东省", 44),
            new CityBean("广西壮族自治区", 45),
            new CityBean("海南省", 46),

            new CityBean("重庆市", 50),
            new CityBean("四川省", 51),
            new CityBean("贵州省", 52),
            new CityBean("云南省", 53),
            new CityBean("西藏自治区", 54),

            new CityBean("陕西省", 61),
            new CityBean("甘肃省", 62),
            new CityBean("青海省", 63),
            new CityBean("宁夏回族自治区", 64),
            new CityBean("新疆维吾尔自治区", 65)
            );

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isAutoSync() {
        return autoSync;
    }


    public final void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    public final boolean isOfflineMode() {
        return offlineMode;
    }

    public final boolean isMiniInstitution() {
        return miniInstitution;
    }

    /**
     * Changes the static flag, so the new value is seen by every caller at once.
     */
    public final void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    public final void setAutoSync(boolean autoSync) {
        AppConfig.autoSync = autoSync;
    }

    @NotNull
    public final List<CityBean> getCities() {
        return cities;
    }
}
