/*
 * Passes address and region lookups through to AddressApi, first turning any region code into a
 * 12-character form. Add and update also serialize the address to JSON.
 */
package unnamed

import com.google.gson.Gson
import com.pelvavex.mini.model.data.AddressShopEntity
import com.pelvavex.mini.model.data.BaseData
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.CityBean
import io.reactivex.Single

class AddressRepository(private val remote: AddressApi) {

    fun fetchAddressShops(): Single<BaseJson<List<AddressShopEntity>>>{
        return remote.fetchAddressShops()
    }

    fun updateAddress(address: AddressShopEntity): Single<BaseData> {
        // Appends ten zeros and keeps the first 12 characters, so "4401" becomes "440100000000". A
        // code under two characters makes substring throw. The caller's object is changed before
        // it is serialized.
        address.addressCode= (address.addressCode+"0000000000").substring(0,12)
        return remote.updateAddress(RequestBodies.create(Gson().toJson(address)))
    }

    fun addAddress(address: AddressShopEntity): Single<BaseJson<AddressShopEntity>> {
        address.addressCode= (address.addressCode+"0000000000").substring(0,12)
       return remote.addAddress(RequestBodies.create(Gson().toJson(address)))
    }

    fun fetchCities( parentCode: String): Single<BaseJson<List<CityBean>>> {
        // The level comes from the raw code's length: 2 gives 1, 4 gives 2, and any other length
        // (6, say) keeps 3. The padded code is sent alongside it.
        var level = 3
        when(parentCode.length){
            2 ->{
                level=1
            }
            4 ->{
                level=2
            }
        }

        val parentCode1 = (parentCode+"0000000000").substring(0, 12)
        return remote.fetchCities(parentCode1, level)
    }

    fun deleteAddress(uaid: String): Single<BaseData> {
        return remote.deleteAddress(uaid)
    }
}
