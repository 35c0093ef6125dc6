/*
 * Reads the device's songs from MediaStore, sorted by title, into musicList and shows them through
 * MusicAdapter. playMusic plays a song on the static mediaPlayer and sets the range bar's bounds
 * in whole seconds. One range panel is moved into whichever row matches the static
 * selectedPosition each time that row is bound. The static fields are shared with the listeners in
 * app.editor, and onDestroy releases the player.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.AudioTrimClickListener;
import app.editor.MusicPreparedListener;
import app.editor.SelectMusicAdListener;
import app.editor.SelectMusicBackListener;
import app.editor.SelectMusicItemClickListener;
import app.editor.SelectMusicItemPlayListener;
import app.editor.SelectMusicItemSelectListener;
import utils.AdConfig;
import utils.AppUtils;

/**
 * Music picker: lists the songs, plays one, lets the user choose a range and trims it.
 */
public class SelectMusicActivity extends AppCompatActivity {

    public static MediaPlayer mediaPlayer;
    // Chosen range in milliseconds; endPosition 0 means no range chosen yet.
    public static int startPosition;
    public static int endPosition;
    public static int selectedPosition = -1;
    public static int lastPosition;
    public static MusicAdapter musicAdapter;

    // The selected song; null means nothing selected.
    public String audioPath;
    // 0 means the selected file is not playable.
    public int audioStatus;
    // The same list as musicAdapter.songs.
    public List<MusicAdapter.Song> musicList = new ArrayList<>();

    // The range panel (bar and times); it moves into the selected row's container.
    public View rangePanel;
    public CrystalRangeSeekbar rangeSeekBar;
    public TextView startTimeText;
    public TextView endTimeText;
    public Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);
        rangePanel = LayoutInflater.from(this).inflate(R.layout.music_range, null);
        rangeSeekBar = rangePanel.findViewById(R.id.dRangeBar);
        startTimeText = rangePanel.findViewById(R.id.dStartTime);
        endTimeText = rangePanel.findViewById(R.id.dEndTime);
        findViewById(R.id.dBack).setOnClickListener(new SelectMusicBackListener(this));

        // The host's songs, as SelectImageScanTask reads its images
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "title", "duration"}, null, null, "title");
        // Columns come in the order of the projection: 0 is the file path, 1 the title, 2 the
        // duration in milliseconds.
        while (cursor.moveToNext()) {
            MusicAdapter.Song song = new MusicAdapter.Song();
            song.path = cursor.getString(0);
            // The length is appended after two spaces: a duration of 185000 ms is passed as 185
            // seconds.
            song.title = cursor.getString(1) + "  " + AppUtils.formatTime((int) (cursor.getLong(2) / 1000));
            musicList.add(song);
        }
        cursor.close();
        RecyclerView list = findViewById(R.id.dMusicList);
        list.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new MusicAdapter(musicList);
        list.setAdapter(musicAdapter);
        AdConfig.loadBanner(this, new SelectMusicAdListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The song stops with the screen
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // flag is 1 for a tap on the selected row (pause/resume), 0 for play/select (from the start).
    public void playMusic(String path, int flag) {
        // flag 1 toggles the current player without resetting it; with no player yet, it falls
        // through and starts one from the beginning.
        if (flag == 1 && mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            return;
        }
        // The old player is released first, so only one song plays at a time.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        audioPath = path;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // Whole seconds: 185400 ms gives 185, which bounds the range bar.
            int seconds = mediaPlayer.getDuration() / 1000;
            // The bounds are set first, then both thumbs go to the ends so the whole song is
            // chosen; apply() commits the values.
            rangeSeekBar.setMinValue(0);
            rangeSeekBar.setMaxValue(seconds);
            rangeSeekBar.setMinStartValue(0);
            rangeSeekBar.setMaxStartValue(seconds);
            rangeSeekBar.apply();
            mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this, seconds));
            mediaPlayer.start();
            audioStatus = 1;
        } catch (Exception e) {
            // Any failure while loading or preparing marks the file unplayable; audioPath still
            // holds the path that failed.
            audioStatus = 0;
        }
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
            // Inflated without attaching, since the RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_music, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only the selected row shows its container; its icons show the pause state while the
            // player runs.
            boolean selected = position == selectedPosition;
            boolean playing = selected && mediaPlayer != null && mediaPlayer.isPlaying();
            holder.title.setText(songs.get(position).title);
            holder.playIcon.setVisibility(playing ? View.GONE : View.VISIBLE);
            holder.pauseIcon.setVisibility(playing ? View.VISIBLE : View.GONE);
            holder.selectButton.setVisibility(playing ? View.VISIBLE : View.GONE);
            holder.container.setVisibility(selected ? View.VISIBLE : View.GONE);
            // A view can have only one parent, so the panel is taken out of its old row before it
            // is added, at index 0, to this one.
            if (selected && rangePanel.getParent() != holder.container) {
                if (rangePanel.getParent() != null) {
                    ((ViewGroup) rangePanel.getParent()).removeView(rangePanel);
                }
                ((ViewGroup) holder.container).addView(rangePanel, 0);
            }
            // A tap on the row and a tap on the pause icon share one listener.
            SelectMusicItemClickListener toggle = new SelectMusicItemClickListener(this, position, holder);
            holder.itemView.setOnClickListener(toggle);
            holder.pauseIcon.setOnClickListener(toggle);
            holder.playIcon.setOnClickListener(new SelectMusicItemPlayListener(this, position, holder));
            holder.selectButton.setOnClickListener(new SelectMusicItemSelectListener(this, position, holder));
            holder.trimButton.setOnClickListener(new AudioTrimClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return songs.size();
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
            public View trimButton;
            public TextView title;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                playIcon = itemView.findViewById(R.id.dPlay);
                pauseIcon = itemView.findViewById(R.id.dPause);
                selectButton = itemView.findViewById(R.id.dSelect);
                container = itemView.findViewById(R.id.dContainer);
                trimButton = itemView.findViewById(R.id.dTrim);
                title = itemView.findViewById(R.id.dTitle);
            }
        }
    }
}
