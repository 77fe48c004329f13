/*
 * No fields at all; the posted type is the whole message.
 */
package com.dalrotia.practice.event.evaluate;

public class OutSideViewPagerNextExerciseEvent {
}
