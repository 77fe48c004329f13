package com.dalrotia.practice.event.shenlun;

/**
 * Asks the paper list behind the current screen to refresh.
 */
public class Back2PaperListEvent {
}
