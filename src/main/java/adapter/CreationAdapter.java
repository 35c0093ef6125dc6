/*
 * Shows a list of video file paths as rows: each bind loads the path through Glide into the row's
 * thumbnail and labels it with the file name, and a tap hands the row's current position to
 * listener.
 */
package adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.util.ArrayList;

import utils.ItemClickAdapter;

/**
 * List of the saved videos (paths), each its first frame and name; a tap reports the row to listener.
 */
public class CreationAdapter extends RecyclerView.Adapter<ItemClickAdapter.Holder> {

    public ArrayList<String> items;
    public Activity activity;
    /**
     * Not set by the constructor, so it must be assigned before any row is tapped; each click
     * calls it directly.
     */
    public OnItemClickListener listener;

    public CreationAdapter(ArrayList<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ItemClickAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemClickAdapter.Holder(activity.getLayoutInflater().inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClickAdapter.Holder holder, int position) {
        Glide.with(activity).load(items.get(position)).into(holder.thumb);
        // getName keeps only the last path segment, so a path ending in /Movies/a.mp4 is labelled
        // a.mp4.
        holder.label.setText(new File(items.get(position)).getName());
        // The position is read at tap time, so it reflects moves since binding; RecyclerView gives
        // -1 (NO_POSITION) for a row already removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
