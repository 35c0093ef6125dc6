/*
 * Turns the server's effect-list JSON into the list on the effect screen, and acts only when
 * success is true. It clears activity.effects and adds an EffectItem for each entry in eff that
 * has no folder_name directory under AppUtils.effectDir. It then installs a new EffectListAdapter
 * with a SelectEffectDownloadListener. For each entry it chooses between the list and the
 * empty-text view using the static SelectEffectActivity.loading flag, which this method only ever
 * sets to true. MyApplication.effectItems ends up as the same list the adapter shows.
 */
package app.editor;

import android.view.View;

import com.android.volley.Response;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.EffectListAdapter;
import model.EffectItem;
import utils.AppUtils;

/**
 * Parses the effect list response. Only effects whose folder is not yet under effectDir are
 * listed.
 */
public class SelectEffectResponseListener implements Response.Listener<String> {
    public final SelectEffectActivity activity;

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getBoolean throws when success is missing, which lands in the catch. When success is
            // false nothing changes, and the progress bar stays visible.
            boolean success = jsonObject.getBoolean("success");
            if (success) {
                // Clearing first means a repeated response replaces the list instead of appending
                // duplicates.
                activity.effects.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("eff");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject effectJson = jsonArray.getJSONObject(i);

                        // An entry whose folder already exists under effectDir is left out of the
                        // list and only affects which view is shown.
                        File folderToCheck = new File(AppUtils.effectDir, effectJson.getString("folder_name"));
                        if (!folderToCheck.exists()) {
                            String eff_id = effectJson.getString("id");
                            effectJson.getString("name");
                            String eff_thumb_img = effectJson.getString("thumb");
                            String eff_zip = effectJson.getString("zip");
                            String eff_folder_name = effectJson.getString("folder_name");

                            EffectItem item = new EffectItem();
                            item.id = eff_id;
                            item.thumb = eff_thumb_img;
                            item.zip = eff_zip;
                            item.folderName = eff_folder_name;

                            activity.effects.add(item);

                            activity.effectRecycler.setVisibility(View.VISIBLE);
                            activity.noEffectText.setVisibility(View.GONE);
                            // The static flag is set so that entries met later, whose folders
                            // already exist, keep the list visible instead of switching to the
                            // empty text.
                            SelectEffectActivity.loading = true;
                        } else {
                            // Example: with entries [present, new] and loading still false, the
                            // first iteration shows the empty text and the second switches back to
                            // the list. Because loading is static, a true left over from an
                            // earlier response keeps the list shown from the start.
                            if (!SelectEffectActivity.loading) {
                                activity.noEffectText.setVisibility(View.VISIBLE);
                                activity.effectRecycler.setVisibility(View.GONE);
                            } else {
                                activity.effectRecycler.setVisibility(View.VISIBLE);
                                activity.noEffectText.setVisibility(View.GONE);
                            }
                        }
                    }

                    MyApplication myApplication = activity.app;
                    // The static effectItems shares this list, and SelectEffectDownloadListener
                    // indexes it by position.
                    ArrayList list = MyApplication.effectItems = activity.effects;
                    // A new adapter is built on every successful non-empty response rather than
                    // notifying the old one.
                    activity.effectAdapter = new EffectListAdapter(list, activity);
                    activity.effectRecycler.setAdapter(activity.effectAdapter);
                    // The download listener keeps a reference to this object so it can reach the
                    // activity when an item is tapped.
                    activity.effectAdapter.listener = new SelectEffectDownloadListener(this);
                } else {
                    // An empty eff array shows the empty text without touching the adapter or
                    // effectItems.
                    activity.effectRecycler.setVisibility(View.GONE);
                    activity.noEffectText.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Bad JSON or a missing key shows the empty view, as a failed request does; items
            // already added stay in the list.
            e.printStackTrace();
            activity.effectRecycler.setVisibility(View.GONE);
            activity.noEffectText.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public SelectEffectResponseListener(SelectEffectActivity activity) {
        this.activity = activity;
    }
}
