/*
 * Each cell builds an asset URI from its file number, loads it with Glide and marks it when the
 * URI equals the string stored under Compass.BACKGROUND. The click callback receives either that
 * URI or the marker "isTrue", plus the adapter position, and saving and refreshing are left to the
 * caller.
 */
package sollalor.compass.Adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollalor.adx.activities.SollalorActivity;
import com.sollalor.compass.databinding.ItemBackgroundBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sollalor.compass.Utils.SharedPreUtilKt;
import sollalor.compass.model.Compass;

/**
 * Grid of the backgrounds in assets/compass_background/, each given by its file number. A tap
 * reports the image's path and position, or "isTrue" when it is already the saved background.
 */
public class AdapterBackGround extends RecyclerView.Adapter<AdapterBackGround.VH> {
    private final SollalorActivity activity;
    private final ArrayList<Integer> list;
    private final Function2<String, Integer, Unit> onClick;

    public AdapterBackGround(SollalorActivity activity, ArrayList<Integer> list, Function2<String, Integer, Unit> onClick) {
        this.activity = activity;
        this.list = list;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(ItemBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        String path = "file:///android_asset/compass_background/" + list.get(position) + ".png";
        boolean selected = path.equals(SharedPreUtilKt.getData(activity, Compass.INSTANCE.getBACKGROUND()));
        // Both overlays are set on every bind, so a recycled cell never keeps another cell's mark.
        holder.binding.imgAds.setVisibility(View.GONE);
        holder.binding.imgSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(Uri.parse(path)).centerCrop().into(holder.binding.img);
        // selected and position are captured at bind time, so they change only when the cell is
        // bound again, for example after the caller notifies the adapter.
        holder.binding.img.setOnClickListener(v -> onClick.invoke(selected ? "isTrue" : path, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        final ItemBackgroundBinding binding;

        VH(ItemBackgroundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
