/*
 * Shows one thumbnail per EffectItem, loaded by Glide from its thumb field, and reports a tapped
 * row's current position to listener; the row's label view is left as inflated.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.ArrayList;

import model.EffectItem;

/**
 * List of the effects the server offers; a tap reports the row to listener.
 */
public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<EffectItem> items;
    public Activity activity;
    /**
     * Not set by the constructor: the owner must assign it before any row is tapped, as the click
     * calls it without a check.
     */
    public OnItemClickListener listener;

    public EffectListAdapter(ArrayList<EffectItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_thumb, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The thumbnail view is looked up with findViewById on every bind, because the plain
        // holder stores no view references.
        Glide.with(activity).load(items.get(position).thumb).into((ImageView) holder.itemView.findViewById(R.id.dThumb));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
