package landaria.zjbase;

/**
 * Root of the zjbase fragments. Umeng collects pages automatically (PageMode.AUTO), so nothing is
 * tracked here.
 */
public abstract class UmengFragment extends HttpCompatFragment {
}
