/*
 * Yes/no confirmation dialog built from dialog_apply_opt that reports the answer through a
 * StateFlow instead of a callback. The flow starts at INDEFINITE, and the two buttons set it to
 * YES or NO for any collector. Window styling is applied in onResume, when the dialog and its
 * window already exist.
 */
package com.norvedor.booster.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.norvedor.booster.MyApp
import com.norvedor.booster.R
import com.norvedor.booster.databinding.DialogApplyOptBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ApplyOptDialog(
    private var titleText: String = ""
) : DialogFragment(
    R.layout.dialog_apply_opt
) {
    
    private var binding: DialogApplyOptBinding? = null
    
    private val _choice = MutableStateFlow<RESULT>(RESULT.INDEFINITE)
    val choice: StateFlow<RESULT> = _choice
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Back presses and outside touches cannot cancel the dialog, so the answer changes only
        // through a button press.
        setCancelable(false)
        
        val mBinding = DialogApplyOptBinding.bind(view)
        binding = mBinding
        
        // An empty title keeps the text already in the layout.
        if (titleText.isNotEmpty()) binding?.tvRationalePermTitle?.setText(titleText)
        
        mBinding.btnYes.startAnimation(
            AnimationUtils.loadAnimation(
                MyApp.instance, R.anim.pulsation_light
            )
        )
        
        mBinding.btnYes.setOnClickListener {
            // StateFlow drops a value equal to the current one, so a second tap on the same button
            // emits nothing new.
            _choice.value = RESULT.YES
        }
        
        mBinding.btnNo.setOnClickListener {
            _choice.value = RESULT.NO
        }
        
    }
    
    override fun onResume() {
        super.onResume()
        
        dialog?.window?.run {
            setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
            
            setDimAmount(.4f) /* 0 for no dim to 1 for full dim */
        }
        
    }
}
