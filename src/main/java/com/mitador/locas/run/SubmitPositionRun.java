/*
 * Posts the device's last cached location to the server once per run. It reads the location held
 * by AppContext and keeps it only for the accepted location types. It then adds the user id and
 * both coordinates to the base parameters from Info.getParam() and posts them to the
 * report-position path. The reply flag is only logged, and exceptions are printed, so a failed
 * report is not retried or passed back to the caller.
 */
package com.mitador.locas.run;

import com.baidu.location.BDLocation;
import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.Http.HttpUtil;
import com.mitador.locas.R;
import com.mitador.locas.utils.BaiDuUtils;
import com.mitador.locas.utils.Info;

import org.json.JSONObject;

public class SubmitPositionRun implements Runnable {


    @Override
    public void run() {

        try {
            BDLocation bdLocation = AppContext.getInstance().getLocation();
            // A null location, or any type other than 61 or 161, skips the report without logging
            // anything.
            if (bdLocation != null && (bdLocation.getLocType() == 61 || bdLocation.getLocType() == 161)) {
                String lng = BaiDuUtils.isLatLng(bdLocation.getLongitude()) + "";
                String lat = BaiDuUtils.isLatLng(bdLocation.getLatitude()) + "";

                if (!lng.equals("") && !lat.equals("")) {

                    JSONObject param = Info.getParam();
                    param.put("uid", AppContext.user.getUid());
                    param.put("lon", lng);
                    param.put("lat", lat);
                    L.e("loc_param", param.toString());
                    HttpUtil httpUtil = new HttpUtil();
                    String tempUrl = AppContext.resources().getString(R.string.url_app_report_position);
                    tempUrl = "http://app-server.example:9000" + tempUrl;
                    // getString throws if the reply has no flag key, and that ends in the catch
                    // below; flags other than the three checked here are ignored.
                    String flag = httpUtil.post(tempUrl, param).getString("flag");
                    if ("1".equals(flag)) {
                        L.e("SubmitPositionTask", "SubmitPositionTask_-----success");
                    } else if ("2".equals(flag)) {
                        L.e("SubmitPositionTask", "SubmitPositionTask_-----not user");
                    } else if ("-1".equals(flag)) {
                        L.e("SubmitPositionTask", "SubmitPositionTask_-----error");
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
