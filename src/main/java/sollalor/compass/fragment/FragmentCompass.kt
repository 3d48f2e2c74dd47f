/*
 * Shows nineteen compass faces in a two-column grid and saves the tapped one as the current
 * compass. Each time the view is created, the fixed list is built and written to Hawk under
 * "list_compass", then handed to AdapterCompass. A tap in the adapter calls changeCompass with the
 * item index. For an item that is not active, chooseCompass sets Compass.modelCompass and stores
 * the same model under "compass_choose". Both branches redraw the grid.
 */
package sollalor.compass.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.hawk.Hawk
import com.sollalor.compass.R
import com.sollalor.compass.databinding.FragmentCompassBinding
import sollalor.compass.Adapter.AdapterCompass
import sollalor.compass.Utils.AppConstant
import sollalor.compass.model.Compass
import sollalor.compass.model.ModelCompass

class FragmentCompass : Fragment() {
    private var adapter: AdapterCompass? = null
    lateinit var binding: FragmentCompassBinding
    private var list: ArrayList<ModelCompass>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCompassBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridlayout = GridLayoutManager(context, 2)
        gridlayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The item at position 2 spans both columns while AppConstant.removeAds is false.
                // Every other item takes one of the two columns.
                return if (position == 2 && !AppConstant.removeAds) 2 else 1
            }
        }
        // Each entry holds an id string, two mipmap resources and an isActive flag. All nineteen
        // start inactive, and the ids run from "1" to "19" in list order.
        list = arrayListOf<ModelCompass>(
            ModelCompass("1", R.mipmap.com_1_mat, R.mipmap.com_1_kim, false),
            ModelCompass("2", R.mipmap.com_2_mat, R.mipmap.com_2_kim, false),
            ModelCompass("3", R.mipmap.com_3_mat, R.mipmap.com_3_kim, false),
            ModelCompass("4", R.mipmap.com_4_mat, R.mipmap.co_4_kim, false),
            ModelCompass("5", R.mipmap.co_5_mat, R.mipmap.com_5_kim, false),
            ModelCompass("6", R.mipmap.co_6_mat, R.mipmap.com_6_kim, false),
            ModelCompass("7", R.mipmap.com_7_mat, R.mipmap.co_7_kim, false),
            ModelCompass("8", R.mipmap.com_8_mat, R.mipmap.com_8_kim, false),
            ModelCompass(
                "9",
                R.mipmap.com_9_mat,
                R.mipmap.com_9_kim,
                false
            ),
            ModelCompass(
                "10",
                R.mipmap.com_10_mat,
                R.mipmap.com_10_kim,
                false
            ),
            ModelCompass(
                "11",
                R.mipmap.com_11_mat,
                R.mipmap.com_11_kim,
                false
            ),
            ModelCompass(
                "12",
                R.mipmap.com_12_mat,
                R.mipmap.com_12_kim,
                false
            ),
            ModelCompass(
                "13",
                R.mipmap.com_13_mat,
                R.mipmap.com_13_kim,
                false
            ),
            ModelCompass("14", R.mipmap.com_14_mat, R.mipmap.com_14_kim, false),
            ModelCompass("15", R.mipmap.com_15_mat, R.mipmap.com_15_kim, false),
            ModelCompass("16", R.mipmap.com_16_mat, R.mipmap.com_16_kim, false),
            ModelCompass("17", R.mipmap.com_17_mat, R.mipmap.com_17_kim, false),
            ModelCompass("18", R.mipmap.com_18_mat, R.mipmap.com_18_kim, false),
            ModelCompass("19", R.mipmap.com_19_mat, R.mipmap.com_19_kim, false),
        )

        val myList = Hawk.get<ArrayList<ModelCompass>>("list_compass", list)
        ArrayList(myList)
        // Overwrites the stored "list_compass" with the freshly built list, so any earlier stored
        // contents are replaced on every view creation.
        Hawk.put("list_compass", list)
        // The adapter receives the same list object that list refers to, so indices from its click
        // callback index list directly.
        adapter = AdapterCompass(activity, list)
        binding.rcvChangeCompass.layoutManager = gridlayout
        binding.rcvChangeCompass.setHasFixedSize(true)
        binding.rcvChangeCompass.adapter = adapter
        adapter!!.setOnClickListener { view1, i, s ->
            Log.e("ACCAC", s)
            changeCompass(view1, i)
        }
    }

    /**
     * Only an item whose isActive is false is chosen. For example, tapping index 0 stores the
     * model with id "1". Either branch calls notifyDataSetChanged so the grid redraws.
     */
    private fun changeCompass(view1: View, i: Int) {
        if (!list!![i].isActive) {
            chooseCompass(i)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the confirmation toast first, then records the choice in two places.
     */
    fun chooseCompass(i: Int) {
        Toast.makeText(
            context,
            getString(R.string.content_compassbackground, getString(R.string.compass_face)),
            Toast.LENGTH_SHORT
        ).show()
        // Compass.modelCompass holds the in-memory choice, and the Hawk entry "compass_choose"
        // keeps the same model in storage. i must be a valid index into list, or the lookup
        // throws.
        Compass.modelCompass = list!![i]
        Hawk.put("compass_choose", list!![i])
    }
}
