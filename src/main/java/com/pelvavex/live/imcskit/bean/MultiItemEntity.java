/*
 * Exposes an int item type; MessageInfo returns its type field here.
 */
package com.pelvavex.live.imcskit.bean;

public interface MultiItemEntity {
	int getItemType();
}
