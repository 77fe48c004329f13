/*
 * Settings, mostly final fields, for rendering rich text into a TextView, produced by the nested
 * Builder. Builder collects options through chainable setters. into() then fills in a default
 * image fetcher and downloader, builds the config, wraps it in a RichTextBuilder, binds any tag,
 * and refreshes once the TextView is laid out and its width is known. The config keeps a weak
 * back-reference to the RichTextBuilder using it and a free-form extras map. Default placeholders
 * are gray drawables sized to half the view width, resized again on the main thread through a
 * shared Handler.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.util.Pair;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichType;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 由使用者通过指定参数创建[RichConfig]对象
 *
 * @see RichTextBuilder
 */
public final class RichConfig {

	public final String source;
	public final RichType richType;
	public final boolean clickable;
	public final boolean showBorder;
	public final boolean lazyLoad;
	public final boolean preload;
	public final int autoFix;
	public final UrlFixer imageFixer;
	public final ImageClickListener onImageClickListener;
	public final CacheType cacheType;
	public final ImageSourceGetter imageGetter;
	public final FixCallback imageFixCallback;
	public final ImageLoadHandler imageLoader;
	public final ImageLoadMatcher imageMatcher;
	public final ImageFetcher imageRetriever;
	public final ImageLoadCallback imageCallback;
	public final BitmapDownloader imageDownloader;
	public final HashMap<String, Object> extras;

	public final int maxWidth;
	public final int maxHeight;
	public final ImageHolder.ScaleType scaleType;

	/**
	 * The config keeps the builder's own StrokeStyle reference, so style changes made through that
	 * builder after building also reach this config.
	 */
	public final StrokeStyle styleConfig;

	public final boolean preloadImages;

	public final PlaceholderProvider loadingPlaceholder;
	public final PlaceholderProvider errorPlaceholder;

	public final boolean useDefaultDownloader;

	/**
	 * Weak, so this config does not keep its RichTextBuilder alive; set at most once by
	 * bindRichText.
	 */
	public WeakReference<RichTextBuilder> bindingRef;

	/**
	 * Fully qualified class name that into() tries to load reflectively as the default downloader;
	 * it is also the key for the shared instance.
	 */
	public static final String IMAGE_DOWNLOADER_CLASS_NAME = "com.zzhoujay.okhttpimagedownloader.OkHttpImageDownloader";

	/**
	 * Stores each argument as given, except autoFix, and gives every config its own empty extras
	 * map.
	 */
	public RichConfig(String source, RichType richType, boolean clickable, boolean showBorder, CacheType cacheType, UrlFixer imageFixer, ImageClickListener onImageClickListener, boolean lazyLoad, int autoFix, ImageSourceGetter imageGetter, FixCallback imageFixCallback, ImageLoadHandler imageLoader, ImageLoadMatcher imageMatcher, ImageFetcher imageRetriever, ImageLoadCallback imageCallback, boolean preload, ImageHolder.ScaleType scaleType, int maxWidth, int maxHeight, StrokeStyle styleConfig, boolean preloadImages, boolean useDefaultDownloader, BitmapDownloader imageDownloader, PlaceholderProvider loadingPlaceholder, PlaceholderProvider errorPlaceholder) {
		this.source = source;
		this.richType = richType;
		this.clickable = clickable;
		this.showBorder = showBorder;
		this.imageFixer = imageFixer;
		this.onImageClickListener = onImageClickListener;
		this.lazyLoad = lazyLoad;
		this.cacheType = cacheType;
		this.imageGetter = imageGetter;
		this.imageFixCallback = imageFixCallback;
		this.imageLoader = imageLoader;
		this.imageMatcher = imageMatcher;
		this.imageRetriever = imageRetriever;
		this.imageCallback = imageCallback;
		this.scaleType = scaleType;
		this.preload = preload;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.styleConfig = styleConfig;
		this.preloadImages = preloadImages;

		this.useDefaultDownloader = useDefaultDownloader;
		this.imageDownloader = imageDownloader;
		this.loadingPlaceholder = loadingPlaceholder;
		this.errorPlaceholder = errorPlaceholder;

		// 0 means not chosen: it becomes 1 when any of imageLoader, imageMatcher, imageGetter or
		// imageFixCallback is set, otherwise it stays 0, while an explicit 1 or -1 from setAutoFix
		// passes through. E.g. a default builder plus setImageGetter yields 1.
		this.autoFix = autoFix == 0 ? (imageLoader == null && imageMatcher == null && imageGetter == null && imageFixCallback == null ? 0 : 1) : autoFix;

		extras = new HashMap<>();
	}

	/**
	 * Reads the builder's fields at this moment, so later reassignments on the builder do not
	 * change this config.
	 */
	public RichConfig(Builder builder) {
		this(builder.source, builder.richType, builder.clickable, builder.showBorder, builder.cacheType, builder.imageFixer, builder.onImageClickListener, builder.lazyLoad, builder.autoFix, builder.imageGetter, builder.imageFixCallback, builder.imageLoader, builder.imageMatcher, builder.imageRetriever, builder.imageCallback, builder.preload, builder.scaleType, builder.maxWidth, builder.maxHeight, builder.styleConfig, builder.preloadImages, builder.useDefaultDownloader, builder.imageDownloader, builder.loadingPlaceholder, builder.errorPlaceholder);
	}

	/**
	 * Only the first binding sticks; later calls are ignored even if the first builder has since
	 * been collected.
	 */
	public void bindRichText(RichTextBuilder richTextBuilder) {
		if (bindingRef == null) {
			bindingRef = new WeakReference<>(richTextBuilder);
		}
	}

	/**
	 * Standard 31-multiplier hash over the rendering fields, wrapping silently on int overflow.
	 * Listeners, loaders, placeholders, the downloader, preloadImages and extras are left out.
	 * source, richType, scaleType, cacheType and styleConfig must be non-null, or this throws
	 * NullPointerException.
	 */
	public int computeHash() {
		int result = source.hashCode();
		result = 31 * result + richType.hashCode();
		result = 31 * result + (clickable ? 1 : 0);
		result = 31 * result + (showBorder ? 1 : 0);
		result = 31 * result + (preload ? 1 : 0);
		result = 31 * result + scaleType.hashCode();
		result = 31 * result + cacheType.hashCode();
		result = 31 * result + maxWidth;
		result = 31 * result + maxHeight;
		result = 31 * result + (lazyLoad ? 1 : 0);
		result = 31 * result + autoFix;
		result = 31 * result + styleConfig.hashCode();
		return result;
	}

	/**
	 * 获取使用当前配置的[RichTextBuilder]
	 *
	 * @return [RichTextBuilder]
	 */
	public RichTextBuilder getRichText() {
		// Null when never bound or when the bound builder has been garbage collected.
		return bindingRef == null ? null : bindingRef.get();
	}

	/**
	 * 可以添加额外参数
	 */
	public void putExtra(String key, Object object) {
		// A repeated key replaces the earlier value; HashMap also accepts a null key.
		this.extras.put(key, object);
	}

	/**
	 * 获取额外参数
	 */
	public Object getExtra(String key) {
		// Returns null both for a missing key and for a stored null.
		return extras.get(key);
	}

	/**
	 * 构造器
	 */
	public static final class Builder {

		/**
		 * Shared main-thread Handler that overrides dispatchMessage, so each message is handled
		 * here directly. A MSG_PLACEHOLDER_SIZE message carries a (Drawable, TextView) pair and
		 * resizes the drawable to the view's content width and half that height; other messages
		 * are ignored.
		 */
		public final static Handler placeholderHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				if (msg.what == MSG_PLACEHOLDER_SIZE) {
					Pair<Drawable, TextView> pair = (Pair<Drawable, TextView>) msg.obj;
					Drawable drawable = pair.first;
					TextView textView = pair.second;
					// E.g. a width of 400 with 20 padding on each side gives bounds of 360 by 180.
					int w = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
					int h = w / 2;

					drawable.setBounds(0, 0, w, h);
				}
			}
		};

		/**
		 * The only message type the placeholder Handler acts on.
		 */
		public final static int MSG_PLACEHOLDER_SIZE = 9;

		/**
		 * Light gray drawable first sized from the full view width, e.g. 400 wide gives 400 by
		 * 200, then resized with padding removed when the posted message runs.
		 */
		public final static PlaceholderProvider DEFAULT_LOADING_PLACEHOLDER = new PlaceholderProvider() {
			@Override
			public Drawable getPlaceholder(ImageHolder holder, RichConfig config, TextView into) {
				Drawable drawable = new ColorDrawable(Color.LTGRAY);
				int w = into.getWidth();
				int h = w / 2;

				drawable.setBounds(0, 0, w, h);
				// Posting defers the padding-aware resize until the main thread handles the
				// message, using the view's width at that later time.
				getPlaceholderHandler().obtainMessage(MSG_PLACEHOLDER_SIZE, Pair.create(drawable, into)).sendToTarget();

				return drawable;
			}
		};

		/**
		 * Same as the loading placeholder but dark gray.
		 */
		public final static PlaceholderProvider DEFAULT_ERROR_PLACEHOLDER = new PlaceholderProvider() {
			@Override
			public Drawable getPlaceholder(ImageHolder holder, RichConfig config, TextView into) {
				Drawable drawable = new ColorDrawable(Color.DKGRAY);
				int w = into.getWidth();
				int h = w / 2;

				drawable.setBounds(0, 0, w, h);
				getPlaceholderHandler().obtainMessage(MSG_PLACEHOLDER_SIZE, Pair.create(drawable, into)).sendToTarget();

				return drawable;
			}
		};

		public final String source;
		/**
		 * Weak, so the builder does not keep the tag object alive; into() binds it and then clears
		 * this field.
		 */
		public WeakReference<Object> tag;
		public RichType richType;
		public boolean clickable;
		public boolean showBorder;
		public boolean lazyLoad;
		public boolean preload;
		public int autoFix;
		public UrlFixer imageFixer;
		public ImageClickListener onImageClickListener;
		public CacheType cacheType;
		public ImageSourceGetter imageGetter;
		public FixCallback imageFixCallback;
		public ImageLoadHandler imageLoader;
		public ImageLoadMatcher imageMatcher;
		public ImageFetcher imageRetriever;
		public BitmapDownloader imageDownloader;
		public ImageLoadCallback imageCallback;

		public int maxWidth;
		public int maxHeight;
		public ImageHolder.ScaleType scaleType;

		public StrokeStyle styleConfig;

		public boolean preloadImages;

		public PlaceholderProvider loadingPlaceholder;
		public PlaceholderProvider errorPlaceholder;

		public boolean useDefaultDownloader;

		/**
		 * @param source   文本Raw数据
		 * @param richType 解析文本的类型
		 */
		public Builder(String source, RichType richType) {
			this.source = source;
			this.richType = richType;

			clickable = false;
			showBorder = false;
			lazyLoad = false;
			// 0 means undecided; RichConfig resolves it from which image hooks are set.
			autoFix = 0;
			cacheType = CacheType.all;
			imageRetriever = null;
			imageLoader = null;
			preload = false;

			scaleType = ImageHolder.ScaleType.none;
			maxWidth = Integer.MIN_VALUE;
			maxHeight = Integer.MIN_VALUE;

			// Each builder gets its own StrokeStyle, which the style setters below mutate in
			// place.
			styleConfig = new StrokeStyle();

			preloadImages = true;

			// The shared default providers stay in use unless setLoadingPlaceholder or
			// setErrorPlaceholder replaces them.
			loadingPlaceholder = DEFAULT_LOADING_PLACEHOLDER;
			errorPlaceholder = DEFAULT_ERROR_PLACEHOLDER;

			useDefaultDownloader = false;
		}

		public static Handler getPlaceholderHandler() {
			return placeholderHandler;
		}

		/**
		 * 是否进行提前加载
		 */
		public Builder setPreload(boolean preload) {
			this.preload = preload;
			return this;
		}

		public Builder setAutoFix(boolean autoFix) {
			// true maps to 1 and false to -1, both nonzero, so RichConfig keeps the explicit
			// choice instead of inferring one.
			this.autoFix = autoFix ? 1 : -1;
			return this;
		}

		/**
		 * 设置是否为延迟加载模式
		 * <br/>
		 * 默认为不是延迟加载模式
		 *
		 * @param lazyLoad 是否为延迟加载模式
		 * @return Builder
		 */
		public Builder setLazyLoad(boolean lazyLoad) {
			this.lazyLoad = lazyLoad;
			return this;
		}

		/**
		 * 设置是否显示边框
		 *
		 * @param showBorder 是否显示边框
		 * @return Builder
		 */
		public Builder setShowBorder(boolean showBorder) {
			this.showBorder = showBorder;
			return this;
		}

		/**
		 * 设置GIF图片是否进行播放
		 *
		 * @param playGif GIF图片是否进行播放
		 * @return Builder
		 */
		public Builder setPlayGif(boolean playGif) {
			// Stored on the shared StrokeStyle via setVisible, not in a separate field.
			this.styleConfig.setVisible(playGif);
			return this;
		}

		/**
		 * 加载文本时是否预先加载图片
		 * 默认设置为true
		 *
		 * @param preloadImages 是否预先加载图片
		 * @return Builder
		 */
		public Builder setPreloadImages(boolean preloadImages) {
			this.preloadImages = preloadImages;
			return this;
		}

		/**
		 * 是否使用默认的Downloader
		 * 默认为false
		 */
		public Builder setUseDefaultDownloader(boolean use) {
			this.useDefaultDownloader = use;
			return this;
		}

		/**
		 * 设置tag
		 * 以弱引用方式保存，构建时会将生成的[RichTextBuilder]与该tag绑定
		 */
		public Builder setTag(Object tag) {
			// Replaces any earlier tag; only the latest one is bound in into().
			this.tag = new WeakReference<>(tag);
			return this;
		}

		/**
		 * 设置图片风格
		 *
		 * @param scale
		 * @return
		 */
		public Builder setStyleScale(float scale) {
			this.styleConfig.setStrokeWidth(scale);
			return this;
		}

		/**
		 * 设置是否设置可点击
		 *
		 * @param clickable 富文本是否可点击
		 * @return Builder
		 */
		public Builder setClickable(boolean clickable) {
			this.clickable = clickable;
			return this;
		}

		/**
		 * 设置图片点击时事件
		 *
		 * @param onImageClickListener 设置图片点击时事件
		 * @return Builder
		 */
		public Builder setOnImageClickListener(ImageClickListener onImageClickListener) {
			this.onImageClickListener = onImageClickListener;
			return this;
		}

		/**
		 * 设置加载完成前的占位符Drawable
		 *
		 * @param loadingPlaceholder 设置加载完成前的占位符Drawable
		 * @return Builder
		 */
		public Builder setLoadingPlaceholder(PlaceholderProvider loadingPlaceholder) {
			this.loadingPlaceholder = loadingPlaceholder;
			return this;
		}

		/**
		 * 设置缓存策略
		 * 默认策略`CacheType#all`
		 *
		 * @param cacheType
		 * @return Builder
		 */
		public Builder setCacheType(CacheType cacheType) {
			this.cacheType = cacheType;
			return this;
		}

		/**
		 * 设置修改图片链接的规则
		 *
		 * @param imageFixer
		 * @return Builder
		 */
		public Builder setImageFixer(UrlFixer imageFixer) {
			this.imageFixer = imageFixer;
			return this;
		}

		/**
		 * 设置RichType
		 *
		 * @param richType
		 * @return Builder
		 */
		public Builder setRichType(RichType richType) {
			this.richType = richType;
			return this;
		}

		/**
		 * 设置文本中图片的源
		 *
		 * @param imageGetter 文本中图片的源
		 * @return Builder
		 */
		public Builder setImageGetter(ImageSourceGetter imageGetter) {
			this.imageGetter = imageGetter;
			return this;
		}

		/**
		 * 对修复地址进行最后的修复
		 *
		 * @param fixCallback 最后修复地址
		 * @return Builder
		 */
		public Builder setImageFixCallback(FixCallback fixCallback) {
			this.imageFixCallback = fixCallback;
			return this;
		}

		/**
		 * 设置图片加载器
		 *
		 * @param imageLoader 图片加载器
		 * @return Builder
		 */
		public Builder setImageLoader(ImageLoadHandler imageLoader) {
			this.imageLoader = imageLoader;
			return this;
		}

		/**
		 * 设置图片加载器的匹配规则
		 *
		 * @param imageMatcher
		 * @return Builder
		 */
		public Builder setImageMatcher(ImageLoadMatcher imageMatcher) {
			this.imageMatcher = imageMatcher;
			return this;
		}

		/**
		 * 设置全局图片缩放类型
		 * 默认值为none
		 *
		 * @param scaleType 缩放类型
		 * @return Builder
		 * @see ImageHolder.ScaleType
		 */
		public Builder setScaleType(ImageHolder.ScaleType scaleType) {
			this.scaleType = scaleType;
			return this;
		}

		/**
		 * 设置全局图片尺寸
		 *
		 * @param width  最大宽度
		 * @param height 最大高度
		 * @return Builder
		 */
		public Builder setSize(int width, int height) {
			// Values are stored without checks, so negatives or 0 pass straight through.
			this.maxWidth = width;
			this.maxHeight = height;
			return this;
		}

		/**
		 * 设置可见时绘制的位图矩形框颜色
		 *
		 * @return Builder
		 */
		public Builder setStyleColor(@ColorInt int color) {
			this.styleConfig.setStrokeColor(color);
			return this;
		}

		/**
		 * 设置可见时绘制的位图矩形框圆角幅度
		 *
		 * @return Builder
		 */
		public Builder setStyleRatio(float ratio) {
			this.styleConfig.setCornerRadius(ratio);
			return this;
		}

		/**
		 * 设置加载失败时的占位符Drawable
		 *
		 * @param errorPlaceholder 设置加载失败时的占位符Drawable
		 * @return Builder
		 */
		public Builder setErrorPlaceholder(PlaceholderProvider errorPlaceholder) {
			this.errorPlaceholder = errorPlaceholder;
			return this;
		}

		/**
		 * 设置获取网络图片的方式
		 *
		 * @param imageRetriever 定义网络请求
		 * @return Builder
		 */
		public Builder setImageRetriever(ImageFetcher imageRetriever) {
			this.imageRetriever = imageRetriever;
			return this;
		}

		/**
		 * 设置网络下载器
		 *
		 * @param imageDownloader 网络下载器
		 * @return Builder
		 */
		public Builder setImageDownloader(BitmapDownloader imageDownloader) {
			this.imageDownloader = imageDownloader;
			return this;
		}

		/**
		 * 设置图片加载回调
		 *
		 * @param imageCallback 图片加载回调
		 * @return Builder
		 */
		public Builder setImageCallback(ImageLoadCallback imageCallback) {
			this.imageCallback = imageCallback;
			return this;
		}

		/**
		 * 构建[RichTextBuilder]，并绑定TextView
		 *
		 * @param textView 所绑定的[TextView]
		 * @return 返回一个RichTextBuilder对象
		 */
		public RichTextBuilder into(final TextView textView) {
			// Defaults are resolved on the builder itself before the config is made, so the config
			// sees them and a reused builder keeps them.
			if (imageRetriever == null) {
				imageRetriever = new DefaultImageFetcher();
			}

			// A downloader is chosen only for the default fetcher, and only if none was given.
			if (imageRetriever instanceof DefaultImageFetcher && imageDownloader == null) {
				try {
					// If the class cannot be found, created or cast, the catch falls back to the
					// built-in downloader. One instance per key is kept in RichTextBuilder's
					// shared store, so later builds reuse it.
					Class<?> clazz = Class.forName(RichConfig.IMAGE_DOWNLOADER_CLASS_NAME);
					BitmapDownloader downloader = (BitmapDownloader) RichTextBuilder.getShared(RichConfig.IMAGE_DOWNLOADER_CLASS_NAME);
					if (downloader == null) {
						downloader = (BitmapDownloader) clazz.newInstance();
						RichTextBuilder.putShared(RichConfig.IMAGE_DOWNLOADER_CLASS_NAME, downloader);
					}
					imageDownloader = downloader;
				} catch (Exception e) {
					DefaultBitmapDownloader defaultDownloader = (DefaultBitmapDownloader) RichTextBuilder.getShared(DefaultBitmapDownloader.KEY);
					if (defaultDownloader == null) {
						defaultDownloader = new DefaultBitmapDownloader();
						RichTextBuilder.putShared(DefaultBitmapDownloader.KEY, defaultDownloader);
					}
					imageDownloader = defaultDownloader;
				}
			}
			// The config is built here, after the defaults are filled in, and handed to the new
			// RichTextBuilder together with the target view.
			final RichTextBuilder builder = new RichTextBuilder(new RichConfig(this), textView);
			if (tag != null) {
				RichTextBuilder.bindTag(tag.get(), builder);
			}
			// Cleared so that a second into() on the same builder does not bind the old tag again.
			tag = null;
			textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (null != textView) {
						// The listener removes itself on its first layout pass, so the width is
						// set and refresh runs once per into() call.
						textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						int width = textView.getWidth();
						builder.setWidth(width);
						builder.refresh();
					}
				}
			});

			return builder;
		}
	}
}
