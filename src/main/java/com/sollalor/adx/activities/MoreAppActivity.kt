package com.sollalor.adx.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollalor.adx.R
import com.sollalor.adx.objecs.countriesRemoteDatas

/**
 * Lists the maker's other apps that the remote data names (entries with Object "more_app":
 * Properties is the package, Value the name); open goes to the app's store page.
 */
class MoreAppActivity : AppCompatActivity() {
    companion object {
        fun Open(context: Context) {
            context.startActivity(Intent(context, MoreAppActivity::class.java))
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.more_app_activity)
        findViewById<View>(R.id.ic_back_more_app).setOnClickListener { finish() }
        val apps = countriesRemoteDatas.filter { it.Object == "more_app" }
        findViewById<RecyclerView>(R.id.app_list).apply {
            layoutManager = LinearLayoutManager(this@MoreAppActivity)
            adapter = object : RecyclerView.Adapter<Holder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_more_app, parent, false))

                override fun getItemCount() = apps.size

                override fun onBindViewHolder(holder: Holder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text = apps[position].Value.toString()
                    holder.itemView.findViewById<View>(R.id.tv_open).setOnClickListener {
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
