/*
 * Shows the preview Bitmap of each FilterItem without a label; a tap hands that same Bitmap to
 * ImageEditActivity.setPhoto, which makes it the photo being edited.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.ArrayList;

import model.FilterItem;

/**
 * Filter previews of the photo editor; a tap puts that preview on the photo.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FilterItem> items;
    /**
     * Typed as ImageEditActivity rather than a Context, because taps call its setPhoto directly.
     */
    public ImageEditActivity activity;

    public FilterAdapter(ArrayList<FilterItem> items, ImageEditActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_thumb, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.dThumb)).setImageBitmap(items.get(position).preview);
        // Filters have no caption here, so the shared item_thumb label is hidden.
        holder.itemView.findViewById(R.id.dLabel).setVisibility(View.GONE);
        // The preview object itself becomes the photo, so later rotates or saves start from it;
        // the item is looked up at tap time by adapter position.
        holder.itemView.setOnClickListener(v -> activity.setPhoto(items.get(holder.getAdapterPosition()).preview));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
