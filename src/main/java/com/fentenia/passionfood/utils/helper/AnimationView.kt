/*
 * Runs short view animations, loading XML animation resources with the AppController application
 * instance and sliding or fading views with ViewPropertyAnimator. animateFloatingDown leaves a
 * listener on the view's animator that hides the view when it ends, so the showing methods pass
 * setListener(null) to drop it before animating back.
 */
package com.fentenia.passionfood.utils.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AnimationUtils
import com.fentenia.passionfood.R
import com.fentenia.passionfood.app.AppController

object AnimationView {
    val context = AppController.instance

    fun animationFade(view: View) {
        // Only attaches the animation to the view; unlike animationScale it does not call
        // startAnimation.
        view.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    }

    fun animationScale(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up))
    }

    /**
     * Places the view at the given vertical offset at once, then animates it back to its laid-out
     * position over 300 ms while fading alpha to 1; visibility is set right after the animation is
     * queued.
     */
    fun animationDown(view:View, translation: Float, visibility: Boolean = true){
        view.translationY = translation
        view.animate().alpha(1f).setDuration(300).translationY(0f).setListener(null)
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun animateFloatingUp(view: View) {
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(500)
            .translationY(0f)
            .setListener(null)
    }

    /**
     * Slides the view down by its own measured height while fading out; a view not yet measured
     * has height 0, so it only fades.
     */
    fun animateFloatingDown(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .translationY(view.measuredHeight.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
    }
}
