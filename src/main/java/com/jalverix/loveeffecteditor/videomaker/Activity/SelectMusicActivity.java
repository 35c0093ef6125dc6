package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import o4.RangeSeekBar;

/**
 * Music picker: lists the songs, plays one, lets the user choose a range and trims it.
 */
public class SelectMusicActivity extends AppCompatActivity {

    public static MediaPlayer mediaPlayer;
    // Chosen range in milliseconds; endPosition 0 means no range chosen yet.
    public static int startPosition;
    public static int endPosition;
    public static int selectedPosition;
    public static int lastPosition;
    public static MusicAdapter musicAdapter;

    // The selected song; null means nothing selected.
    public String audioPath;
    // 0 means the selected file is not playable.
    public int audioStatus;
    // The same list as musicAdapter.songs.
    public List<MusicAdapter.Song> musicList = new ArrayList<>();

    public RangeSeekBar rangeSeekBar;
    public TextView startTimeText;
    public TextView endTimeText;
    public Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // flag is 1 for a tap on the selected row, 0 for play/select.
    public void playMusic(String path, int flag) {
    }

    /** Rows of musicList. */
    public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {

        public SelectMusicActivity activity = SelectMusicActivity.this;
        public List<Song> songs;

        public MusicAdapter(List<Song> songs) {
            this.songs = songs;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(new View(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }

        /** One song on the device. */
        public static class Song {
            public String path;
            public String title;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public View playIcon;
            public View pauseIcon;
            public View selectButton;
            // The range/trim panel of the row.
            public View container;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
