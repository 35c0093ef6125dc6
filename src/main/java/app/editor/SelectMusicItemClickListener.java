/*
 * Click handler for a song row that reacts only when that row is the currently selected one. It
 * flips the row's icons according to the player's state before the tap. It then calls playMusic()
 * with mode 1 for the row's file.
 */
package app.editor;

import android.media.MediaPlayer;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import java.io.File;

public class SelectMusicItemClickListener implements View.OnClickListener {

    public final SelectMusicActivity.MusicAdapter holder;
    public final int position;
    public final SelectMusicActivity.MusicAdapter.ViewHolder itemHolder;

    public SelectMusicItemClickListener(SelectMusicActivity.MusicAdapter holder, int position, SelectMusicActivity.MusicAdapter.ViewHolder itemHolder) {
        this.holder = holder;
        this.position = position;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View view) {

        // A tap on any other row does nothing here. SelectMusicItemPlayListener is what sets
        // selectedPosition.
        if (SelectMusicActivity.selectedPosition == position) {

            MediaPlayer player = SelectMusicActivity.mediaPlayer;
            if (player != null) {
                // The icons show the state the tap moves to: if audio was playing, the play icon
                // returns and select hides; otherwise pause and select appear. With no player the
                // icons stay unchanged, but playMusic still runs.
                if (player.isPlaying()) {
                    itemHolder.playIcon.setVisibility(View.VISIBLE);
                    itemHolder.pauseIcon.setVisibility(View.GONE);
                    itemHolder.selectButton.setVisibility(View.GONE);
                } else {
                    itemHolder.playIcon.setVisibility(View.GONE);
                    itemHolder.pauseIcon.setVisibility(View.VISIBLE);
                    itemHolder.selectButton.setVisibility(View.VISIBLE);
                }
            }

            holder.activity.playMusic(new File(holder.songs.get(position).path).getAbsolutePath(), 1);

        }
    }

}
