/*
 * Click handler that marks a song row as selected and asks the shared adapter to redraw all rows.
 * It then shows this row's pause and select controls and plays the row's file through playMusic()
 * with mode 0.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import java.io.File;

public class SelectMusicItemSelectListener implements View.OnClickListener {

    public final SelectMusicActivity.MusicAdapter holder;
    public final int position;
    public final SelectMusicActivity.MusicAdapter.ViewHolder itemHolder;

    public SelectMusicItemSelectListener(SelectMusicActivity.MusicAdapter holder, int position, SelectMusicActivity.MusicAdapter.ViewHolder itemHolder) {
        this.holder = holder;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View view) {

        SelectMusicActivity.selectedPosition = position;
        int lastPosition = SelectMusicActivity.lastPosition;

        // The adapter is notified only when musicList has entries, so an empty list skips the
        // refresh while the tapped row still updates.
        if (holder.activity.musicList.size() > 0) {
            SelectMusicActivity.musicAdapter.notifyDataSetChanged();
        }
        itemHolder.playIcon.setVisibility(View.GONE);
        itemHolder.pauseIcon.setVisibility(View.VISIBLE);
        itemHolder.selectButton.setVisibility(View.VISIBLE);
        holder.activity.playMusic(new File(holder.songs.get(position).path).getAbsolutePath(), 0);
    }

}
