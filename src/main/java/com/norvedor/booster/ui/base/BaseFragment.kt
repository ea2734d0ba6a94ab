/*
 * Fragment base that inflates its view through the subclass's binding and keeps that binding only
 * while the view exists.
 */
package com.norvedor.booster.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB: ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Public, unlike the dialog base, and throws IllegalStateException outside the onCreateView to
     * onDestroyView span.
     */
    val binding get() = checkNotNull(_binding)

    abstract fun inflate(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
