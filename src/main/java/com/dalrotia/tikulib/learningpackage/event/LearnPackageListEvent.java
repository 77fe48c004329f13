/*
 * Holds nothing; subscribers react to the event type alone.
 */
package com.dalrotia.tikulib.learningpackage.event;

public class LearnPackageListEvent {
}
