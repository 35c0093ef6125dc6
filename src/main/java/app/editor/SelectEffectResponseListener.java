package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.EffectListAdapter;
import model.EffectItem;
import util.AppUtils;

/**
 * Parses the effect list response. Only effects whose folder is not yet under effectFolder are
 * listed.
 */
public class SelectEffectResponseListener implements f2.p_2.b_2 {
    public final SelectEffectActivity activity;

    @Override
    public void a(Object result) {
        String str = (String) result;
        try {
            JSONObject jsonObject = new JSONObject(str);
            boolean success = jsonObject.getBoolean("success");
            // When success is false nothing changes, and the progress bar stays visible.
            if (success) {
                // The list is cleared first so that a repeated response does not duplicate
                // entries.
                activity.effectList.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("eff");
                if (jsonArray.length() > 0) {
                    for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i2);

                        File folderToCheck = new File(AppUtils.effectFolder, jsonObject1.getString("folder_name"));
                        // An existing folder means the effect is already present, so it is
                        // skipped.
                        if (!folderToCheck.exists()) {
                            String eff_id = jsonObject1.getString("id");
                            jsonObject1.getString("name");
                            String eff_thumb_img = jsonObject1.getString("thumb");
                            String eff_zip = jsonObject1.getString("zip");
                            String eff_folder_name = jsonObject1.getString("folder_name");

                            EffectItem item = new EffectItem();
                            item.id = eff_id;
                            item.thumb = eff_thumb_img;
                            item.zip = eff_zip;
                            item.folderName = eff_folder_name;

                            activity.effectList.add(item);

                            activity.recyclerView.setVisibility(View.VISIBLE);
                            activity.emptyView.setVisibility(View.GONE);
                            // loading is static and set once any effect is listed. Later skipped
                            // entries then keep the list visible instead of showing the empty
                            // view.
                            SelectEffectActivity.loading = Boolean.TRUE;
                        } else {
                            if (!SelectEffectActivity.loading) {
                                activity.emptyView.setVisibility(View.VISIBLE);
                                activity.recyclerView.setVisibility(View.GONE);
                            } else {
                                activity.recyclerView.setVisibility(View.VISIBLE);
                                activity.emptyView.setVisibility(View.GONE);
                            }
                        }
                    }

                    MyApplication myApplication = activity.app;
                    // The static effectList shares this list, and SelectEffectDownloadListener
                    // indexes it by position.
                    ArrayList list = MyApplication.effectList = activity.effectList;
                    activity.adapter = new EffectListAdapter(list, activity);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.adapter.listener = new SelectEffectDownloadListener(this);
                } else {
                    // An empty eff array shows the empty view.
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e2) {
            // Bad JSON or a missing key is only logged, and items already added stay in the list.
            e2.printStackTrace();
        }
    }

    public SelectEffectResponseListener(SelectEffectActivity activity) {
        this.activity = activity;
    }
}
