package com.pelvavex.module_playback.bean;

import java.util.List;
import java.util.Map;

/**
 * A replay's command file (cmd.json): the commands, the slice length in seconds, the slice index
 * (slice start -> [first, last] command index) and the command ranges of each PPT.
 */
public class AllOrderBean {

    public List<TimeOrderBean> cmd;
    public String slice;
    public Map<String, List<Integer>> dictionary;
    public Map<String, List<List<Integer>>> page;

    public List<TimeOrderBean> getCmd() {
        return cmd;
    }

    public String getSlice() {
        return slice;
    }

    public Map<String, List<Integer>> getDictionary() {
        return dictionary;
    }

    public Map<String, List<List<Integer>>> getPage() {
        return page;
    }
}
