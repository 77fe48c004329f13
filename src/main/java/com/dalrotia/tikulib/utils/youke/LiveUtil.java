package com.dalrotia.tikulib.utils.youke;

/**
 * @Description: 优客课程直播状态的判断
 */
public class LiveUtil {

    /**
     * One hour in milliseconds, used as the default window before start and after end.
     */
    public static final long HOUR = 3600000;

    /**
     * 判断是未开播、直播中、暂时游走、回放中、观看回放
     * 相当于getLiveState(startTime, endTime,  false);
     * @param startTime 直播开始时间 秒
     * @param endTime 直播结束时间 秒
     */
    public static int getLiveState(String startTime, String endTime){
        return getLiveState(startTime, endTime,false);
    }

    /**
     * 判断是未开播、直播中、暂时游走、回放中、观看回放
     * @param startTime 直播开始时间 秒
     * @param endTime 直播结束时间 秒
     * @param hasPlayBack 是否有回放 ： true、有回放
     */
    public static int getLiveState(String startTime, String endTime, boolean hasPlayBack){
        // Inputs are seconds as strings. Null or unparsable input is caught and yields 0, which
        // means not shown.
        int result = 0;
        try {
            long start = Long.parseLong(startTime) * 1000;
            long end = Long.parseLong(endTime) * 1000;
            result = getLiveState(start, end, HOUR, HOUR, System.currentTimeMillis(), hasPlayBack);
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是未开播、直播中、暂时游走、回放中、观看回放
     * @param startTime 直播开始时间 秒
     * @param endTime 直播结束时间 秒
     * @param nowTime 当前时间 秒
     * @param hasPlayBack 是否有回放 ： true、有回放
     */
    public static int getLiveState(long startTime, long endTime, long nowTime, boolean hasPlayBack){
        // All three times are in seconds and are scaled to milliseconds; both windows are one
        // hour.
        return getLiveState(startTime * 1000 , endTime * 1000, HOUR, HOUR, nowTime * 1000, hasPlayBack);
    }

    /**
     * 判断是未开播、直播中、暂时游走、回放中、观看回放
     * @param startTime 直播开始时间 秒
     * @param endTime 直播结束时间 秒
     * @param befTimeLimit  距离直播开始前可观看提前时间限制（小时），target <= startTime - befTimeLimit 的时候返回 1 - 未开始；
     * @param aftTimeLimit  距离直播结束后可观看延后时间限制（小时），target >= endTime + aftTimeLimit 的时候返回 3 - 回放中 或 4 - 观看回放
     * @param now 当前时间戳 秒
     * @param hasPlayBack 是否有回放 ： true、有回放
     * @return 返回有用的状态和 之前的不同 ：  1 - 未开始  2 - 直播中  3 - 回放中  4 - 观看回放 0 - 不显示且不可观看
     */
    public static int getLiveState(long startTime, long endTime, float befTimeLimit, float aftTimeLimit, long now, boolean hasPlayBack){
        // The limits are hours and may be fractional, e.g. 1.5 becomes 5400000 ms.
        return getLiveState(startTime * 1000, endTime * 1000, (long) (befTimeLimit * HOUR), (long) (aftTimeLimit * HOUR), now * 1000, hasPlayBack);
    }


    /**
     * 判断是未开播、直播中、暂时游走、回放中、观看回放
     * @param startTime 直播开始时间 毫秒
     * @param endTime 直播结束时间 毫秒
     * @param befTimeLimit  距离直播开始前可观看提前时间限制 ，target <= startTime - befTimeLimit 的时候返回 1 - 未开始；
     * @param aftTimeLimit  距离直播结束后可观看延后时间限制 ，target >= endTime + aftTimeLimit 的时候返回 3 - 回放中 或 4 - 观看回放
     * @param target 当前时间戳  毫秒
     * @param hasPlayBack 是否有回放 ： true、有回放
     * @return 返回有用的状态和 之前的不同 ：  1 - 未开始  2 - 直播中  3 - 回放中  4 - 观看回放 0 - 不显示且不可观看
     */
    public static int getLiveState(long startTime, long endTime, long befTimeLimit, long aftTimeLimit, long target, boolean hasPlayBack) {
        // Returns 0 unless both times and target are positive and start is strictly before end.
        // Boundaries are inclusive: with start 10:00, end 11:00 and one-hour windows, 9:00 gives
        // 1, just after 9:00 gives 2, and 12:00 gives 3 with playback or 4 without. State 2
        // therefore covers both windows as well as the live span.
        if (startTime > 0 && endTime > 0 && startTime < endTime && target > 0){
            if(target <= startTime - befTimeLimit){
                return 1;
            } else if(target >= endTime + aftTimeLimit){
                return hasPlayBack ? 3 : 4;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }
}
