/*
 * Builds a DialogFragment whose content comes from a view binding that each subclass inflates. The
 * binding is kept only between onCreateView and onDestroyView. onCreateDialog styles the window
 * once, when the dialog is created, with a rounded drawable background and a heavy dim.
 */
package com.norvedor.booster.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.norvedor.booster.R

abstract class BaseDialog<VB: ViewBinding> : DialogFragment() {
    
    private var _binding: VB? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, so
     * subclasses may touch it only while the view exists.
     */
    protected val binding get() = checkNotNull(_binding)

    abstract fun inflate(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the super call so the fragment holds no reference to a view hierarchy
        // that is being torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            window?.setBackgroundDrawableResource(R.drawable.round_corner_light)
            
            // 0.9 on the 0 to 1 scale leaves the screen behind the dialog almost fully darkened.
            window?.setDimAmount(0.9f)
        }
    }
}
