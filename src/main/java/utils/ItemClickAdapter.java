/*
 * Shows a mixed list in the item_thumb layout and reports taps. onBindViewHolder decides for each
 * item whether to show the thumbnail or the label, colours the row at selectedPosition yellow and
 * attaches a click handler. The caller changes selectedPosition and must notify the adapter itself
 * for the highlight to move.
 */
package utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.List;

/**
 * A list of choices: an Integer item is a colour swatch, an image asset path (.png/.jpg) its
 * image, any other String its text. A tap goes to the listener.
 */
public class ItemClickAdapter extends RecyclerView.Adapter<ItemClickAdapter.Holder> {
    public final Context context;
    public final List<?> items;
    public final OnItemClickListener listener;
    // the marked row, -1 for none
    public int selectedPosition = -1;

    public ItemClickAdapter(Context context, List<?> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        // String.valueOf works for any item, so an Integer becomes its decimal text, which never
        // ends in .png or .jpg.
        String text = String.valueOf(item);
        // The extension test ignores case, so "a.PNG" counts as an image.
        boolean image = text.toLowerCase().endsWith(".png") || text.toLowerCase().endsWith(".jpg");
        boolean isText = !(item instanceof Integer) && !image;
        if (item instanceof Integer) {
            holder.thumb.setImageDrawable(new ColorDrawable((Integer) item));
        } else if (image) {
            // The bitmap is decoded from the assets on every bind; a missing asset gives a null
            // bitmap and an empty thumbnail.
            holder.thumb.setImageBitmap(IntentHelper.loadBitmap(context, text));
        }
        holder.thumb.setVisibility(isText ? View.GONE : View.VISIBLE);
        // The text is set even when the label is hidden.
        holder.label.setText(text);
        holder.label.setVisibility(isText ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
        // The position is read at click time because rows can move after binding; it is -1
        // (NO_POSITION) while the row's position is unknown, such as when the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.dThumb);
            label = itemView.findViewById(R.id.dLabel);
        }
    }
}
