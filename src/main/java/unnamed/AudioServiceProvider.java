package unnamed;

import com.dalrotia.onlinesdk.dynamic.services.AudioService;

/**
 * Provider定义
 */
public interface AudioServiceProvider {
    /**
     * Returns the audio service that this provider supplies.
     */
    AudioService getService();
}
