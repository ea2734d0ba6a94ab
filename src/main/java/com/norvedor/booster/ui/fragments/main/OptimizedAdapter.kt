/*
 * Shows optimized items with the item_optimized_optimizations card layout. Binding, tint and tap
 * handling match OptimizationAdapter, so a tap here opens the same progress destination with the
 * same bundle key.
 */
package com.norvedor.booster.ui.fragments.main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.R

/**
 * The list is held by reference and mainFragment supplies the key string and navigation
 * controller.
 */
class OptimizedAdapter(private val optimizedOptList: ArrayList<MainOptimizationModel>, private var mainFragment: MainFragment) : RecyclerView.Adapter<OptimizedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptimizedAdapter.ViewHolder {

        val optimizedCardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_optimized_optimizations, parent, false)

        return ViewHolder(optimizedCardView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cardBg = optimizedOptList[position]
        // Both branches are needed because recycled holders would otherwise keep an earlier card
        // colour.
        holder.bgCardView.setCardBackgroundColor(if(cardBg.isOptimized) holder.itemView.context.getColor(R.color.teal_200) else Color.WHITE)

        holder.optNameTV.text = optimizedOptList[position].name
        holder.optIV.setImageResource(optimizedOptList[position].image)
        // The position is captured at bind time, and the list is read again when the tap happens.
        holder.itemView.setOnClickListener {
            val bundle = bundleOf(mainFragment.getString(R.string.OPTIMIZATION_NAME_KEY)
                    to optimizedOptList[position].id.name)
            NavHostFragment.findNavController(mainFragment)
                .navigate(R.id.action_mainFragment_to_mainProgressFragment, bundle)
        }

    }

    override fun getItemCount(): Int {
        return optimizedOptList.size
    }

    /**
     * These ids belong to item_optimized_optimizations, and a missing id fails when the holder is
     * created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val optNameTV: TextView = itemView.findViewById(R.id.tv_optimized)
        val optIV: ImageView = itemView.findViewById(R.id.iv_optimized)
        val bgCardView: CardView = itemView.findViewById(R.id.bg_card_view_2)
    }
}
