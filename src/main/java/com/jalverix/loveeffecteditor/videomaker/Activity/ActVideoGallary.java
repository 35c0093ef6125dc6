/*
 * Scans video folders on a background VideoLoader thread into the static buckets list.
 * FolderAdapter shows the buckets and VideoAdapter shows the videos of one bucket. A tapped video
 * lands in selectedVideos, then onVideoSelected opens a dialog to choose square or wide output and
 * start the editor with that video's path. Both lists are static, so the loader, the listeners and
 * the adapters share one copy across instances.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.File;
import java.util.ArrayList;

import app.editor.GalleryAdListener;
import app.editor.GalleryFolderClickListener;
import app.editor.GalleryItemClickListener;
import app.editor.GalleryModeOffClickListener;
import app.editor.GalleryModeOnClickListener;
import app.editor.VideoGalleryBackClickListener;
import app.editor.VideoGalleryStartClickListener;
import app.editor.VideoLoader;
import model.EditSettings;
import model.ImageBucket;
import model.SelectedVideo;
import utils.AdConfig;
import utils.AppUtils;
import utils.ItemClickAdapter;

/**
 * Video picker: scans video folders into the static buckets list, one video is picked into
 * selectedVideos, then the size dialog leads on to the video editor.
 */
public class ActVideoGallary extends AppCompatActivity {

    public static ArrayList<ImageBucket> buckets = new ArrayList<>();
    /**
     * onVideoSelected reads only index 0, so this list must hold at least one entry by then;
     * nothing in this class clears it.
     */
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
        setContentView(R.layout.activity_video_gallery);
        titleText = findViewById(R.id.dTitle);
        folderRecycler = findViewById(R.id.dFolderRecycle);
        videoRecycler = findViewById(R.id.dVideoRecycle);
        videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.dBack).setOnClickListener(new VideoGalleryBackClickListener(this));
        // VideoLoader only adds to buckets, so each scan starts from none.
        buckets.clear();
        loadingDialog = AppUtils.showProgressDialog(this);
        // The scan runs off the main thread while loadingDialog is up; the banner load below
        // starts at once.
        new Thread(new VideoLoader(this)).start();
        AdConfig.loadBanner(this, new GalleryAdListener(this));
    }

    // Called by GalleryItemClickListener once selectedVideos holds the picked video.
    public static void onVideoSelected(ActVideoGallary gallery) {
        // A new dialog is built on every call, and sizeDialog is pointed at the newest one.
        Dialog dialog = new Dialog(gallery, R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_video_size);
        ImageView square = dialog.findViewById(R.id.dSquareSelected);
        ImageView wide = dialog.findViewById(R.id.dWideSelected);
        (MyApplication.isSquare ? wide : square).setVisibility(View.GONE);
        // Only the current mode's check mark is left visible above: with isSquare true the wide
        // mark is hidden, otherwise the square one.
        dialog.findViewById(R.id.dSquareLayout).setOnClickListener(new GalleryModeOnClickListener(gallery, square, wide));
        dialog.findViewById(R.id.dWideLayout).setOnClickListener(new GalleryModeOffClickListener(gallery, square, wide));
        EditSettings settings = new EditSettings();
        // The editor input is the first picked video's path; the dialog's start listener receives
        // this settings object.
        settings.videoPath = selectedVideos.get(0).path;
        dialog.findViewById(R.id.dStart).setOnClickListener(new VideoGalleryStartClickListener(gallery, settings));
        gallery.sizeDialog = dialog;
        dialog.show();
    }

    // A row: the video's first frame and a name.
    static ItemClickAdapter.Holder newHolder(ViewGroup parent) {
        // Shared by both adapters so folder rows and video cells use the same item_thumb layout.
        return new ItemClickAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb, parent, false));
    }

    static void bind(ItemClickAdapter.Holder holder, String path, String name, View.OnClickListener listener) {
        // Glide.with(View) ties the request to that view, and loading into a recycled cell
        // replaces its earlier request.
        Glide.with(holder.itemView).load(path).into(holder.thumb);
        holder.label.setText(name);
        holder.itemView.setOnClickListener(listener);
    }

    /** List of the video buckets. */
    public class FolderAdapter extends RecyclerView.Adapter<ItemClickAdapter.Holder> {

        /**
         * Gives the click listeners, which receive this adapter, a way back to the activity.
         */
        public ActVideoGallary gallery = ActVideoGallary.this;

        @NonNull
        @Override
        public ItemClickAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemClickAdapter.Holder holder, int position) {
            ImageBucket bucket = buckets.get(position);
            // The cover is the bucket's first video, so every bucket must hold at least one; the
            // folder listener receives that video's parent folder.
            String path = bucket.images.get(0).path;
            bind(holder, path, bucket.folderName, new GalleryFolderClickListener(this, position, new File(path).getParentFile()));
        }

        @Override
        public int getItemCount() {
            return buckets.size();
        }
    }

    /** Grid of the videos of bucket folderIndex. */
    public class VideoAdapter extends RecyclerView.Adapter<ItemClickAdapter.Holder> {

        public ActVideoGallary gallery = ActVideoGallary.this;
        /**
         * Fixed per adapter; showing another bucket takes a new VideoAdapter, or a changed index
         * followed by a notify.
         */
        public int folderIndex;

        public VideoAdapter(int folderIndex) {
            this.folderIndex = folderIndex;
        }

        @NonNull
        @Override
        public ItemClickAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemClickAdapter.Holder holder, int position) {
            // Each cell is labelled with the video's file name, while folder rows use
            // bucket.folderName.
            String path = buckets.get(folderIndex).images.get(position).path;
            bind(holder, path, new File(path).getName(), new GalleryItemClickListener(this, position));
        }

        /**
         * With no buckets the grid is empty and never indexes the list; otherwise folderIndex must
         * name an existing bucket.
         */
        @Override
        public int getItemCount() {
            // VideoLoader shows bucket 0 even when no video was found.
            return buckets.isEmpty() ? 0 : buckets.get(folderIndex).images.size();
        }
    }
}
