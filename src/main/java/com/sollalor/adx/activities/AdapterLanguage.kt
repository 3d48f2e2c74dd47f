/*
 * A RecyclerView adapter that lists Language entries, one row each, showing the entry's trimmed
 * local name and a radio icon. The icon is checked when the entry matches the shared
 * CompassObject.language. setData replaces the whole list and redraws it. Row clicks go to the
 * callback given to the constructor, which onCreateViewHolder passes to each holder. The adapter
 * never changes the selection itself, so the caller must update language and refresh the list for
 * the checked radio to move.
 */
package com.sollalor.adx.activities

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollalor.adx.R
import com.sollalor.adx.databinding.ItemLanguageBinding

import sollalor.compass.model.CompassObject.language
import sollalor.compass.model.Language

class AdapterLanguage(var context: Activity, private val onItemClick: (item: Language) -> Unit) : RecyclerView.Adapter<AdapterLanguage.ViewHolder>() {

    private val languages = ArrayList<Language>()

    class ViewHolder(var context: Activity, private val binding: ItemLanguageBinding, private val onClick: (item: Language) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: Language) {
            binding.apply {

                txtFlag.text = item.flag
                // The flag text is still filled in, but the view is hidden, so only the name and
                // the radio icon show.
                txtFlag.visibility = View.GONE
                txtLanguage.text = item.local.trim()
                // Selection is matched on both flag and local name, not on lang_code, so every
                // entry that shares the current flag and local name shows as checked.
                if (item.flag==language.flag && item.local==language.local)
                    imgSelect.setImageResource(R.drawable.ic_baseline_radio_button_checked_24)
                else
                    imgSelect.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)

                itemV.setOnClickListener {

                    onClick.invoke(item)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterLanguage.ViewHolder {
        return ViewHolder(
            context, ItemLanguageBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(languages[position])
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * The data is copied into the adapter's own list, so later changes to the passed list only
     * show after another setData call.
     */
    fun setData(data: List<Language>) {
        languages.clear()
        languages.addAll(data)
        notifyDataSetChanged()
    }

}
