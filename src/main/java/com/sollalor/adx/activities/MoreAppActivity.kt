/*
 * Shows the more_app entries of countriesRemoteDatas in a vertical list. Each row shows the
 * entry's Value as the name, and its open button starts a view intent for the Google Play details
 * page of the entry's package. The back icon only finishes this screen.
 */
package com.sollalor.adx.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.adx.databinding.ItemMoreAppBinding
import com.sollalor.adx.databinding.MoreAppActivityBinding
import com.sollalor.adx.objecs.countriesRemoteDatas

/**
 * Lists the maker's other apps that the remote data names (entries with Object "more_app":
 * Properties is the package, Value the name); open goes to the app's store page.
 */
class MoreAppActivity : AppCompatActivity() {
    companion object {
        /**
         * Starts the list with no extras; the entries come from countriesRemoteDatas when the
         * screen is created.
         */
        fun Open(context: Context) {
            context.startActivity(Intent(context, MoreAppActivity::class.java))
        }
    }

    private class Holder(val item: ItemMoreAppBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val binding = MoreAppActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.icBackMoreApp.setOnClickListener { finish() }
        /**
         * Filtered once in onCreate, so entries added later show only after the screen is
         * reopened. With no matches the list is empty.
         */
        val apps = countriesRemoteDatas.filter { it.Object == "more_app" }
        binding.appList.apply {
            layoutManager = LinearLayoutManager(this@MoreAppActivity)
            adapter = object : RecyclerView.Adapter<Holder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    Holder(ItemMoreAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                override fun getItemCount() = apps.size

                override fun onBindViewHolder(holder: Holder, position: Int) {
                    holder.item.tvTitle.text = apps[position].Value.toString()
                    // The listener reads apps[position] for the position bound to this row. That
                    // position stays valid because apps is not reassigned after onCreate.
                    holder.item.tvOpen.setOnClickListener {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + apps[position].Properties)
                            )
                        )
                    }
                }
            }
        }
    }
}
