/*
 * Binds each ApiEntry to an item_menu row. Name and description go to text views, and the image
 * reference is resolved against the videomaker.server system property and loaded by Glide. A tap
 * reports the row's current position to listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.net.URI;
import java.util.ArrayList;

import model.ApiEntry;

/**
 * The "more apps" menu of the start screen; a tap reports the row to listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ApiEntry> items;
    public Context context;
    public Listener listener;

    public MenuAdapter(ArrayList<ApiEntry> items, Context context, Listener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApiEntry item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.dMenuName)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.dMenuDescription)).setText(item.description);
        // The config may give the image as a file name on the config server.
        String image = URI.create(System.getProperty("videomaker.server") + "/").resolve(item.image).toString();
        // A trailing slash is added to the base so resolve keeps the base's last segment: base
        // path /app/ with item.image x.png gives /app/x.png, while /app without the slash would
        // give /x.png. An absolute image URI comes back from resolve unchanged.
        Glide.with(context).load(image).into((ImageView) holder.itemView.findViewById(R.id.dMenuImage));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener comes from the constructor, so it is already set when any tap arrives.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
