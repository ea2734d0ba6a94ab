/*
 * Full-screen WebView that loads a URL passed in the fragment arguments under POLICY_URL_KEY. Its
 * back button pops the navigation back stack.
 */
package com.norvedor.booster.ui.fragments.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController

import com.norvedor.booster.databinding.FragWebViewTermsBinding
import com.norvedor.booster.ui.base.BaseFragment

class WebViewTermsFrag : BaseFragment<FragWebViewTermsBinding>() {
    override fun inflate(inflater: LayoutInflater): FragWebViewTermsBinding {
        return FragWebViewTermsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment has no arguments bundle. A bundle without the
        // key yields the given default instead.
        val urlAtr = requireArguments().getString(POLICY_URL_KEY, "")

        // With a WebViewClient set, links the page opens load inside this WebView rather than
        // being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(urlAtr)

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
    }

    companion object {
        const val POLICY_URL_KEY = "POLICY_URL_KEY"
    }
}
