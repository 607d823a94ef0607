// Stand-in for com.moengage.core.Properties (MoEngage): event attributes, kept in memory.
package com.moengage.core

class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    override fun toString(): String = attributes.toString()
}
