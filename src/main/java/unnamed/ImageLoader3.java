/*
 * A singleton facade that forwards image load and clear requests to a replaceable
 * ImageLoaderStrategy. The strategy arrives either through field injection or through setStrategy.
 * Both request methods first pass it to Preconditions.checkNotNull with a message about
 * configuring the strategy, then delegate the unchanged context and config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片加载入口,具体的加载和清除交给注入的{@link ImageLoaderStrategy}实现,
 * 可通过{@link #setStrategy(ImageLoaderStrategy)}切换
 */
@Singleton
public class ImageLoader3 {

    /**
     * The field is public and nullable: injection may leave it null, and callers can assign it
     * directly, bypassing the check in setStrategy.
     */
    @Inject
    @Nullable
    public ImageLoaderStrategy strategy;

    @Inject
    public ImageLoader3() {
    }


    /**
     * 加载图片
     *
     * @param context context
     * @param config  图片配置
     */
    public <T extends ItemInfo3> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(strategy,
                "Please implement IImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy(IImageLoaderStrategy) in the applyOptions method of ConfigModule");
        strategy.loadImage(context, config);
    }

    /**
     * 清除图片
     */
    public <T extends ItemInfo3> void clearImage(Context context, T config) {
        Preconditions.checkNotNull(strategy,
                "Please implement IImageLoaderStrategy and call GlobalConfigModule.Builder#imageLoaderStrategy(IImageLoaderStrategy) in the applyOptions method of ConfigModule");
        strategy.clear(context, config);
    }


    /**
     * 切换图片加载策略
     *
     * @param strategy 图片加载策略
     */
    public void setStrategy(ImageLoaderStrategy strategy) {
        // The null check applies only on this path, not to direct assignment of the public field.
        Preconditions.checkNotNull(strategy, "strategy == null");
        this.strategy = strategy;
    }

    @Nullable
    public ImageLoaderStrategy getStrategy() {
        // May return null when nothing was injected or set.
        return strategy;
    }

}
