// Stand-in for io.realm.RealmQuery (Realm Java): conditions on a model's fields, matched by
// reflection against the stored rows (field names as the models declare them, e.g. "brandId").
package io.realm

class RealmQuery<E : RealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: Class<E>
) {
    private val conditions = ArrayList<(Any) -> Boolean>()

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> {
        val field = RealmStore.field(clazz, fieldName)
        val type = field.type
        require(
            type == Int::class.javaPrimitiveType || type == Long::class.javaPrimitiveType ||
                type == Short::class.javaPrimitiveType || type == Byte::class.javaPrimitiveType ||
                type == java.lang.Integer::class.java || type == java.lang.Long::class.java ||
                type == java.lang.Short::class.java || type == java.lang.Byte::class.java
        ) { "Field '$fieldName' of ${clazz.simpleName} is not an integer field: ${type.name}" }
        conditions.add { row -> RealmStore.valuesEqual(field.get(row), value) }
        return this
    }

    /** The first matching stored row itself (edits to it inside a transaction are stored). */
    fun findFirst(): E? = store.locked { store.rows(clazz).firstOrNull { matches(it) } }

    /** The matching stored rows (call with the store's lock held). */
    internal fun matchingRows(): List<E> = store.rows(clazz).filter { matches(it) }

    internal fun matches(row: Any): Boolean = conditions.all { it(row) }
}
