// Stand-in for com.xwray.groupie.kotlinandroidextensions.ViewHolder (Groupie's Kotlin Android
// Extensions module): a RecyclerView.ViewHolder that is a LayoutContainer over its item view, so
// kotlinx.android.synthetic lookups on it work.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class ViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer
