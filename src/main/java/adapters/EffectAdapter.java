/*
 * Lists effect folders by path. Each row shows the folder name and, through Glide, the first file
 * of that folder in name order, and a tap hands the row's current position to listener.onSelected.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import utils.ItemClickAdapter;

/**
 * List of the effects of the video editor (folders of frame sequences), each shown by its first
 * frame; a tap reports the row to listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<ItemClickAdapter.Holder> {

    public ArrayList<String> items;
    public Context context;
    public OnEffectSelectedListener listener;

    public EffectAdapter(ArrayList<String> items, Context context, OnEffectSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemClickAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemClickAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClickAdapter.Holder holder, int position) {
        // Each item must be a readable directory with at least one file, since listFiles gives
        // null otherwise and frames[0] needs an entry.
        File[] frames = new File(items.get(position)).listFiles();
        // listFiles order is unspecified; sorting compares paths as text, so frame_10 sorts before
        // frame_2 and numbered frames need equal-width names for frames[0] to be the first.
        Arrays.sort(frames);
        Glide.with(context).load(frames[0]).into(holder.thumb);
        holder.label.setText(new File(items.get(position)).getName());
        holder.itemView.setOnClickListener(v -> listener.onSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnEffectSelectedListener {
        void onSelected(int index);
    }
}
