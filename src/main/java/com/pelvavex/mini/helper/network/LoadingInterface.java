package com.pelvavex.mini.helper.network;

import unnamed.LayoutStateModel;

/**
 * A page with a load state: its state layouts' retry calls onRefresh.
 */
public interface LoadingInterface extends LayoutStateModel {
}
