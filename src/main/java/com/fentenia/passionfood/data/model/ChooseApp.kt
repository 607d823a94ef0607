/*
 * Pairs an integer id with an integer image value in an immutable data class.
 */
package com.fentenia.passionfood.data.model

data class ChooseApp(
        val id: Int,
        val image: Int
)
