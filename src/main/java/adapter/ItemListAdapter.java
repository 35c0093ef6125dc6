/*
 * Shows the theme names in items, each with a thumbnail decoded from a file under thumbsDir, and
 * highlights the row at selectedPosition. Taps go to listener. The adapter changes no selection
 * itself, so the code handling a tap must set selectedPosition and notify the adapter before the
 * yellow mark moves.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.util.ArrayList;

import utils.AppUtils;

/**
 * List of the themes of the single-photo editor, each with the thumbnail HomeActivity unpacked
 * into thumbsDir; a tap reports the row to listener.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> items;
    public Context context;
    public OnItemClickListener listener;
    // the marked row
    public int selectedPosition;

    public ItemListAdapter(ArrayList<String> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String theme = items.get(position);
        // For theme "Hearts" the file is thumbsDir/Hearts/ followed by the theme_img_name string
        // resource; a missing file decodes to null and leaves the image blank.
        File thumb = new File(new File(AppUtils.thumbsDir, theme), context.getString(R.string.theme_img_name));
        ((ImageView) holder.itemView.findViewById(R.id.dThumb)).setImageBitmap(BitmapFactory.decodeFile(thumb.getPath()));
        ((TextView) holder.itemView.findViewById(R.id.dLabel)).setText(theme);
        // selectedPosition starts at 0, so the first row is yellow until another is chosen; every
        // other row is set back to transparent because recycled views keep their old background.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.YELLOW : Color.TRANSPARENT);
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
