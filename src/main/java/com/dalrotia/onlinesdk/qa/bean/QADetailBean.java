/*
 * Holds a question's detail: ask rows of type 0 and reply rows of type 1.
 */
package com.dalrotia.onlinesdk.qa.bean;

import java.util.List;

/**
 * 一条提问的详情：提问和追问（ask），老师的回复（replay），按时间先后
 */
public class QADetailBean {
    public List<AskDataAsk> ask;
    public List<AppendAskReplay> replay;
}
