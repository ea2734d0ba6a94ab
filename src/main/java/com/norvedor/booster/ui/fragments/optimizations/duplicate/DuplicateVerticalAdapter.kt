/*
 * Shows each group of similar photos as one row of a vertical list. Each row holds its own
 * horizontal RecyclerView, fed by a DuplicateHorizontalAdapter over that group's list.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.R

class DuplicateVerticalAdapter(
    private val context: Context,
    private val models: ArrayList<ArrayList<PhotoModel>>
) : RecyclerView.Adapter<DuplicateVerticalAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvHorizontal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_similar_photo_recycler, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Every bind gives the nested list a new horizontal layout manager and a new adapter, so a
        // recycled row always shows the group for its new position.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val data = models[position]
        // The inner list is passed as is, so checkbox changes land on the same PhotoModel objects
        // that the outer list holds.
        val doubleImageAdapter = DuplicateHorizontalAdapter(context, data)
        holder.recyclerView.adapter = doubleImageAdapter
    }
}
