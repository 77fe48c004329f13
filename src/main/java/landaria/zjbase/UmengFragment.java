package landaria.zjbase;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Root of the zjbase fragments. Umeng collects pages automatically (PageMode.AUTO), so nothing is
 * tracked here.
 */
public abstract class UmengFragment extends SupportFragment {
}
