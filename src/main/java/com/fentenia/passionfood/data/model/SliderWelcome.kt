/*
 * Pairs a slide id with a drawable resource id for the welcome slider.
 */
package com.fentenia.passionfood.data.model

data class SliderWelcome(
    val id : Int,
    val image : Int
)
