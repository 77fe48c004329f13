// Stand-in for RxCache 2 (io.rx_cache2), not served by Maven Central: only the members this app calls.
package io.rx_cache2.internal;

public class Record<T> {

    private final T data;
    private final Boolean expirable;
    private final float sizeOnMb;

    public Record(T data, Boolean expirable, float sizeOnMb) {
        this.data = data;
        this.expirable = expirable;
        this.sizeOnMb = sizeOnMb;
    }

    public T getData() {
        return data;
    }

    public Boolean getExpirable() {
        return expirable;
    }

    public float getSizeOnMb() {
        return sizeOnMb;
    }
}
