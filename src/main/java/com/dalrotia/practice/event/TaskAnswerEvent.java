/*
 * Wraps one TaskAnswerBean in a public field for delivery to subscribers.
 */
package com.dalrotia.practice.event;

import com.dalrotia.practice.bean.task.TaskAnswerBean;

public class TaskAnswerEvent {

    public TaskAnswerBean taskAnswerBean;
}
