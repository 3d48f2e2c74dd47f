/*
 * Shows the background choices from Compass.key_background in a two-column grid. Each pick is
 * passed to the host ActivityChangeCompassView, which displays and saves it. The adapter's
 * callback sends the chosen path to setBackground, except for the "isTrue" marker value.
 * setBackground works only inside that activity, and afterwards it shows a toast and redraws the
 * grid.
 */
package sollalor.compass.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.compass.R
import com.sollalor.compass.databinding.FragmentCompassBinding
import sollalor.compass.Adapter.AdapterBackGround
import sollalor.compass.Utils.AppConstant
import sollalor.compass.model.Compass
import sollalor.compass.model.ModelCompass

class FragmentBackground : Fragment() {
    private var adapter: AdapterBackGround? = null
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridlayout = GridLayoutManager(context, 2)
        // The item at position 2 spans both columns while AppConstant.removeAds is false. Every
        // other item, and every item once removeAds is true, takes one column.
        gridlayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 2 && !AppConstant.removeAds) 2 else 1
            }
        }
        Log.e("AAAAA",Compass.key_background.size.toString())
        adapter =
            AdapterBackGround(requireActivity()as SollalorActivity, Compass.key_background) { s, i ->
                if(s!="isTrue"){
                    setBackground(s)
                }
            }
        binding.rcvChangeCompass.layoutManager = gridlayout
        binding.rcvChangeCompass.setHasFixedSize(true)
        binding.rcvChangeCompass.adapter = adapter
    }

    /**
     * Casts the host to ActivityChangeCompassView, so it throws if the fragment is attached
     * elsewhere or detached.
     */
    fun setBackground(path:String){
        (activity as ActivityChangeCompassView).setBg(path){
            Toast.makeText(
                context,
                getString(R.string.content_compassbackground, getString(R.string.compass_background)),
                Toast.LENGTH_SHORT
            ).show()
            // Redraws every cell so the adapter can reflect the newly saved background.
            adapter?.notifyDataSetChanged()
        }

    }
}
