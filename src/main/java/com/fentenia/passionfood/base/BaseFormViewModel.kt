/*
 * Holds result shapes for form view models: a success flag, payload and error text, with WithKind
 * also carrying an enum kind and Meta.
 */
package com.fentenia.passionfood.base

class BaseFormViewModel {
    data class WithKind<E : Enum<E>>(
        val isSuccess: Boolean = false,
        val kind: Enum<E>? = null,
        val data: Any? = null,
        val meta: Meta? = null,
        val error: String? = null
    )

    data class Basic(
        val isSuccess: Boolean = false,
        val data: Any? = null,
        val error: String? = null
    )
}
