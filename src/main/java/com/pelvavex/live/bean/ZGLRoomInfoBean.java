/*
 * Holds a live room's details as public fields and turns its integer flags into booleans for
 * callers. The relay helpers read the nested turn data. When turn is absent, the room counts as
 * the main station and no relay restrictions apply. Otherwise a main station reads turn_push_data,
 * and a sub-station reads the last entry of turn_push_rel.
 */
package com.pelvavex.live.bean;

import java.util.List;

import unnamed.StringValidator;

/**
 * 直播间信息实体类
 *
 */

public class ZGLRoomInfoBean {
    public String room_name;
    public String room_num;
    public String start_time;
    public String create_time ;
    public String end_time;
    public String area;
    public String address;
    public String province;
    public String city;
    public String office_type;
    public int is_banned; //是否是全体禁言: 1全员 0不是
    public int is_ask;//举手
    public int banned_time;
    public int teaching_model;//是否是普通模式：0：普通模式
    public LiveSettings teaching_maximum_pusher_count;

    public ZGLTurnBean turn;

    public int online_num;

    /**
     * Returns 0 when no LiveSettings object was provided; otherwise returns that object's
     * max_push.
     */
    public int getMaxPush() {
        if (teaching_maximum_pusher_count == null) {
            return 0;
        }
        return teaching_maximum_pusher_count.max_push;
    }

    public boolean isAskEnabled() {
        return is_ask == 1;
    }

    public boolean isBannedAll() {
        return is_banned == 1;
    }

    public boolean isBannedTime() {
        // Any nonzero banned_time counts as set, including a negative one.
        return banned_time != 0;
    }

    public boolean isRoomModeDefault() {
        return teaching_model == 0;
    }

    public class LiveSettings {
        public String id;
        public String room_id;
        public int room_mode;
        public int max_push;

    }

    //转播相关start
    public boolean isTransMain() {
        // A missing turn counts as the main station, so isTransGoing reaches its sub-station
        // branch only when turn exists and is_main is not 1.
        if (turn != null) {
            return turn.is_main == 1;
        }
        return true;
    }

    public boolean isTransGoing() {
        if (turn != null) {
            if (isTransMain()) { //主站
                if (turn.turn_push_data != null) {
                    return turn.turn_push_data.turn_push == 1;
                }
            } else { //子站
                if (!StringValidator.isEmpty(turn.turn_push_rel)) {
                    // Only the newest entry, the last one in the list, decides the result; earlier
                    // entries are ignored.
                    return turn.turn_push_rel.get(turn.turn_push_rel.size() - 1).is_turn_push == 1;
                }
            }

        }
        return false;
    }

    public boolean isTransBannedTime() {
        if (turn != null && turn.turn_push_data != null) {
            return turn.turn_push_data.hall_banner_time != 0;
        }
        return false;
    }

    public boolean isTransBannedAll() {
        if (turn != null && turn.turn_push_data != null) {
            return turn.turn_push_data.hall_forbidden_words == 1;
        }
        return false;
    }
    //转播相关end
}
