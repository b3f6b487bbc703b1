/*
 * Shows countries as rows of name and flag, inflated from flag_item and filled from the items list
 * by position. Clicking a flag sends that item's id to the listener given at construction, and
 * updateData replaces the whole list.
 */
package com.belvetec.ang.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvetec.ang.R
import com.belvetec.ang.data.model.CountryItem

class CountriesRecyclerViewAdapter(private var items: List<CountryItem>,
                                   private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<CountriesRecyclerViewAdapter.CountriesViewHolder>() {


    /**
     * Looks up both views once per inflated row, so each rebind reuses them without searching
     * again.
     */
    class CountriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryName: TextView = itemView.findViewById(R.id.country_text)
        val countryFlag: ImageView = itemView.findViewById(R.id.country_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.flag_item, parent, false)
        return CountriesViewHolder(view)
    }

    /**
     * No change ranges are reported, so every visible row is rebound after each call.
     */
    fun updateData(newData: List<CountryItem>) {

        items = newData

        notifyDataSetChanged()


    }

    /**
     * Both listeners are set again on each bind and replace those from the row's previous item, so
     * a recycled row reports its current item's id.
     */
    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        val item = items[position]
        holder.countryName.text = item.name
        holder.countryFlag.setImageResource(item.flagImage)

        // Dim the flag while it has focus
        holder.countryFlag.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder.countryFlag.alpha = 0.5f
            } else {
                holder.countryFlag.alpha = 1.0f
            }
        }
        holder.countryFlag.setOnClickListener  {
            onItemClickListener.onItemClick(item.id)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
