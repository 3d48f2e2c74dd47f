/*
 * Shows a two-column grid of compass styles to choose from. It builds a fixed list of 19
 * ModelCompass entries, saves it with Hawk under "list_compass" and gives it to AdapterCompass.
 * Tapping an entry stores that model in the activity-scoped MyViewModel and navigates to the main
 * compass fragment. The back button finishes the host activity. A bottom ad is loaded into
 * llAdBottomTheme once the hosting activity has been resolved.
 */
package sollalor.compass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sollalor.adx.enums.LoadingType;
import com.sollalor.adx.objecs.ContextHelperKt;
import com.sollalor.compass.R;
import com.sollalor.compass.databinding.FragmentChangeCompatV2Binding;

import java.util.ArrayList;

import sollalor.compass.Adapter.AdapterCompass;
import sollalor.compass.MyViewModel;
import sollalor.compass.Utils.AppConstant;
import sollalor.compass.model.ModelCompass;

public class FragmentChangeCompatV2 extends Fragment {
    private AdapterCompass adapter;

    private ArrayList<ModelCompass> list;
    FragmentChangeCompatV2Binding binding;
    // Filled, and back's clicks routed to onViewClicked, by FragmentChangeCompatV2_ViewBinding.
    RecyclerView rcvChangeCompass;
    ImageView back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container but not attached to it; the fragment
        // framework attaches the returned root.
        binding = FragmentChangeCompatV2Binding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom ad loads only after the hosting SollalorActivity is resolved. Its close
        // callback does nothing.
        ContextHelperKt.getSollalorActivity(requireActivity(), (aBoolean, sollalorActivity) -> {
            ContextHelperKt.loadAndShowAdWaitFor(sollalorActivity, "bottom_theme", LoadingType.None, binding.llAdBottomTheme, ContextHelperKt.onAdClose(() -> {
                return null;
            }));
            return null;
        });

        int numberOFCOl = 2;
        final GridLayoutManager manager = new GridLayoutManager(getContext(), numberOFCOl);
        // With ads shown, items 0 and 1 share the first row, item 2 fills the second row alone,
        // and items 3 and 4 share the third. With removeAds true, every item takes one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The item at position 2 takes the full row unless ads are removed
                return (position == 2 && !AppConstant.removeAds) ? 2 : 1;
            }
        });
        // The list is rebuilt from scratch each time the view is created, so it always holds
        // exactly these 19 entries in this order.
        list = new ArrayList<>();
        new ArrayList<>(Hawk.get("list_compass", list));

        // Each entry pairs two mipmap images under the label "Default" with the flag false. Its
        // place in the list is its adapter position, which the click listener uses as an index.
        list.add(new ModelCompass("Default", R.mipmap.com_1_mat, R.mipmap.com_1_kim, false));

        list.add(new ModelCompass("Default", R.mipmap.com_2_mat, R.mipmap.com_2_kim_test, false));


        list.add(new ModelCompass("Default", R.mipmap.com_3_mat, R.mipmap.com_3_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_4_mat, R.mipmap.co_4_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.co_5_mat, R.mipmap.com_5_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.co_6_mat, R.mipmap.com_6_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_7_mat, R.mipmap.co_7_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_8_mat, R.mipmap.com_8_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_9_mat, R.mipmap.com_9_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_10_mat, R.mipmap.com_10_kim, false));

        list.add(new ModelCompass("Default", R.mipmap.com_11_mat, R.mipmap.com_11_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_12_mat, R.mipmap.com_12_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_13_mat, R.mipmap.com_13_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_14_mat, R.mipmap.com_14_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_15_mat, R.mipmap.com_15_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_16_mat, R.mipmap.com_16_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_17_mat, R.mipmap.com_17_kim, false));


        list.add(new ModelCompass("Default", R.mipmap.com_18_mat, R.mipmap.com_18_kim, false));

        list.add(new ModelCompass("Default", R.mipmap.com_19_mat, R.mipmap.com_19_kim, false));

        // This overwrites the stored "list_compass" value with the freshly built list every time
        // the view is created.
        Hawk.put("list_compass", list);

        adapter = new AdapterCompass(getActivity(), list);
        binding.rcvChangeCompass.setLayoutManager(manager);
        // Setting a fixed size tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip relayout.
        binding.rcvChangeCompass.setHasFixedSize(true);
        binding.rcvChangeCompass.setAdapter(adapter);
        adapter.setOnClickListener((v, pos, name) -> {
            // The ViewModel is scoped to the activity, so another fragment in the same activity
            // that asks for MyViewModel gets the same instance and can read the selection after
            // navigation.
            MyViewModel mViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
            mViewModel.setSelectedItem(list.get(pos));
            // The NavController is found from the tapped view, so this action has to be defined
            // for this destination in the navigation graph.
            Navigation.findNavController(v).navigate(R.id.action_fragmentChangeCompatV2_to_fragmentMainCompass);
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity instead of popping this fragment off the back
                // stack.
                requireActivity().finish();
            }
        });
    }

    void onViewClicked() {
        requireActivity().finish();
    }
}
