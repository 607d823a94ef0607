/*
 * Names three address kinds as plain enum constants, with no fields.
 */
package com.fentenia.passionfood.data.model

enum class AddressType {
    CURRENT_LOCATION, SAVED, WITHOUT_SAVE
}
