/*
 * Callback that receives a clicked banner's data item and its position.
 */
package unnamed;

public interface OnBannerClickListener<T> {
    void OnBannerClick(T data, int position);
}
