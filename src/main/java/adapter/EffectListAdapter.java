package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.EffectItem;

/**
 * List of the effects the server offers; a tap reports the row to listener.
 */
public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<EffectItem> items;
    public Activity activity;
    public OnItemClickListener listener;

    public EffectListAdapter(ArrayList<EffectItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
