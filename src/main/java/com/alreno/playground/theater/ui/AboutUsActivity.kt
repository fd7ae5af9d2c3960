/*
 * Shows the about-us screen by giving the base activity its layout resource and the binding
 * variable id for AboutUsVM, with no logic of its own.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.BaseActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterAboutUsActivityBinding
import com.alreno.playground.theater.viewmodel.AboutUsVM

class AboutUsActivity: BaseActivity<TheaterAboutUsActivityBinding, AboutUsVM>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_about_us_activity

    override fun initVariableId(): Int = BR.viewModel
}
