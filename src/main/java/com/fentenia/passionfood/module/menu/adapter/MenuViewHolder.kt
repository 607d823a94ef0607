/*
 * Holds one menu group row's section title and nested list, both looked up once when the row is
 * inflated.
 */
package com.fentenia.passionfood.module.menu.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fentenia.passionfood.R

class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var sectionNameTextView: TextView = itemView.findViewById(R.id.label_section_menu)
    var childRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_child_menu)
}
