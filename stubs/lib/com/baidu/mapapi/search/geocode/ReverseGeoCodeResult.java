// Stand-in for the Baidu search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        public int adcode;
    }

    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();

    /**
     * Fills every address field from the local RegionTable for the given point, not from a Baidu
     * server reply as the SDK does.
     */
    ReverseGeoCodeResult(LatLng location) {
        RegionTable.Region r = RegionTable.nearest(location);
        addressDetail.province = r.province;
        addressDetail.city = r.city;
        addressDetail.district = r.district;
        addressDetail.street = r.street(location);
        addressDetail.streetNumber = r.streetNumber(location);
        addressDetail.adcode = r.adcode;
        address = r.address(location);
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
