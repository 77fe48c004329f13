/*
 * Mutable holder for a transfer's count, offset, length, total and state, with a getter and setter
 * for each.
 */
package unnamed;

public class TransferInfo extends BaseInfo {
    public int count;
    /**
     * Offset, length, total and state are -1 until their setters run; count starts at 0.
     */
    public long offset = -1L;
    public long length = -1L;
    public long total = -1L;
    public int state = -1;

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getTotal() {
        return this.total;
    }

    public int getCount() {
        return this.count;
    }

    public long getLength() {
        return this.length;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getOffset() {
        return this.offset;
    }

    public int getState() {
        return this.state;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
