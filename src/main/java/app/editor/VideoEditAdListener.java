package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner listener for the video editor. It removes dAdBanner when loading fails; onAdLoaded() does nothing.
 */
public class VideoEditAdListener extends AdListener {

  public final VideoEditActivity activity;

  public VideoEditAdListener(VideoEditActivity activity) {
    super();
    this.activity = activity;
  }


  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded() {

  }
}
