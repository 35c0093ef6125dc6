package app.editor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;

/**
 * Error callback for the effect request. It hides the effect list and spinner and shows the
 * no-effects text instead.
 */
public class SelectEffectErrorListener implements f2.p_2.a_2 {
    public final SelectEffectActivity activity;

    public SelectEffectErrorListener(SelectEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f2.t_2 volleyError) {
        Log.e("Error: ", e2.a_2.s("Error: ").append(volleyError.getMessage()).toString());
        this.activity.effectRecycler.setVisibility(View.GONE);
        activity.noEffectText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        // Only these two error types also show a "Time Out" toast. Every other error just logs and
        // swaps the views.
        if (volleyError instanceof f2.s_2 || volleyError instanceof f2.m_2) {
            Toast.makeText(activity, "Time Out", Toast.LENGTH_SHORT).show();
        }
    }
}
