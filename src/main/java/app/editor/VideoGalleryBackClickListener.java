/*
 * Back button of the video gallery. It runs the activity's own back handling first, then resets
 * the title to "Video Gallery" and only prints any exception from doing so.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;

public class VideoGalleryBackClickListener implements View.OnClickListener {
    public final ActVideoGallary gallary;

    public VideoGalleryBackClickListener(ActVideoGallary actVideoGallary) {
        this.gallary = actVideoGallary;
    }

    @Override
    public void onClick(View view) {
        this.gallary.onBackPressed();
        try {
            this.gallary.titleText.setText("Video Gallery");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
