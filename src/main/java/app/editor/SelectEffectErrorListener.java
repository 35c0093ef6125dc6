/*
 * Volley error callback for the effect list request. It logs the message, hides the effect list
 * and the progress bar, and shows the empty-effects text. It adds a short "Time Out" toast only
 * when the failure is a timeout or a missing connection.
 */
package app.editor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;

import helpers.ViewUtils;

public class SelectEffectErrorListener implements Response.ErrorListener {
    public final SelectEffectActivity activity;

    public SelectEffectErrorListener(SelectEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("Error: ", ViewUtils.newBuilder("Error: ").append(volleyError.getMessage()).toString());
        this.activity.effectRecycler.setVisibility(View.GONE);
        activity.noEffectText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // Other Volley errors, such as server or parse failures, only change the views and show no
        // toast.
        if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
            Toast.makeText(activity, "Time Out", Toast.LENGTH_SHORT).show();
        }
    }
}
