/*
 * Wraps a subclass's RecyclerView list so that position 0 is an empty white, padded frame, and
 * every later position maps to the subclass item at index position minus one. The adapter adds one
 * to the subclass item count and gives view type 0 to the first row. Creation and binding for all
 * other rows go to the abstract onCreateMyViewHolder and onBindMyViewHolder hooks.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.norvedor.booster.R

abstract class FirstAdsAdapter<VH : RecyclerView.ViewHolder>() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var nativeAd: NativeAd? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only view type 0 gets the frame. Subclasses receive every other type, which
        // getItemViewType here sets to 1.
        return if (viewType == 0) {
            FirstElementAdsVH(createNative(parent))
        } else {
            onCreateMyViewHolder(parent, viewType)
        }
    }

    open fun onBindMyViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindMyViewHolder(holder, position)
    }

    private fun createNative(
        parent: ViewGroup
    ): View {
        val adViewContainer = FrameLayout(parent.context)
        adViewContainer.visibility = View.VISIBLE
        // The height is zero, so the frame takes no vertical space until its layout params change,
        // but the bottom margin still adds space.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            0
        )
        val margin = parent.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        layoutParams.setMargins(0, 0, 0, margin)
        adViewContainer.layoutParams = layoutParams
        adViewContainer.setPadding(margin / 2)
        adViewContainer.setBackgroundColor(Color.WHITE)
        return adViewContainer
    }

    abstract fun onCreateMyViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun onBindMyViewHolder(holder: VH, position: Int)
    abstract fun getMyItemCount(): Int


    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) return
        // Shifting by one makes adapter position 3 bind the subclass item at index 2. The row at
        // position 0 is never bound.
        onBindMyViewHolder(holder as VH, position - 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        if (position == 0) return
        onBindMyViewHolder(holder as VH, position - 1, payloads)
    }

    override fun getItemCount(): Int {
        return getMyItemCount() + 1
    }

    fun onDestroy() {
        nativeAd = null
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    inner class FirstElementAdsVH(view: View) : RecyclerView.ViewHolder(view)
}
