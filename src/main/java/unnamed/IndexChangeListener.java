/*
 * Callback that receives the new index when an index changes.
 */
package unnamed;

/**
 * 索引改变监听
 */
public interface IndexChangeListener {
    void onIndexChanged(int index);
}
