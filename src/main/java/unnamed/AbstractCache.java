/*
 * Skeleton for a key-value cache whose public final methods wrap abstract storage hooks in one
 * shared read-write lock. contains and readValue run under the read lock, while writeValue,
 * removeEntry and clearAll run under the write lock. getWithinExpiry chains the checks: the key
 * must be present, then not expired (an expired entry is removed), and only then is the value
 * read.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractCache {
    /**
     * Public and shared by every wrapper method; because it is reentrant, a thread holding the
     * write lock may also take the read lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 从缓存中获取一个可读的对象，如果超出规定的过期时间，则返回 null
     *
     * @param maxAgeMillis 间隔时间
     * @return 读取到的对象
     */
    public final <T> T getWithinExpiry(Type type, String cacheKey, long maxAgeMillis) {
        GenericTypes.checkNotNull(cacheKey, "key == null");
        if (!contains(cacheKey))
            return null;
        // An expired entry is removed before null is returned, so later lookups of the key find
        // nothing as long as removeEntry succeeded.
        if (isExpired(cacheKey, maxAgeMillis)) {
            remove(cacheKey);
            return null;
        }
        lock.readLock().lock();
        try {
            return readValue(type, cacheKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 存储一个Value对象,Value必须是T或者T的子类
     */
    public abstract <T> boolean writeValue(String key, T value);

    /**
     * 存储一个对象，值为null时移除该键的缓存
     */
    public final <T> boolean put(String cacheKey, T t) {
        GenericTypes.checkNotNull(cacheKey, "key == null");
        // A null value means delete: put returns whatever remove returns and never calls
        // writeValue with null.
        if (t == null)
            return remove(cacheKey);
        lock.writeLock().lock();
        try {
            return writeValue(cacheKey, t);
        } finally {
            lock.writeLock().unlock();
        }
    }


    public abstract boolean clearAll();

    /**
     * 清空缓存
     *
     * @return 是否成功
     */
    public final boolean clear() {
        lock.writeLock().lock();
        try {
            return clearAll();
        } finally {
            lock.writeLock().unlock();
        }
    }


    public abstract boolean removeEntry(String cacheKey);

    /**
     * 移除这个键所对应的缓存
     *
     * @param cacheKey 键
     * @return 是否移除成功
     */
    public final boolean remove(String cacheKey) {
        lock.writeLock().lock();
        try {
            return removeEntry(cacheKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 根据类型读取缓存对象
     *
     * @return 读取到的对象
     */
    public abstract <T> T readValue(Type type, String cacheKey);

    public abstract boolean containsKey(String cacheKey);

    /**
     * 是否存在该键对应的缓存
     *
     * @param cacheKey 键
     * @return 如果存在返回true
     */

    public final boolean contains(String cacheKey) {
        lock.readLock().lock();
        try {
            return containsKey(cacheKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Called by getWithinExpiry without taking the lock; what counts as expired for a given
     * maxAgeMillis is decided by the subclass.
     */
    public abstract boolean isExpired(String key, long maxAgeMillis);
}
