// Stand-in data for the Baidu geocoder and location SDK (not an SDK class): a handful of districts
// (BD-09 centres) that GeoCoder and LocationClient answer from instead of Baidu's servers.
// Reverse lookup takes the nearest district; street and number are derived from the coordinates.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class RegionTable {

    public static class Region {
        public final String province;
        public final String city;
        public final String district;
        public final int adcode;
        public final LatLng center;
        private final String[] streets;

        Region(String province, String city, String district, int adcode, double lat, double lng, String... streets) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
            this.center = new LatLng(lat, lng);
            this.streets = streets;
        }

        public String street(LatLng p) {
            long k = Math.abs(Math.round(p.latitude * 1000)) + Math.abs(Math.round(p.longitude * 1000));
            return streets[(int) (k % streets.length)];
        }

        public String streetNumber(LatLng p) {
            long k = Math.abs(Math.round(p.latitude * 10000) + Math.round(p.longitude * 10000));
            return (k % 300 + 1) + "号";
        }

        /** e.g. "黑龙江省哈尔滨市南岗区西大直街92号" (the province is left out when it is the city). */
        public String address(LatLng p) {
            return (province.equals(city) ? "" : province) + city + district + street(p) + streetNumber(p);
        }
    }

    private static final Region[] REGIONS = {
            new Region("黑龙江省", "哈尔滨市", "南岗区", 230103, 45.7600, 126.6500, "西大直街", "学府路", "红军街"),
            new Region("黑龙江省", "哈尔滨市", "道里区", 230102, 45.7700, 126.6230, "中央大街", "友谊路", "经纬街"),
            new Region("黑龙江省", "哈尔滨市", "香坊区", 230110, 45.7150, 126.6700, "中山路", "香坊大街", "三大动力路"),
            new Region("北京市", "北京市", "东城区", 110101, 39.9350, 116.4230, "东长安街", "王府井大街", "东直门内大街"),
            new Region("上海市", "上海市", "黄浦区", 310101, 31.2380, 121.4910, "南京东路", "中山东一路", "西藏中路"),
            new Region("广东省", "广州市", "天河区", 440106, 23.1310, 113.3680, "天河路", "体育西路", "中山大道"),
            new Region("广东省", "深圳市", "南山区", 440305, 22.5390, 113.9370, "深南大道", "科技园路", "南海大道"),
            new Region("浙江省", "杭州市", "西湖区", 330106, 30.2660, 120.1360, "文三路", "天目山路", "北山街"),
    };

    /** The district whose centre is nearest to p. */
    public static Region nearest(LatLng p) {
        Region best = REGIONS[0];
        double bestD = Double.MAX_VALUE;
        for (Region r : REGIONS) {
            double d = DistanceUtil.getDistance(p, r.center);
            if (d < bestD) {
                bestD = d;
                best = r;
            }
        }
        return best;
    }

    /** The district named in address (or, failing that, the first district of the named city); null if none. */
    public static Region find(String city, String address) {
        String a = address == null ? "" : address;
        String c = city == null ? "" : city;
        for (Region r : REGIONS) {
            if (a.contains(r.district) && (c.isEmpty() || r.city.startsWith(c) || c.startsWith(r.city))) {
                return r;
            }
        }
        for (Region r : REGIONS) {
            if (a.contains(r.city) || (!c.isEmpty() && (r.city.startsWith(c) || c.startsWith(r.city)))) {
                return r;
            }
        }
        return null;
    }
}
