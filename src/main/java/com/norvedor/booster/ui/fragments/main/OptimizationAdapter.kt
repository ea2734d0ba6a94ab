/*
 * Shows a list of optimization items as cards in a RecyclerView, tinting each card by its
 * optimized flag and routing a tap to the progress screen. The adapter keeps the given list by
 * reference, so the caller must notify it after changing that list. The fragment supplies both the
 * bundle key string and the navigation controller.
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

class OptimizationAdapter(private val mainOptList: ArrayList<MainOptimizationModel>, private var mainFragment: MainFragment) :
    RecyclerView.Adapter<OptimizationAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptimizationAdapter.MyViewHolder {

        val cardView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_main_optimizations, parent, false
        )
        return MyViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Both colours are set because holders are recycled; without the white branch a reused
        // card would keep an earlier teal tint.
        val cardBg = mainOptList[position]
        holder.bgCardView.setCardBackgroundColor(
            if (cardBg.isOptimized) holder.itemView.context.getColor(
                R.color.teal_200
            ) else Color.WHITE
        )

        holder.optNameTV.text = mainOptList[position].name
        holder.optIV.setImageResource(mainOptList[position].image)
        // The listener reads the list at tap time, using the position captured when this row was
        // bound.
        holder.itemView.setOnClickListener {
            // The bundle holds the enum constant's name under the key string, so the progress
            // screen receives a string rather than the enum itself.
            val bundle =
                bundleOf(mainFragment.getString(R.string.OPTIMIZATION_NAME_KEY) to mainOptList[position].id.name)
            NavHostFragment.findNavController(mainFragment)
                .navigate(R.id.action_mainFragment_to_mainProgressFragment, bundle)
        }
    }

    override fun getItemCount(): Int {
        return mainOptList.size
    }

    /**
     * These ids must exist in item_main_optimizations, or findViewById returns null and the
     * non-null fields fail on creation.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val optNameTV: TextView = itemView.findViewById(R.id.tv_phone_booster)
        val optIV: ImageView = itemView.findViewById(R.id.phone_booster_iv)
        val bgCardView: CardView = itemView.findViewById(R.id.bg_card_view)
    }
}
