/*
 * Carries no data; subscribers react only to the type being posted.
 */
package com.dalrotia.practice.event;

public class CorrectStatusRefreshEvent {
}
