package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ImageBucket;
import model.SelectedVideo;

/**
 * Video picker: scans video folders into the static buckets list, one video is picked into
 * selectedVideos, then the size dialog leads on to the video editor.
 */
public class ActVideoGallary extends AppCompatActivity {

    public static ArrayList<ImageBucket> buckets = new ArrayList<>();
    public static ArrayList<SelectedVideo> selectedVideos = new ArrayList<>();

    // Scan flag of VideoLoader: the current row's folder is already a bucket.
    public boolean folderExists;

    public Dialog loadingDialog;
    public Dialog sizeDialog;

    public TextView titleText;

    public RecyclerView folderRecycler;
    public RecyclerView videoRecycler;

    public FolderAdapter folderAdapter;
    public VideoAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Called by GalleryItemClickListener once selectedVideos holds the picked video.
    public static void onVideoSelected(ActVideoGallary gallery) {
    }

    /** List of the video buckets. */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ActVideoGallary gallery = ActVideoGallary.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /** Grid of the videos of bucket folderIndex. */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ActVideoGallary gallery = ActVideoGallary.this;
        public int folderIndex;

        public VideoAdapter(int folderIndex) {
            this.folderIndex = folderIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
