/*
 * Works out which Market the device is at and stores it in AppContext.myMarket, in one of two
 * ways. Location tests the current map position against each market's four stored corner points.
 * isImWifi looks up the gateway number in the Gat table and then the market with that Gat's uid.
 * In both methods the first match wins.
 */
package com.mitador.locas.activity.wifi;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dravoto.frame.DataBase;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.bean.database.Market;
import com.mitador.locas.utils.Database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocUtils {

    public boolean Location() {

        DataBase dataBase = Database.getInstance();

        // Does nothing and returns false once a market has been chosen, so an existing match is
        // never replaced here.
        if (AppContext.myMarket == null) {
            L.e("market", "loc---------------------------------------");
            BDLocation location = AppContext.getInstance().getLocation();
            // No location fix yet means no match.
            if (location == null) {
                return false;
            }
            List<Market> market = dataBase.findAll(Market.class);

            // An empty or missing Market table returns false.
            if (market != null && market.size() > 0) {
                for (Market market2 : market) {
                    // Corners are parsed from strings. A non-numeric value throws
                    // NumberFormatException out of this method and stops the scan for all
                    // remaining markets.
                    LatLng t1 = new LatLng(Double.parseDouble(market2.getLatiude1()),
                            Double.parseDouble(market2.getLongitude1()));

                    LatLng t2 = new LatLng(Double.parseDouble(market2.getLatiude2()),
                            Double.parseDouble(market2.getLongitude2()));

                    LatLng t3 = new LatLng(Double.parseDouble(market2.getLatiude3()),
                            Double.parseDouble(market2.getLongitude3()));

                    LatLng t4 = new LatLng(Double.parseDouble(market2.getLatiude4()),
                            Double.parseDouble(market2.getLongitude4()));

                    // Corners are joined in the order 1 to 4, so they must be stored in perimeter
                    // order; a crossed order gives a bow-tie polygon.
                    List<LatLng> gms = new ArrayList<LatLng>();

                    gms.add(t1);
                    gms.add(t2);
                    gms.add(t3);
                    gms.add(t4);


                    LatLng pt = new LatLng(location.getLatitude(), location.getLongitude());

                    boolean inside = SpatialRelationUtil.isPolygonContainsPoint(gms, pt);

                    if (inside) {
                        AppContext.myMarket = market2;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isImWifi(final String gwNum) {

        L.e("market", "database---------------------------------------");
        DataBase dataBase = Database.getInstance();
        // escape quotes so the gateway number cannot break out of the SQL literal
        String code = gwNum == null ? null : gwNum.replace("'", "''");
        // A missing gateway number yields the condition code='null'.
        List<Gat> gats = dataBase
                .findAllByWhere(Gat.class, "code='" + code + "'");

        if (gats != null && gats.size() > 0) {

            // Only the first Gat row is used, and only the first market with its uid.
            List<Market> markets = dataBase
                    .findAllByWhere(
                            Market.class, "uid='"
                                    + gats.get(0).getUid() + "'");

            if (markets != null && markets.size() > 0) {

                AppContext.myMarket = markets.get(0);
                L.e("ssid", AppContext.myMarket.getSsid());
                L.e("ssid", AppContext.myMarket.getMap_wifi_focus());
                // Only this gateway path marks the device as on the market's Wi-Fi; a match by
                // location leaves isWifi untouched.
                AppContext.isWifi = true;

                return true;
            }
        }
        return false;

    }
}
