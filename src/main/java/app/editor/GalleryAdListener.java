package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.R;

import h6.c_2;
import h6.m_2;

/**
 * Listener for the gallery banner. On load failure it removes the banner view entirely.
 */
public class GalleryAdListener extends c_2 {

    public final ActVideoGallary gallery;

    public GalleryAdListener(ActVideoGallary activity) {
        super();
        this.gallery = activity;
    }

    @Override
    public void e(m_2 loadAdError) {
        // GONE rather than INVISIBLE, so the empty slot takes no layout space.
        gallery.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void h() {

    }
}
