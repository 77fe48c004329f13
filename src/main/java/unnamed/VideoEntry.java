/*
 * Mutable pair of a string tag and a video bean, with plain getters and setters.
 */
package unnamed;

import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;

/**
 * @Description:视频播放实体类
 */

public class VideoEntry {
    public VideoTransmitBean bean;
    public String tag;

    /**
     * The argument order is tag first, then bean.
     */
    public VideoEntry(String tag, VideoTransmitBean bean) {
        this.bean = bean;
        this.tag = tag;
    }

    public VideoTransmitBean getBean() {
        return bean;
    }

    public void setBean(VideoTransmitBean bean) {
        this.bean = bean;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
