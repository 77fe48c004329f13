/*
 * Holds the order list's book-status flag: setHasBookStatus stores it and getType returns the same
 * value.
 */
package unnamed;

/**
 * 订单列表回来时带的是否有图书订单（has_book_status，1 = 有）：订单页据此显示图书入口
 */
public class BookStatusEvent {
    private int type;

    public void setHasBookStatus(int hasBookStatus) {
        this.type = hasBookStatus;
    }

    public int getType() {
        return type;
    }
}
