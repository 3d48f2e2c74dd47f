/*
 * A RecyclerView adapter lists ModelCompass entries. Each row loads its image with Glide and shows
 * either a selected marker or an ad badge, depending on how the entry compares with the current
 * compass in Compass.INSTANCE. A tap requests an ad through loadAndShowAdWaitFor; only in its
 * on-close callback, and only if the tapped compass differs from the current one, does the OnClick
 * listener get the view, position and name. setList replaces the list and redraws every row, while
 * setData diffs and then refills the existing list in place.
 */
package sollalor.compass.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sollalor.adx.activities.SollalorActivity;
import com.sollalor.adx.enums.LoadingType;
import com.sollalor.adx.objecs.ContextHelperKt;
import com.sollalor.adx.utils.DebugKt;
import com.sollalor.compass.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sollalor.compass.MyDiffUntil;
import sollalor.compass.Utils.AppConstant;
import sollalor.compass.model.Compass;
import sollalor.compass.model.ModelCompass;

public class AdapterCompass extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; TYPE_2 marks position 2 while ads are shown.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    /**
     * The host activity, used for the ad calls and as the source of Glide's context.
     */
    private SollalorActivity hihoayActivity;
    /**
     * The adapter keeps this list by reference, so setData clears and refills the same object the
     * caller passed in.
     */
    private ArrayList<ModelCompass> list;
    /**
     * Set through setOnClickListener; notifyClick calls it directly, so it must be set before any
     * row is tapped.
     */
    private OnClick onClick;

    public interface OnClick {
        /**
         * Receives the tapped view, its adapter position and the compass name.
         */
        void Click(View view, int i, String str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout params on the item XML's root are not applied
        // to the row.
        return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_compass_v2, null, false));
    }

    public AdapterCompass(Activity activity, ArrayList<ModelCompass> list) {
        // The activity must be a SollalorActivity; any other type throws ClassCastException here.
        this.hihoayActivity = (SollalorActivity) activity;
        this.list = list;
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row, the full-width one at position 2 too, gets its compass and click handler.
        if (holder instanceof VH1) {
            VH1 viewHolder = (VH1) holder;
            viewHolder.setCompass(this.list.get(position));
            // The listener is replaced on every bind, so a recycled holder never keeps the handler
            // of the row it showed before.
            viewHolder.imageViewCompass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The selection waits until the ad closes; the new LinearLayout is built fresh
                    // on the activity and is not part of the shown hierarchy.
                    ContextHelperKt.loadAndShowAdWaitFor(AdapterCompass.this.hihoayActivity, "CompassCustom_SelectItem_Full", LoadingType.Dialog, new LinearLayout(AdapterCompass.this.hihoayActivity), ContextHelperKt.onAdClose(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The row's position now, which setData may have moved since binding.
                            int position = viewHolder.getAdapterPosition();
                            String name = AdapterCompass.this.list.get(position).getNameCompass();
                            // Tapping the compass that is already current goes no further than the
                            // ad; only a different name reaches the listener.
                            if (!Objects.equals(Compass.INSTANCE.getModelCompass().getNameCompass(), name)) {
                                AdapterCompass.this.notifyClick(position, view, AdapterCompass.this.list.get(position).getNameCompass());
                                return null;
                            }
                            return null;
                        }
                    }));
                }
            });
        }
    }

    /**
     * Forwards to the registered OnClick; the argument order differs, with position first here and
     * the view first in Click.
     */
    public void notifyClick(int i, View view, String item) {
        this.onClick.Click(view, i, item);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    // Position 2 is reserved for an ad slot unless ads are removed.
    @Override
    public int getItemViewType(int position) {
        // For example, position 2 with removeAds false gives TYPE_2, while position 2 with
        // removeAds true, or any other position, gives TYPE_1.
        return (position != 2 || AppConstant.removeAds) ? TYPE_1 : TYPE_2;
    }

    /**
     * Holds one row's compass image, ad badge and selected marker.
     */
    public class VH1 extends RecyclerView.ViewHolder {
        ImageView imageViewCompass;
        ImageView imgAds;
        ImageView imgSelected;

        VH1(View itemView) {
            super(itemView);
            this.imageViewCompass = itemView.findViewById(R.id.image_compass_v2);
            this.imgAds = itemView.findViewById(R.id.imgAds);
            this.imgSelected = itemView.findViewById(R.id.imgSelected);
        }

        /**
         * Visibility is set in steps that override one another: the badge is hidden, the marker
         * follows a matching azimuth image, the badge then follows isActive, and finally a name
         * match hides the badge and shows the marker. So an active compass whose name equals the
         * current one shows only the marker.
         */
        public void setCompass(ModelCompass compass) {
            this.imgAds.setVisibility(View.GONE);
            // These log lines only read Compass.INSTANCE and change no state.
            Log.e("ACACACA",String.valueOf( Compass.INSTANCE.getModelCompass().getNameCompass().equals(compass.getNameCompass())));
            DebugKt.elog("setCompass------>");
            Log.e("Name", String.valueOf(Compass.INSTANCE.getModelCompass().getImageAzimuth()));
            Log.e("NameAdapter", String.valueOf(compass.getImageAzimuth()));
            if (Compass.INSTANCE.getModelCompass().getImageAzimuth() == compass.getImageAzimuth()) {
                this.imgSelected.setVisibility(View.VISIBLE);
            } else {
                this.imgSelected.setVisibility(View.GONE);
            }
          if (!compass.isActive()) {
                this.imgAds.setVisibility(View.GONE);
            } else {
                this.imgAds.setVisibility(View.VISIBLE);
            }
            // Glide gets the application context, so the load is not tied to the activity's
            // lifecycle.
            Glide.with(AdapterCompass.this.hihoayActivity.getApplicationContext()).load(compass.getImageCOmpass()).into(this.imageViewCompass);
            if (Compass.INSTANCE.getModelCompass().getNameCompass().equals(compass.getNameCompass())) {
                this.imgAds.setVisibility(View.GONE);
                this.imgSelected.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Swaps in the caller's list without diffing, so every row is rebound.
     */
    public void setList(ArrayList<ModelCompass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<ModelCompass> newList) {
        // The diff is computed before the list changes because it needs the old contents; clearing
        // first would compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUntil(newList, this.list));
        // Copies into the existing list object instead of replacing it, so the list the caller
        // passed in changes too.
        this.list.clear();
        this.list.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }
}
