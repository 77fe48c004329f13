package unnamed;

import com.dalrotia.cp_banner.bean.BannerDataBean;

/**
 * Taps on a banner: on one of its pictures, or on its "more" link.
 */
public interface BannerClickHandler {

    void onItemClick(BannerDataBean bean);

    void onMoreClick();
}
