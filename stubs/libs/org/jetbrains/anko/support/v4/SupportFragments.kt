// Stand-in for Anko's Fragment forms (org.jetbrains.anko.support.v4): startActivity<T>(pairs) and
// alert(message, title) { ... } on an androidx Fragment, run through its activity.
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert as contextAlert
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

fun Fragment.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder.() -> Unit)? = null
): AlertBuilder = requireActivity().contextAlert(message, title, init)
