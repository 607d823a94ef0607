/*
 * Shows the app's about screen. onCreate first sets up a custom action bar whose back tap goes
 * through onBackPressed. It then inflates the data-bound layout, attaches a ProfileViewModel to it
 * and asks that model for app info, which the layout reads through its binding. The binding
 * reference is cleared in onDestroy.
 */
package com.fentenia.passionfood.module.main.menu.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fentenia.passionfood.R
import com.fentenia.passionfood.databinding.ActivityAboutUsBinding
import com.fentenia.passionfood.utils.ActionBarCallback
import com.fentenia.passionfood.utils.customActionBar

class AboutUsActivity : AppCompatActivity() {

    private lateinit var viewModel: ProfileViewModel
    private var viewBinding: ActivityAboutUsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The option-menu callback is empty, so only the back tap on this action bar has an
        // effect.
        customActionBar(
            "About Us",
            true,
            object : ActionBarCallback {
                override fun onTapBack() {
                    onBackPressed()
                }

                override fun onTapOptionMenu() {}
            },
            R.color.colorPrimary
        )

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // The model is bound before getAppInfo is called, so the layout is already attached when
        // the request is made.
        viewBinding?.viewModel = viewModel

        viewModel.getAppInfo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }
}
