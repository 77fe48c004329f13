/*
 * Turns touches on a TextView into clicks and long clicks on LinkClickSpan ranges. Each press or
 * release is mapped to a character offset and the span there is looked up. Image spans decide hits
 * through ClickableImageSpan.hitTest, while other spans compare offsets with the span's edges. A
 * press highlights the span and stores its time in lastClickTime, which the release reads to
 * choose between a long and a short click.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

    public class ClickLinkMovementMethod extends LinkMovementMethod {

        /**
         * Press-to-release gap in milliseconds above which a release counts as a long click.
         */
        public static final int LONG_CLICK_THRESHOLD_MS = 500;//点击时间
        /**
         * 最后时间
         */
        public long lastClickTime;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            // Moves, cancels and other actions fall through to LinkMovementMethod.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Shifts touch coordinates into the layout's own space by removing padding and
                // adding scroll.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                LinkClickSpan[] linkClickSpans = buffer.getSpans(off, off, LinkClickSpan.class);

                if (linkClickSpans.length != 0) {
                    long currentClickTime = System.currentTimeMillis();
                    LinkClickSpan link = linkClickSpans[0];
                    int realStart = buffer.getSpanStart(link);
                    int realEnd = buffer.getSpanEnd(link);

                    ClickableImageSpan[] imgLink = buffer.getSpans(realStart, realEnd, ClickableImageSpan.class);
                    if (imgLink.length > 0) {
                        ClickableImageSpan imgSpan = imgLink[0];
                        // 如果可点击部分为图片部分
                        if (!imgSpan.hitTest(x)) {
                            // 图片未被点中
                            Selection.removeSelection(buffer);
                            return false;
                        }
                    } else {
                        // getOffsetForHorizontal snaps to the nearest character even past the end
                        // of the text, so the offset must also lie between the offsets left of
                        // realStart and left of realEnd + 1.
                        if (off < layout.getOffsetToLeftOf(realStart) || off > layout.getOffsetToLeftOf(realEnd + 1)) {
                            // 超出左右边界
                            Selection.removeSelection(buffer);
                            return false;
                        }
                    }

                    if (action == MotionEvent.ACTION_UP) {
                        // lastClickTime holds the press time, so a press at 1000 ms released at
                        // 1600 gives 600 > 500, a long click that falls back to onClick when
                        // onLongClick returns false; a release at 1300 is a plain click.
                        if (currentClickTime - lastClickTime > LONG_CLICK_THRESHOLD_MS) {
                            // 长点击
                            if (!link.onLongClick(widget)) {
                                link.onClick(widget);
                            }
                        } else {
                            link.onClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, realStart, realEnd);
                    }

                    lastClickTime = currentClickTime;
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                    return false;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
