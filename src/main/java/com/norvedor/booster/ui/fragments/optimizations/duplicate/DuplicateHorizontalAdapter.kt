/*
 * Shows one group of similar photos as a horizontal strip of thumbnails, each with a checkbox.
 * Each view holder wires its checkbox once, when it is created, to write the checked state into
 * the PhotoModel at the holder's current position. Binding reads that flag back and loads the
 * image from its file path. The list passed in is shared with the caller, so selections stay on
 * the PhotoModel objects themselves.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.checkbox.MaterialCheckBox
import com.norvedor.booster.R

class DuplicateHorizontalAdapter(
    private val context: Context,
    private val models: ArrayList<PhotoModel>
) : RecyclerView.Adapter<DuplicateHorizontalAdapter.MyViewHolder>() {

    /**
     * Listeners are attached once per holder rather than on every bind, so they find the model
     * through adapterPosition at the time the event fires.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivDoubleImage: ImageView = itemView.findViewById(R.id.ivDoubleImage)
        val cbDoubleImage: MaterialCheckBox = itemView.findViewById(R.id.cbDoubleImage)

        init {
            cbDoubleImage.setCheckBoxColor(ContextCompat.getColor(context, android.R.color.white), ContextCompat.getColor(context, R.color.colorRed))
            cbDoubleImage.setOnCheckedChangeListener { _, isChecked ->
                models[adapterPosition].isSelected = isChecked
            }
            itemView.setOnClickListener { }
        }

        private fun MaterialCheckBox.setCheckBoxColor(@ColorInt uncheckedColor: Int, @ColorInt checkedColor: Int) {
            // A minus sign before a state attribute means the state is absent, so the first set
            // matches unchecked boxes and the second matches checked ones; the colors pair with
            // the sets by index, giving white when unchecked and red when checked.
            buttonTintList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(uncheckedColor, checkedColor)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_single_photo, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.cbDoubleImage.isChecked = models[position].isSelected

        // Glide shows a gray placeholder until the file loads, then crops it to fill the view and
        // cross-fades it in over 500 ms.
        Glide.with(context)
            .load(models[position].absolutePath)
            .placeholder(android.R.color.darker_gray)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(holder.ivDoubleImage)
    }
}
