/*
 * Non-cancellable notice dialog built from dialog_apps_improved. Both its buttons set the choice
 * flow to true, and callers observe that flow to react. Each time the dialog resumes, its window
 * gets a rounded background and a 0.4 dim.
 */
package com.norvedor.booster.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.norvedor.booster.R
import com.norvedor.booster.databinding.DialogAppsImprovedBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProgressSaveDialog : DialogFragment(R.layout.dialog_apps_improved) {

    private var binding: DialogAppsImprovedBinding? = null

    /**
     * Starts false and never goes back, because nothing in the dialog sets it to false.
     */
    private val _choice = MutableStateFlow(false)

    /**
     * Becomes true once either the OK or the close button is pressed.
     */
    val choice: StateFlow<Boolean> = _choice

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(false)

        val mBinding = DialogAppsImprovedBinding.bind(view)
        binding = mBinding

        mBinding.btnOk.setOnClickListener {
            setResult()
        }
        mBinding.btnClose.setOnClickListener {
            setResult()
        }
    }

    /**
     * Later presses set the same true value, which StateFlow does not emit again.
     */
    private fun setResult() {
        _choice.value = true
    }

    override fun onResume() {
        super.onResume()

        // When there is no dialog, the safe calls skip the styling.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)

            setDimAmount(0.4f) /* 0 for no dim to 1 for full dim */
        }

    }
}
