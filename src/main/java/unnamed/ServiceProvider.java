/*
 * Hands out a DialogAudioService to callers through a single accessor.
 */
package unnamed;

import com.dalrotia.onlinesdk.dynamic.services.DialogAudioService;

/**
 * Provider定义
 */
public interface ServiceProvider {
    DialogAudioService getService();
}
