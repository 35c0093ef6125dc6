package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import h6.c_2;
import h6.m_2;

/**
 * Banner listener for the video editor. It removes dAdBanner when loading fails; h() does nothing.
 */
public class VideoEditAdListener extends c_2 {

  public final VideoEditActivity activity;

  public VideoEditAdListener(VideoEditActivity activity) {
    super();
    this.activity = activity;
  }


  @Override
  public void e(m_2 loadAdError) {
    activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
  }

  @Override
  public void h() {

  }
}
