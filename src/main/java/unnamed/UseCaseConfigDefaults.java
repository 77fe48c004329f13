package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.core.util.Consumer;

/**
 * Default lookups of {@link UseCaseConfig} options.
 */
public final class UseCaseConfigDefaults {

  /**
   * Retrieves the surface occupancy priority.
   *
   * @param config    config instance
   * @param valueIfMissing returned value in case of missing config option.
   */
  public static int $default$getSurfaceOccupancyPriority(UseCaseConfig config, int valueIfMissing) {
    // The default is boxed to match the option type; the Integer result is unboxed, which throws
    // NullPointerException if the lookup yields null.
    return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY,
        Integer.valueOf(valueIfMissing));
  }

  /**
   * Returns the default {@link SessionConfig} for the use case.
   */
  @Nullable
  public static SessionConfig $default$getDefaultSessionConfig(UseCaseConfig config,
      SessionConfig valueIfMissing) {
    // A stored value always wins; valueIfMissing, which may be null, is returned only when the
    // option is absent.
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, valueIfMissing);
  }

  /**
   * Returns the default {@link CaptureConfig} for the use case.
   */
  @Nullable
  public static CaptureConfig $default$getDefaultCaptureConfig(UseCaseConfig config,
      CaptureConfig valueIfMissing) {
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, valueIfMissing);
  }

  /**
   * Returns the {@link androidx.camera.core.CameraSelector} for the use case.
   */
  @Nullable
  public static CameraSelector $default$getCameraSelector(UseCaseConfig config,
      CameraSelector valueIfMissing) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, valueIfMissing);
  }

  /**
   * Returns the {@link SessionConfig.OptionUnpacker} for the use case.
   */
  @Nullable
  public static SessionConfig.OptionUnpacker $default$getSessionOptionUnpacker(UseCaseConfig config,
      SessionConfig.OptionUnpacker valueIfMissing) {
    // Same lookup rule as above: the stored unpacker if present, otherwise valueIfMissing,
    // possibly null.
    return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, valueIfMissing);
  }

  /**
   * Returns the {@link CaptureConfig.OptionUnpacker} for the use case.
   */
  @Nullable
  public static CaptureConfig.OptionUnpacker $default$getCaptureOptionUnpacker(UseCaseConfig config,
      CaptureConfig.OptionUnpacker valueIfMissing) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, valueIfMissing);
  }

  /**
   * Returns the attached use cases update listener.
   */
  @Nullable
  public static Consumer $default$getAttachedUseCasesUpdateListener(UseCaseConfig config,
      Consumer valueIfMissing) {
    // The listener type is a raw Consumer, so callers get no compile-time check on what it
    // accepts.
    return config.retrieveOption(UseCaseConfig.OPTION_ATTACHED_USE_CASES_UPDATE_LISTENER,
        valueIfMissing);
  }

  /**
   * Returns the surface occupancy priority.
   *
   * @see #$default$getSurfaceOccupancyPriority(UseCaseConfig, int)
   */
  public static int $default$getSurfaceOccupancyPriority(UseCaseConfig config) {
    // This form has no fallback; CameraX throws IllegalArgumentException when the option is
    // absent, so use the two-argument form for optional options.
    return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY);
  }

  /**
   * Returns the default {@link SessionConfig} for the use case.
   *
   * @see #$default$getDefaultSessionConfig(UseCaseConfig, SessionConfig)
   */
  @NonNull
  public static SessionConfig $default$getDefaultSessionConfig(UseCaseConfig config) {
    // @NonNull holds only because a missing option throws rather than returning null.
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
  }

  /**
   * Returns the default {@link CaptureConfig} for the use case.
   *
   * @see #$default$getDefaultCaptureConfig(UseCaseConfig, CaptureConfig)
   */
  @NonNull
  public static CaptureConfig $default$getDefaultCaptureConfig(UseCaseConfig config) {
    // Throws when the option is absent, like the other single-argument lookups.
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
  }

  /**
   * Returns the {@link androidx.camera.core.CameraSelector} for the use case.
   *
   * @see #$default$getCameraSelector(UseCaseConfig, CameraSelector)
   */
  @NonNull
  public static CameraSelector $default$getCameraSelector(UseCaseConfig config) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
  }

  /**
   * Returns the {@link SessionConfig.OptionUnpacker} for the use case.
   *
   * @see #$default$getSessionOptionUnpacker(UseCaseConfig, SessionConfig.OptionUnpacker)
   */
  @NonNull
  public static SessionConfig.OptionUnpacker $default$getSessionOptionUnpacker(UseCaseConfig config) {
    return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
  }

  /**
   * Returns the {@link CaptureConfig.OptionUnpacker} for the use case.
   *
   * @see #$default$getCaptureOptionUnpacker(UseCaseConfig, CaptureConfig.OptionUnpacker)
   */
  @NonNull
  public static CaptureConfig.OptionUnpacker $default$getCaptureOptionUnpacker(UseCaseConfig config) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
  }


  /**
   * Returns the attached use cases update listener.
   */
  @NonNull
  public static Consumer $default$getAttachedUseCasesUpdateListener(UseCaseConfig config) {
    // Throws when the option is absent; no default listener is supplied here.
    return config.retrieveOption(UseCaseConfig.OPTION_ATTACHED_USE_CASES_UPDATE_LISTENER);
  }
}
