/*
 * Supplies a fixed in-memory list of welcome slides built from bundled drawables.
 */
package com.fentenia.passionfood.data.model

import com.fentenia.passionfood.R

object SliderWelcomes {
    /**
     * Ids run 1 to 3 in the same order as the list.
     */
    val imageSlider : List<SliderWelcome> = listOf(
        SliderWelcome(id = 1, image = R.drawable.slide_welcome_1),
        SliderWelcome(id = 2, image = R.drawable.slide_welcome_2),
        SliderWelcome(id = 3, image = R.drawable.slide_welcome_3)
    )
}
