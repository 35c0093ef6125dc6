/*
 * Gallery screen where the user picks photos for a video and chooses its frame size. onCreate
 * reads EditSettings from the intent, resets the static selectedImages and folders lists, shows a
 * progress dialog and starts SelectImageScanTask on a new thread. Three adapters read those static
 * lists. FolderAdapter shows one tile per bucket, PhotoAdapter shows the images of the bucket
 * chosen by index, and SelectedImageAdapter shows the picks in a horizontal strip. showSizeDialog
 * stores the format and video size in static MyApplication fields, then starts SelectImageLoadTask
 * on another thread. A banner ad is built after layout and follows the activity's pause, resume
 * and destroy.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import app.editor.FolderClickListener;
import app.editor.ImageSelectClickListener;
import app.editor.SelectImageAdListener;
import app.editor.SelectImageBackClickListener;
import app.editor.SelectImageLoadTask;
import app.editor.SelectImageNextClickListener;
import app.editor.SelectImageScanTask;
import app.editor.SelectedImageRemoveClickListener;

import helpers.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import model.EditSettings;
import model.ImageBucket;
import model.SelectedImage;

import androidx.appcompat.app.AppCompatActivity;

import utils.AdConfig;
import utils.AppUtils;

public class SelectImageActivity extends AppCompatActivity {

    /**
     * Copied from EditSettings in onCreate; when true, the selected strip and the next button are
     * hidden.
     */
    public boolean hideSelection;
    /**
     * Static and shared with the listeners and tasks that receive this activity;
     * SelectedImageAdapter reads its size and entries directly.
     */
    public static ArrayList<SelectedImage> selectedImages = new ArrayList<>();
    /**
     * Static list of image buckets; FolderAdapter counts it and PhotoAdapter indexes it by
     * folderIndex.
     */
    public static ArrayList<ImageBucket> folders = new ArrayList<>();

    public LinearLayout selectedImagesLayout;
    public LinearLayout loadingLayout;
    public LinearLayout nextLayout;

    public RecyclerView photosRecycler;
    public RecyclerView folderRecycler;
    public RecyclerView selectedRecycler;

    public PhotoAdapter photoAdapter;
    public FolderAdapter folderAdapter;
    public SelectedImageAdapter selectedAdapter;

    public TextView countText;
    public TextView noImagesText;
    public TextView titleText;

    public ImageView backButton;

    /**
     * Progress dialog shown during the scan and again while processing after a size is chosen; the
     * field is replaced each time.
     */
    public Dialog progressDialog;

    public Dialog sizeDialog;
    public boolean folderExists;

    /**
     * Created only inside the runnable posted in onCreate, so it is null until that runs; the
     * lifecycle methods check for null.
     */
    public AdView adView;
    public FrameLayout adContainer;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The title resets to Gallery after the back press; an exception here is only logged.
        try {
            titleText.setText("Gallery");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        selectedImagesLayout = findViewById(R.id.dSelectedImagesLiner);
        loadingLayout = findViewById(R.id.dLoadImagesLayout);
        nextLayout = findViewById(R.id.dNext);

        photosRecycler = findViewById(R.id.dPhotosRecycle);
        folderRecycler = findViewById(R.id.dFolderRecycle);
        selectedRecycler = findViewById(R.id.dSelectIedImagesRecycle);
        // Photos are shown in four columns.
        photosRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        countText = findViewById(R.id.dCountImage);
        noImagesText = findViewById(R.id.dImagesNoFound);
        titleText = findViewById(R.id.dTitle);

        // The next and back listeners receive this activity as their only argument.
        nextLayout.setOnClickListener(new SelectImageNextClickListener(this));

        backButton = findViewById(R.id.dBack);
        backButton.setOnClickListener(new SelectImageBackClickListener(this));

        // A new list replaces any picks left in the static field by an earlier visit.
        selectedImages = new ArrayList<>();
        // The launching intent must carry an EditSettings under "mIntentData"; if it is absent,
        // edSet is null and reading hideSelection throws.
        EditSettings edSet = (EditSettings) getIntent().getSerializableExtra("mIntentData");
        hideSelection = edSet.hideSelection;


        // clear() empties the old list object for any code still holding it, then a fresh list is
        // assigned.
        folders.clear();
        folders = new ArrayList<>();
        // The dialog is shown before the scan thread starts.
        progressDialog = AppUtils.showProgressDialog(this);

        // The scan runs off the main thread with this activity as its only argument.
        new Thread(new SelectImageScanTask(this)).start();

        if (hideSelection) {
            selectedImagesLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
        }
        // Selected images scroll horizontally in one row.
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectedImageAdapter();
        selectedRecycler.setAdapter(selectedAdapter);


        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the work until the container has been laid out, so getWidth() can report
        // its real width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Create a new ad view.
                        adView = new AdView(SelectImageActivity.this);
                        adView.setAdUnitId(AdConfig.bannerId);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        AdRequest adRequest;

                        // Request an adaptive banner as wide as the container.
                        DisplayMetrics displayMetrics =
                                ViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

                        float pixelDensity = displayMetrics.density;
                        float adWidthPixels = adContainer.getWidth();
                        // Falls back to the screen width when the container still reports 0.
                        if (adWidthPixels == 0) {
                            adWidthPixels = displayMetrics.widthPixels;
                        }
                        // The adaptive size takes a width in dp: a 1080 px container at density
                        // 2.75 gives 392, with the fraction dropped by the cast.
                        int adWidth = (int) (adWidthPixels / pixelDensity);
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(SelectImageActivity.this, adWidth);

                        adRequest = new AdRequest(ViewUtils.createAdRequestBuilder(adView, adSize));

                        // Start loading the ad in the background.
                        adView.loadAd(adRequest);

                        // Set an AdListener for the AdView.
                        adView.setAdListener(new SelectImageAdListener(SelectImageActivity.this));
                    }
                });



    }

    /**
     * Shows the static selectedImages in the strip; each row binds its picture and a remove
     * button.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter {
        public SelectImageActivity activity = SelectImageActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SelectedImageViewHolder(ViewUtils.inflate(viewGroup, R.layout.selected_image_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            SelectedImageViewHolder holder = (SelectedImageViewHolder) viewHolder;

            try {
                Glide.with(SelectImageActivity.this).load(selectedImages.get(i).imagePath).into(holder.image);
                // The remove listener receives this adapter and the position i as it was when the
                // row was bound.
                holder.removeButton.setOnClickListener(new SelectedImageRemoveClickListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return selectedImages.size();
        }

        public class SelectedImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public ImageView removeButton;

            public SelectedImageViewHolder(@NonNull View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.dImageIcon);
                removeButton = itemView.findViewById(R.id.dRemove);
            }
        }
    }

    /**
     * Shows the images of the single bucket folders.get(folderIndex); the index set by the
     * constructor is read on every bind and count.
     */
    public class PhotoAdapter extends RecyclerView.Adapter {

        public int folderIndex;
        public SelectImageActivity activity = SelectImageActivity.this;

        public PhotoAdapter(int f) {
            folderIndex = f;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PhotoViewHolder(ViewUtils.inflate(viewGroup, R.layout.photos_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;

            try {

                Glide.with(SelectImageActivity.this).load(folders.get(folderIndex).images.get(i).path).into(holder.image);

                // A selectCount of 0 means not picked. Any other value shows the selected
                // marker.
                if (folders.get(folderIndex).images.get(i).selectCount == 0) {
                    holder.selector.setImageResource(R.drawable.unselect_img);
                } else {
                    StringBuilder append = new StringBuilder().append("").append(folders.get(folderIndex).images.get(i).selectCount);
                    holder.selector.setImageResource(R.drawable.select_img);
                }

                // The click listener receives this adapter, the position and the holder, which
                // gives it the row's selector view as well as the position.
                holder.image.setOnClickListener(new ImageSelectClickListener(this, i, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Counts the chosen bucket's images; folderIndex must be a valid index into folders or
            // this throws.
            return folders.get(folderIndex).images.size();
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;

            public ImageView selector;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.dImageIcon);
                selector = itemView.findViewById(R.id.dImageSelector);
            }
        }
    }

    /**
     * One tile per bucket in folders, using the first image as cover, the folder's last path
     * segment as name and its image count.
     */
    public class FolderAdapter extends RecyclerView.Adapter {
        public SelectImageActivity activity = SelectImageActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new FolderViewHolder(ViewUtils.inflate(viewGroup, R.layout.image_folder_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

            FolderViewHolder holder = (FolderViewHolder) viewHolder;

            // This sits outside the try, so every bucket must hold at least one image; an empty
            // one throws IndexOutOfBoundsException here.
            Glide.with(getApplicationContext()).load(folders.get(i).images.get(0).path).into(holder.image);

            try {
                File objFolder = new File(folders.get(i).folderName);
                // getName() keeps the last path segment: a folderName of /storage/DCIM/Camera
                // shows Camera.
                holder.name.setText(objFolder.getName());
                holder.name.setSelected(true);

                // A bucket of 12 images shows (12).
                holder.count.setText("(" + folders.get(i).images.size() + ")");

                // The folder listener receives this adapter, the position and the File of the
                // bucket.
                holder.image.setOnClickListener(new FolderClickListener(this, i, objFolder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        public class FolderViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public TextView name, count;

            public FolderViewHolder(@NonNull View itemView) {
                super(itemView);

                image = itemView.findViewById(R.id.dImageIcon);
                name = itemView.findViewById(R.id.dFolderName);
                count = itemView.findViewById(R.id.dImageCount);
            }
        }
    }


    /**
     * Shows the format dialog and records the choice in static MyApplication fields. Square sets
     * isSquare true and formatType 1; vertical sets isSquare false and formatType 2. Continue
     * turns isSquare into the video size and starts processing. Any exception while building the
     * dialog is only logged.
     */
    public void showSizeDialog() {
        try {

            sizeDialog = new Dialog(this, R.style.WideDialog);
            sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sizeDialog.setCancelable(true);
            sizeDialog.setContentView(R.layout.dialog_layout_format);
            sizeDialog.setCanceledOnTouchOutside(true);
            sizeDialog.show();


            // Square is the default each time the dialog opens, so Continue without another tap
            // gives 800 x 800.
            MyApplication.isSquare = true;
            MyApplication.formatType = 1;

            ImageView squareSelected = sizeDialog.findViewById(R.id.dSquareSelected);
            ImageView verticalSelected = sizeDialog.findViewById(R.id.dVerticalSelected);
            ImageView landscapeSelected = sizeDialog.findViewById(R.id.dLandscapSelected);
            squareSelected.setVisibility(View.VISIBLE);
            verticalSelected.setVisibility(View.GONE);
            landscapeSelected.setVisibility(View.GONE);


            LinearLayout squareLayout = sizeDialog.findViewById(R.id.dSquareLayout);
            squareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.isSquare = true;
                    MyApplication.formatType = 1;
                    squareSelected.setVisibility(View.VISIBLE);
                    verticalSelected.setVisibility(View.GONE);
                    landscapeSelected.setVisibility(View.GONE);

                }
            });
            LinearLayout backgroundLayout = sizeDialog.findViewById(R.id.dVerticalLayout);
            backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.isSquare = false;
                    MyApplication.formatType = 2;
                    squareSelected.setVisibility(View.GONE);
                    verticalSelected.setVisibility(View.VISIBLE);
                    landscapeSelected.setVisibility(View.GONE);

                }
            });

            LinearLayout continueButton = sizeDialog.findViewById(R.id.dContinue);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only isSquare decides the size: true gives 800 x 800, false gives 1280 x
                    // 720; formatType is not read here.
                    if (MyApplication.isSquare) {
                        MyApplication.videoWidth = 800;
                        MyApplication.videoHeight = 800;
                    } else {
                        MyApplication.videoWidth = 1280;
                        MyApplication.videoHeight = 720;
                    }

                    // The size dialog closes and a new progress dialog replaces the field before
                    // the load thread starts.
                    sizeDialog.dismiss();
                    progressDialog = AppUtils.showProgressDialog(SelectImageActivity.this);
                    // bitmapList is emptied before the load thread starts, so the load begins
                    // from an empty list.
                    MyApplication.bitmapList.clear();
                    AppCompatTextView textView = progressDialog.findViewById(R.id.dDilaogText);
                    textView.setText("Processing...");
                    // The load task runs on its own thread with this activity as its argument.
                    new Thread(new SelectImageLoadTask(SelectImageActivity.this)).start();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView stays null if the posted runnable never ran, hence the null check in each
        // lifecycle method.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
