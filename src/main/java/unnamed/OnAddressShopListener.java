/*
 * Callback receiving a selected, non-null AddressShopEntity.
 */
package unnamed;

import com.pelvavex.mini.model.data.AddressShopEntity;

import org.jetbrains.annotations.NotNull;

public interface OnAddressShopListener {
    void onAddressShopSelected(@NotNull AddressShopEntity mEntity);
}
