/*
 * Checks the device's gateway user status in the background and updates shared state from the
 * answer. The task posts a JSON parameter object to the gateway-user URL and reads the "result"
 * code from the reply. Codes 0 and 1 save the returned user details into the gateway
 * SharedPreferences and try to match a Market through LocUtils. Code 10000 clears those
 * preferences, and any other code falls back to matching by location. The AppContext fields
 * isWifi, myMarket, gatPhone and longTime are written along the way. Every run ends with an
 * ACTION_WIFISTATUS broadcast, even after a failure.
 */
package com.mitador.locas.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dravoto.library.utils.L;
import com.mitador.locas.AppContext;
import com.mitador.locas.R;
import com.mitador.locas.utils.Info;
import com.mitador.locas.utils.SPUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

public class GatewayUserTask extends AsyncTask<String, Void, Void> {
    private String nonceStr;
    /**
     * Formatted once, when the task is constructed, not when the request runs; saveGatewayUser
     * stores it under "time" in the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

    private Context context;
    public static final int WIFI_STATE = 8494;

    public GatewayUserTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Locking on the class object makes every instance run its request and preference writes
        // one after another, even when several tasks are executing at once.
        synchronized (GatewayUserTask.class) {
            // Stays -1 only if decoding fails; Integer.decode also accepts hex such as "0x1", and
            // it reads a leading 0 as octal.
            int resultCode = -1;
            SharedPreferences gatewaysp = context.getSharedPreferences(SPUtil.GATEWAY, 0);
            try {
                JSONObject param = Info.getGatParam();
                // post turns an UnknownHostException into a reply with result "10000"; any other
                // network or parse error propagates to the catch below.
                JSONObject resultJson = post(context.getResources().getString(R.string.url_gateway_user_get), param);
                resultCode = Integer.decode(resultJson.getString("result"));
                // For 0 or 1 the reply is expected to carry a "content" object holding the user
                // fields.
                if (resultCode == 0 || resultCode == 1) {
                    saveGatewayUser(resultJson);
                } else if (resultCode == 10000) {

                    // 10000 is the code post builds itself when the host cannot be resolved, so it
                    // is treated as having no gateway.
                    AppContext.isWifi = false;

                    // Clears every gateway key. The "result" and "desc" writes below then run
                    // after this, so they are the only keys left.
                    gatewaysp.edit().clear().commit();
                } else {
                    AppContext.isWifi = false;
                    // Location-based matching is tried only when no market has been chosen yet.
                    if (AppContext.myMarket == null) {
                        LocUtils loc = new LocUtils();
                        if (loc.Location()) {
                            sendMarketLocated();
                        }
                    }
                }
                // Stored as the raw string (for example "10000"), not the decoded int.
                gatewaysp.edit().putString("result", resultJson.getString("result")).commit();
                // The reply key "des" is saved under the preference key "desc".
                if (resultJson.has("des"))
                    gatewaysp.edit().putString("desc", resultJson.getString("des")).commit();
            } catch (Exception e) {
                // Reached for timeouts, malformed JSON or a missing "result" key; the preferences
                // are then left as they were.
                L.e("user get", "请求网关状态超时", e);
                AppContext.isWifi = false;
            }
        }
        // Sent outside the lock and on every path, so the receiver can re-read the gateway
        // preferences and AppContext.isWifi.
        Intent wifistatus = new Intent();
        wifistatus.setAction(WifiStateReceiver.ACTION_WIFISTATUS);
        context.sendBroadcast(wifistatus);
        return null;
    }


    /**
     * Each getString throws if its key is absent. It runs before commit, so one missing field
     * means none of the six values is saved, and the market lookup below is skipped.
     */
    private void saveGatewayUser(JSONObject resultJson) {
        SharedPreferences gatewaysp = context.getSharedPreferences(SPUtil.GATEWAY, 0);
        JSONObject contentJson;
        try {
            contentJson = resultJson.getJSONObject("content");
            gatewaysp.edit()
                    .putString("phone", contentJson.getString("phone"))
                    .putString("first_login_time", contentJson.getString("first_login_time"))
                    .putString("left_time", contentJson.getString("left_time"))
                    .putString("status", contentJson.getString("status"))
                    .putString("wg_number", contentJson.getString("wg_number"))
                    .putString("time", timestamp).commit();

            String gwNum = contentJson.getString("wg_number");
            AppContext.gatPhone = contentJson.getString("phone");
            // Read back from the preferences just committed, so it equals content.left_time.
            String requestTime = gatewaysp.getString("left_time", "");

            if (!"".equals(requestTime)) {
                if (!"".equals(requestTime))
                    AppContext.getInstance().longTime = Long.parseLong(requestTime);
            }
            LocUtils loc = new LocUtils();
            // When gwNum matches a Gat row, this call sets AppContext.myMarket and isWifi as a
            // side effect. LocUtils.Location then returns false below, because a market is already
            // set.
            loc.isImWifi(gwNum);
            // An empty phone always goes through the market lookup. A non-empty phone goes through
            // it only while no market is known.
            if ("".equals(AppContext.gatPhone)) {
                if (loc.isImWifi(gwNum)) {
                    sendMarketLocated();
                } else {
                    if (loc.Location()) {
                        sendMarketLocated();
                    }
                }
            } else {
                if (AppContext.myMarket == null) {
                    if (loc.isImWifi(gwNum)) {
                        sendMarketLocated();
                    } else {
                        if (loc.Location()) {
                            sendMarketLocated();
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the ACTION_LOC receiver that AppContext.myMarket has just been set.
     */
    private void sendMarketLocated() {
        Intent intent = new Intent();
        intent.setAction(WifiStateReceiver.ACTION_LOC);
        context.sendBroadcast(intent);
    }

    /**
     * Sends the JSON as the POST body and concatenates the response lines, which drops their line
     * breaks. The whole text is URL-decoded before JSON parsing, so %7B%22result%22%3A%220%22%7D
     * becomes {"result":"0"}; any "+" in the body also turns into a space.
     */
    public JSONObject post(String url, JSONObject requestJson) throws Exception {
        L.i("user get", "post url -> " + url + "\nrequest param -> " + requestJson.toString());

        JSONObject resObj = null;
        StringBuffer sb = new StringBuffer();

        HttpClient httpclient = new DefaultHttpClient();
        BufferedReader reader = null;
     /* Create the HTTP request */
        try {
            HttpPost httppost = new HttpPost(url);
            // Both timeouts are in milliseconds. Hitting either one throws to the caller, not into
            // the UnknownHostException branch.
            httpclient.getParams().setParameter("http.connection.timeout", 5000); //设置请求超时5秒钟
            httpclient.getParams().setParameter("http.socket.timeout", 5000); //设置等待数据超时5秒钟

            StringEntity reqEntity = new StringEntity(requestJson.toString());
            reqEntity.setContentEncoding("UTF-8");
            reqEntity.setContentType("application/json");

            httppost.setEntity(reqEntity);

            HttpResponse response = httpclient.execute(httppost);

		    /* Checking response.获取服务器返回数据 */
            HttpEntity resEntity = response.getEntity();
            reader = new BufferedReader(new InputStreamReader(resEntity.getContent(), HTTP.UTF_8));
            String text = "";
            while ((text = reader.readLine()) != null) {
                sb.append(text);
            }

            resObj = new JSONObject(URLDecoder.decode(sb.toString(), HTTP.UTF_8));
            L.i("user get", "response ->" + resObj.toString());
        } catch (UnknownHostException e) {
            // Only an unresolvable host is converted into a reply; the caller reads "10000" as no
            // gateway.
            resObj = new JSONObject();
            resObj.put("result", "10000");
            resObj.put("des", "网络连接失败");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            // A new client is created for each call, so its connection manager is shut down here
            // whether the request succeeded or threw.
            httpclient.getConnectionManager().shutdown();
        }

        return resObj;
    }

}
