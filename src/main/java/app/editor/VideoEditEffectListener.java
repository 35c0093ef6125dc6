/*
 * Effect picker callback for the video editor: it stores the chosen effect index on the activity
 * and reapplies effects with the list given at construction.
 */
package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import java.util.ArrayList;

import adapters.EffectAdapter;

public class VideoEditEffectListener implements EffectAdapter.OnEffectSelectedListener {

    public final VideoEditActivity activity;
    public final ArrayList list;

    public VideoEditEffectListener(VideoEditActivity videoEditActivity, ArrayList arrayList) {
        this.activity = videoEditActivity;
        this.list = arrayList;
    }

    @Override
    public void onSelected(int i) {
        try {
            // The index is written before applyEffect runs, so the activity's effectIndex already
            // holds the new choice during that call. Failures are printed, not thrown.
            activity.effectIndex = i;
            activity.applyEffect(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
