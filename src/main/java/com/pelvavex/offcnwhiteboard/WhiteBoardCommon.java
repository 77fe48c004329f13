/*
 * Shared whiteboard value types: a mutable integer point and six enums, each constant carrying an
 * explicit int code in its public value field. Only EventType can turn a code back into a
 * constant, through valueOf(int); the other enums map constant to code in one direction only.
 */
package com.pelvavex.offcnwhiteboard;

public class WhiteBoardCommon {

    /**
     * Plain holder with public mutable coordinates; the no-argument constructor leaves it at (0,
     * 0).
     */
    public static class WBPoint {
        public int x = 0;
        public int y = 0;

        public WBPoint() {
        }

        public WBPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Codes run without gaps from 0 to 23, then jump to 100 for WB_EVNET_LOST_INDEX, whose ordinal
     * is 24.
     */
    public static enum EventType {
        WB_EVENT_BEG(0),
        WB_EVENT_IDR(1),
        WB_EVENT_OPEN(2),
        WB_EVENT_CLOSE(3),
        WB_EVENT_CLEAR(4),
        WB_EVENT_ENTITY_BEG(5),
        WB_EVENT_ENTITY_ADD(6),
        WB_EVENT_ENTITY_DEL(7),
        WB_EVENT_ENTITY_FRONT(8),
        WB_EVENT_ENTITY_BACK(9),
        WB_EVENT_ENTITY_EDT(10),
        WB_EVENT_ENTITY_MOVE(11),
        WB_EVENT_TEXT_EDT(12),
        WB_EVENT_ENTITY_END(13),
        WB_EVENT_ENTITY_SEL(14),
        WB_EVENT_ENTITY_UNSEL(15),
        WB_EVENT_TEXT_INPUT_START(16),
        WB_EVENT_TEXT_INPUT_STOP(17),
        WB_EVENT_IMAGE_LOAD(18),
        WB_EVENT_FONT_LOAD(19),
        WB_EVENT_HTML_LOAD(20),
        WB_EVENT_REDRAW(21),
        WB_EVENT_PACKET_OUT(22),
        WB_EVENT_END(23),
        WB_EVNET_LOST_INDEX(100);
        /**
         * Use this code, not ordinal(), for conversion. The two agree for every constant except
         * WB_EVNET_LOST_INDEX (ordinal 24, value 100).
         */
        public final int value;

        private EventType(int value) {
            this.value = value;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by code. Any code outside
         * the cases, such as 24, 99 or -1, falls to WB_EVENT_BEG, so the result is never null, and
         * a return of WB_EVENT_BEG does not show whether the input was 0.
         */
        public static EventType valueOf(int value) {
            // Every branch, the default included, overwrites this starting value.
            EventType eventType = WB_EVENT_BEG;
            switch (value) {
                case 0:
                    eventType = WB_EVENT_BEG;
                    break;
                case 1:
                    eventType = WB_EVENT_IDR;
                    break;
                case 2:
                    eventType = WB_EVENT_OPEN;
                    break;
                case 3:
                    eventType = WB_EVENT_CLOSE;
                    break;
                case 4:
                    eventType = WB_EVENT_CLEAR;
                    break;
                case 5:
                    eventType = WB_EVENT_ENTITY_BEG;
                    break;
                case 6:
                    eventType = WB_EVENT_ENTITY_ADD;
                    break;
                case 7:
                    eventType = WB_EVENT_ENTITY_DEL;
                    break;
                case 8:
                    eventType = WB_EVENT_ENTITY_FRONT;
                    break;
                case 9:
                    eventType = WB_EVENT_ENTITY_BACK;
                    break;
                case 10:
                    eventType = WB_EVENT_ENTITY_EDT;
                    break;
                case 11:
                    eventType = WB_EVENT_ENTITY_MOVE;
                    break;
                case 12:
                    eventType = WB_EVENT_TEXT_EDT;
                    break;
                case 13:
                    eventType = WB_EVENT_ENTITY_END;
                    break;
                case 14:
                    eventType = WB_EVENT_ENTITY_SEL;
                    break;
                case 15:
                    eventType = WB_EVENT_ENTITY_UNSEL;
                    break;
                case 16:
                    eventType = WB_EVENT_TEXT_INPUT_START;
                    break;
                case 17:
                    eventType = WB_EVENT_TEXT_INPUT_STOP;
                    break;
                case 18:
                    eventType = WB_EVENT_IMAGE_LOAD;
                    break;
                case 19:
                    eventType = WB_EVENT_FONT_LOAD;
                    break;
                case 20:
                    eventType = WB_EVENT_HTML_LOAD;
                    break;
                case 21:
                    eventType = WB_EVENT_REDRAW;
                    break;
                case 22:
                    eventType = WB_EVENT_PACKET_OUT;
                    break;
                case 23:
                    eventType = WB_EVENT_END;
                    break;
                // 100 is the one code outside the 0 to 23 run.
                case 100:
                    eventType = WB_EVNET_LOST_INDEX;
                    break;
                default:
                    eventType = WB_EVENT_BEG;
                    break;
            }
            return eventType;
        }
    }

    /**
     * Codes 0 to 2 match the ordinals, and there is no lookup from code back to constant.
     */
    public static enum TextAction {
        WB_TEXT_BACKSPACE(0),
        WB_TEXT_DELETE(1),
        WB_TEXT_RETURN(2);
        public final int value;

        private TextAction(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 2 follow declaration order, with no reverse lookup.
     */
    public static enum PaintStyle {
        WB_PAINT_STYLE_FILL(0),
        WB_PAINT_STYLE_STROKE(1),
        WB_PAINT_STYLE_FILL_STROKE(2);
        public final int value;

        private PaintStyle(int value) {
            this.value = value;
        }
    }

    public static enum MotionType {
        WB_MOTION_NEW(0),
        WB_MOTION_DEL(1),
        WB_MOTION_EDT(2),
        /**
         * Its code, 3, equals the number of constants declared before it.
         */
        WB_MOTION_COUNT(3);
        public final int value;

        private MotionType(int value) {
            this.value = value;
        }
    }

    public static enum EntityType {
        WB_ENTITY_LINE(0),
        WB_ENTITY_RECT(1),
        WB_ENTITY_OVAL(2),
        WB_ENTITY_PATH(3),
        WB_ENTITY_TEXT(4),
        WB_ENTITY_IMAGE(5),
        /**
         * Its code, 6, equals the number of entity constants before it, LINE through IMAGE.
         */
        WB_ENTITY_COUNT(6);
        public final int value;

        private EntityType(int value) {
            this.value = value;
        }
    }

    /**
     * Two modes, with codes 0 and 1 and no reverse lookup.
     */
    public static enum WBPlayerMode {
        WB_PLAYER_LIVING(0),
        WB_PLAYER_VOD(1);
        public final int value;

        private WBPlayerMode(int value) {
            this.value = value;
        }
    }
}
