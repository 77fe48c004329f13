package com.pelvavex.zhibo.aboutcourse.event;

/**
 * Posted when the user confirms exchanging coins for a goods item.
 */
public class CoinExchangeEvent {
}
