/*
 * Carries no data; its type alone is what subscribers match on.
 */
package com.dalrotia.tikulib.events.youke;

public class CouponDealSuccessEvent {
}
