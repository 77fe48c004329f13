/*
 * Supplies five fixed cache-sizing strategies that each derive a size from the per-app memory
 * class reported by ActivityManager. getCacheSize multiplies memoryClass (in megabytes) by a
 * fraction and by 1024, truncates the result to int, and returns the smaller of that and the
 * strategy's cap. getLevel tags each strategy: SMALL 0, MEDIUM 1, LARGE 2, TINY 3 and MINI 4.
 * SMALL and MEDIUM use identical numbers and differ only in level, as do TINY and MINI, so each
 * pair returns equal sizes on any device.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 图片缓存策略,按应用可用内存的比例计算缓存大小,并限制上限
 */
public interface CacheSizeStrategy {
    /********************** 图片缓存策略的等级 *******************************/
    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
    int LEVEL_FOUR = 4;
    /*********************** 图片缓存策略 ***********************************/
    CacheSizeStrategy SMALL_CACHE_STRATEGY = new CacheSizeStrategy() {

        // The cap is in the same units as the computed dynamicLimit.
        public static final int MAX_CACHE_SIZE = 150;

        public static final float MEMORY_FRACTION = 0.002f;

        @Override
        public int getCacheSize(Context context) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            // With memoryClass 64 this is 64 × 0.002 × 1024 = 131.072, truncated to 131.
            int dynamicLimit = (int) (memoryClass * MEMORY_FRACTION * 1024);

            // With memoryClass 256 the limit is 524, so the cap of 150 is returned instead. At 64
            // the computed 131 stands.
            return dynamicLimit < MAX_CACHE_SIZE ? dynamicLimit : MAX_CACHE_SIZE;
        }

        @Override
        public int getLevel() {
            return LEVEL_ZERO;
        }
    };

    /**
     * <li>小缓存
     */
    CacheSizeStrategy MEDIUM_CACHE_STRATEGY = new CacheSizeStrategy() {

        // Same values as SMALL_CACHE_STRATEGY; only the level differs.
        public static final int MAX_CACHE_SIZE = 150;

        public static final float MEMORY_FRACTION = 0.002f;

        @Override
        public int getCacheSize(Context context) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            int dynamicLimit = (int) (memoryClass * MEMORY_FRACTION * 1024);

            return dynamicLimit < MAX_CACHE_SIZE ? dynamicLimit : MAX_CACHE_SIZE;
        }

        @Override
        public int getLevel() {
            return LEVEL_ONE;
        }
    };

    /**
     * <li>大缓存
     */
    CacheSizeStrategy LARGE_CACHE_STRATEGY = new CacheSizeStrategy() {

        // With memoryClass 256 this is 256 × 0.005 × 1024 = 1310.72, truncated to 1310 and capped
        // to 500. With 64 it gives 327, which stays under the cap.
        public static final int MAX_CACHE_SIZE = 500;
        public static final float MEMORY_FRACTION = 0.005f;

        @Override
        public int getCacheSize(Context context) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            int dynamicLimit = (int) (memoryClass * MEMORY_FRACTION * 1024);

            return dynamicLimit < MAX_CACHE_SIZE ? dynamicLimit : MAX_CACHE_SIZE;
        }

        @Override
        public int getLevel() {
            return LEVEL_TWO;
        }
    };

    /**
     * <li>超小缓存
     */
    CacheSizeStrategy TINY_CACHE_STRATEGY = new CacheSizeStrategy() {

        // With memoryClass 256 this is 256 × 0.0008 × 1024 = 209.7152, truncated to 209 and capped
        // to 80. With 64 it gives 52.4288, truncated to 52.
        public static final int MAX_CACHE_SIZE = 80;
        public static final float MEMORY_FRACTION = 0.0008f;

        @Override
        public int getCacheSize(Context context) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            int dynamicLimit = (int) (memoryClass * MEMORY_FRACTION * 1024);

            return dynamicLimit < MAX_CACHE_SIZE ? dynamicLimit : MAX_CACHE_SIZE;
        }

        @Override
        public int getLevel() {
            return LEVEL_THREE;
        }
    };


    /**
     * <li>极小缓存
     */
    CacheSizeStrategy MINI_CACHE_STRATEGY = new CacheSizeStrategy() {

        // Same values as TINY_CACHE_STRATEGY; only getLevel differs.
        public static final int MAX_CACHE_SIZE = 80;
        public static final float MEMORY_FRACTION = 0.0008f;

        @Override
        public int getCacheSize(Context context) {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            int dynamicLimit = (int) (memoryClass * MEMORY_FRACTION * 1024);

            return dynamicLimit < MAX_CACHE_SIZE ? dynamicLimit : MAX_CACHE_SIZE;
        }

        @Override
        public int getLevel() {
            return LEVEL_FOUR;
        }
    };


    /**
     * 标识已实现的缓存策略的等级
     *
     * @return 缓存策略等级
     */
    int getLevel();

    /**
     * 计算缓存大小
     *
     * @param context {@link Context}
     * @return 缓存大小
     */
    int getCacheSize(Context context);
}
