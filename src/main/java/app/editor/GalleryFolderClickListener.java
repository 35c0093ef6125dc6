/*
 * Click handler for a folder in the gallery's folder strip: it switches the video list to that
 * folder's videos and shows the folder's name as the title.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;

import java.io.File;

public class GalleryFolderClickListener implements View.OnClickListener {

  public final ActVideoGallary.FolderAdapter holder;
  public final int position;
  public final File folder;

  public GalleryFolderClickListener(ActVideoGallary.FolderAdapter holder, int position, File folder) {
    this.holder = holder;
    this.position = position;
    this.folder = folder;
  }

  @Override
  public void onClick(View view) {
    try {
      // A new VideoAdapter built for this folder's position replaces the old one. An exception
      // partway through is printed and skips the remaining steps.
      holder.gallery.videoAdapter = holder.gallery.new VideoAdapter(position);
      holder.gallery.videoRecycler.setAdapter(holder.gallery.videoAdapter);
      holder.gallery.titleText.setText(folder.getName());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
