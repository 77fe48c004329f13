package unnamed;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LruCache<K, V> implements Cache2<K, V> {
  /**
   * Access order (third argument true) makes every get move its entry to the tail, so iteration
   * starts at the least recently used entry.
   */
  public final LinkedHashMap<K, V> map = new LinkedHashMap<>(100, 0.75f, true);
  public final int initialMaxSize;
  public int currentSize = 0;
  public int maxSize;

  public LruCache(int size) {
    this.initialMaxSize = size;
    this.maxSize = size;
  }

  public synchronized void resize(float targetMemoryCacheHeapRatio) {
    if (targetMemoryCacheHeapRatio >= 0) {
      // The limit is always scaled from the constructor size, not the current one; for example,
      // 100 with 0.5 gives 50. Eviction runs at once.
      this.maxSize = Math.round(initialMaxSize * targetMemoryCacheHeapRatio);
      trimToSize();
    } else {
      throw new IllegalArgumentException("Multiplier must be >= 0");
    }
  }

  @Override
  public void clear() {
    // Not synchronized itself, but evictToSize takes the lock.
    evictToSize(0);
  }

  @Override
  public synchronized boolean containsKey(K key) {

    return map.containsKey(key);
  }

  @Nullable
  @Override
  public synchronized V get(K debugString) {

    return map.get(debugString);
  }

  @Override
  public synchronized int getMaxSize() {

    return maxSize;
  }

  @Override
  public synchronized Set<K> keySet() {

    return new LinkedHashSet<>(map.keySet());
  }

  @Nullable
  @Override
  public synchronized V put(K debugString, V resources) {
    // A value whose size alone reaches the limit is never stored. It is reported as evicted, null
    // is returned, and any existing mapping for the key stays.
    if (sizeOf(resources) >= maxSize) {
      entryEvicted(debugString, resources);
      return null;
    }
    V removed = map.put(debugString, resources);

    if (resources != null) {
      currentSize += sizeOf(resources);
    }
    // Replacing a key subtracts the old value's size, so currentSize stays the sum of the stored
    // sizes.
    if (removed != null) {
      currentSize -= sizeOf(removed);
    }
    trimToSize();
    return removed;
  }

  @Nullable
  @Override
  public synchronized V remove(K debugString) {
    V value = map.remove(debugString);
    if (value != null) {
      currentSize -= sizeOf(value);
    }
    return value;
  }

  @Override
  public synchronized int size() {
    return currentSize;
  }

  public synchronized void evictToSize(int size) {
    while (currentSize > size) {
      // The head entry is the least recently accessed one.
      Map.Entry<K, V> last = map.entrySet().iterator().next();
      final V toRemove = last.getValue();
      currentSize -= sizeOf(toRemove);
      final K key = last.getKey();
      map.remove(key);
      entryEvicted(key, toRemove);
    }
  }

  private void trimToSize() {
    evictToSize(maxSize);
  }
  /**
   * Returns the size of a given entry.
   *
   * <p>Defaults to returning 1 for each call.
   *
   * @param value The value or {@code null}.
   */
  public int sizeOf(V value) {
    return 1;
  }

  /**
   * A hook for subclasses to be notified when the given key and value have been evicted. It is
   * called while this is synchronized, so subclasses should not call back into the LRU cache as
   * that will cause a {@link java.util.ConcurrentModificationException}.
   *
   * <p>Defaults to doing nothing.
   *
   * @param key The key.
   * @param value The value.
   */
  public void entryEvicted(K key, V value) {}
}
