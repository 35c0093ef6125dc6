package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * List of the downloaded effects of the video editor; a tap reports the row to listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    public interface OnEffectSelectedListener {
        void onSelected(int index);
    }
}
