/*
 * Parses the ad-config JSON on a background thread and stores the four ad unit ids in static
 * AdConfig fields. It appends one ApiEntry per "data" item to the callback's list, publishes that
 * list on MyApplication and signals the page's handler with a status code.
 */
package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import utils.AdConfig;
import model.ApiEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigParseRunnable implements Runnable {
    public final AdConfigCallback holder;
    public final String json;

    public AdConfigParseRunnable(AdConfigCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.json);
            // A missing id key skips only the ids after it, since earlier assignments have already
            // run; parsing of "data" still goes on.
            try {
                AdConfig.appOpenId = json.getString("appopen");
                AdConfig.bannerId = json.getString("banner");
                AdConfig.nativeId = json.getString("native");
                AdConfig.interstitialId = json.getString("interstitial");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a "data" key the list is left as it was and is still published with message
            // 1.
            if (json.has("data")) {
                JSONArray dataArray = json.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    String name = item.getString("apiname");
                    String image = item.getString("apiimg");
                    String link = item.getString("apilink");
                    String description = item.getString("sort_description");
                    // An item missing any of the four keys throws JSONException, which ends the
                    // loop with earlier items kept in the list but not published.
                    this.holder.list.add(new ApiEntry(name, image, link, description));
                }
            }
            MyApplication.apiList = this.holder.list;
            // Message 1 means success, 2 a malformed or incomplete JSON, and 3 a
            // NullPointerException anywhere in the parse.
            this.holder.page.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            this.holder.page.handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (NullPointerException e) {
            this.holder.page.handler.sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
}
