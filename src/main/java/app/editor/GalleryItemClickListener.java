/*
 * Click handler for one video tile: it rejects GIF entries with a toast, and otherwise records the
 * tile as the only selected video and hands control to ActVideoGallary.onVideoSelected.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;

import model.SelectedVideo;

public class GalleryItemClickListener implements View.OnClickListener {

    public final ActVideoGallary.VideoAdapter holder;
    public final int position;

    public GalleryItemClickListener(ActVideoGallary.VideoAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The extension check ignores case: a path ending in Clip.GIF lowers to clip.gif and
            // is rejected.
            if (ActVideoGallary.buckets.get(holder.folderIndex).images.get(position).path.toLowerCase().endsWith(".gif")) {
                Toast.makeText(holder.gallery, "Please Select only Video", Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing first means that after this click the static selectedVideos list holds
            // exactly this one video, with its folder index, position and path.
            ActVideoGallary.selectedVideos.clear();
            ActVideoGallary.selectedVideos.add(new SelectedVideo(holder.folderIndex, position, ActVideoGallary.buckets.get(holder.folderIndex).images.get(position).path));
            ActVideoGallary.onVideoSelected(holder.gallery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
