/*
 * Shows the shared MyApplication.bitmapList as a three-column grid in its current order. Tapping a
 * cell opens ImageEditActivity with that index as "position". When the editor's Done sets
 * isImageEdited and editedPosition, the next onResume rebinds just that cell.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import app.editor.ArrangeImageBackListener;
import app.editor.ArrangeImageNextListener;
import helpers.ViewUtils;
import model.EditSettings;

/**
 * Shows the picked images in order; one can be edited, then on to the start/end frames.
 */
public class ArrangeImageActivity extends AppCompatActivity {

    // Set by ImageEditDoneClickListener: which image came back edited.
    public static int editedPosition;
    /**
     * Read and cleared by onResume, so one edit triggers exactly one rebind.
     */
    public static boolean isImageEdited;

    public View nextButton;
    public View progressBar;
    public ImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_image);
        nextButton = findViewById(R.id.dNext);
        progressBar = findViewById(R.id.dProgress);
        nextButton.setOnClickListener(new ArrangeImageNextListener(this));
        findViewById(R.id.dBack).setOnClickListener(new ArrangeImageBackListener(this));
        RecyclerView images = findViewById(R.id.dImagesRecycle);
        images.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter();
        images.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the editor's Done, or from the next screen.
        if (isImageEdited) {
            isImageEdited = false;
            // Only the edited cell rebinds; editedPosition must still be a valid index of
            // bitmapList.
            adapter.notifyItemChanged(editedPosition);
        }
        // Every resume shows Next and hides the progress bar, whatever state they were left in.
        nextButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * MyApplication.bitmapList in order; a tap opens the image editor on that image ("position").
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ViewUtils.inflate(parent, R.layout.photos_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The grid reads bitmapList directly, so a replacement stored there by the editor
            // appears once the cell rebinds.
            holder.image.setImageBitmap(MyApplication.bitmapList.get(position));
            holder.image.setOnClickListener(v -> {
                EditSettings settings = new EditSettings();
                // source is set to 1; every other field keeps its EditSettings default, including
                // fromEditor, which the editor reads as isSingleImage.
                settings.source = 1;
                // The position is taken at tap time and read by ImageEditActivity as
                // imagePosition, which indexes the same bitmapList.
                startActivity(new Intent(ArrangeImageActivity.this, ImageEditActivity.class)
                        .putExtra("mIntentData", settings).putExtra("position", holder.getAdapterPosition()));
            });
        }

        @Override
        public int getItemCount() {
            // The count follows bitmapList, so changes made to that list elsewhere need a notify
            // before the grid matches.
            return MyApplication.bitmapList.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView image;

            public Holder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.dImageIcon);
            }
        }
    }
}
