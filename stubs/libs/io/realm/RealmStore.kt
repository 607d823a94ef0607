// Part of the io.realm stand-in (Realm Java): the in-process object store behind Realm,
// RealmQuery and the krealmextensions helpers. One store per configuration path, kept in memory.
//
// Rows are instances of the model classes, one table per class. Saving copies the object graph
// into the store: every RealmObject reached (directly or through a RealmList) becomes a row of its
// own class's table, and the stored rows link to each other by reference, as Realm's links do.
// Deleting rows removes them from every stored RealmList and clears single links to them (no
// cascade). Reads through krealmextensions hand out detached copies; Realm.where(..).findFirst()
// hands out the stored row itself, so edits made inside a transaction are the stored data.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore private constructor(val path: String) {

    /** Held for each read and for the whole of a write transaction (begin .. commit). */
    val lock = ReentrantLock()

    private val tables = LinkedHashMap<Class<*>, MutableList<RealmObject>>()
    private val managed: MutableSet<RealmObject> =
        Collections.newSetFromMap(IdentityHashMap<RealmObject, Boolean>())

    inline fun <R> locked(block: () -> R): R {
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    private fun table(clazz: Class<*>): MutableList<RealmObject> =
        tables.getOrPut(clazz) { ArrayList() }

    /** The stored rows of [clazz] (live list; call with the lock held). */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> rows(clazz: Class<E>): List<E> = table(clazz) as List<E>

    fun isManaged(obj: RealmObject): Boolean = obj in managed

    // ---- writes (call inside a transaction) ----

    /**
     * Copies [obj]'s graph into the store and returns the stored row. An object already stored is
     * returned as is. With a primary key: [update] replaces the fields of the row with the same key,
     * otherwise an existing key is an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> insert(obj: E, update: Boolean): E =
        manage(obj, update, IdentityHashMap()) as E

    private fun manage(
        obj: RealmObject,
        update: Boolean,
        memo: IdentityHashMap<RealmObject, RealmObject>
    ): RealmObject {
        if (obj in managed) return obj
        memo[obj]?.let { return it }
        val clazz = obj.javaClass
        var existing: RealmObject? = null
        val pk = primaryKeyField(clazz)
        if (pk != null) {
            val key = pk.get(obj)
            existing = table(clazz).firstOrNull { valuesEqual(pk.get(it), key) }
            if (existing != null && !update) {
                throw IllegalArgumentException(
                    "Primary key value already exists: $key in ${clazz.simpleName}"
                )
            }
        }
        val row = existing ?: newInstance(clazz)
        memo[obj] = row
        for (f in fields(clazz)) {
            f.set(row, manageValue(f.get(obj), update, memo))
        }
        if (existing == null) {
            table(clazz).add(row)
            managed.add(row)
        }
        return row
    }

    private fun manageValue(
        value: Any?,
        update: Boolean,
        memo: IdentityHashMap<RealmObject, RealmObject>
    ): Any? = when (value) {
        is RealmObject -> manage(value, update, memo)
        is RealmList<*> -> RealmList<Any?>().also { list ->
            value.forEach { list.add(manageValue(it, update, memo)) }
        }
        else -> copyPlain(value)
    }

    /**
     * At commit: objects that were linked to stored rows during the transaction (for example an
     * unsaved item added to a stored row's RealmList) are copied in as rows, as Realm does.
     */
    fun attachLinked() {
        val memo = IdentityHashMap<RealmObject, RealmObject>()
        val snapshot = tables.values.flatMap { it.toList() }
        for (row in snapshot) {
            for (f in fields(row.javaClass)) {
                when (val v = f.get(row)) {
                    is RealmObject -> if (v !in managed) f.set(row, manage(v, true, memo))
                    is RealmList<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val list = v as MutableList<Any?>
                        for (i in list.indices) {
                            val e = list[i]
                            if (e is RealmObject && e !in managed) list[i] = manage(e, true, memo)
                        }
                    }
                }
            }
        }
    }

    /** Removes the rows of [clazz] matching [predicate] and every link to them. */
    fun delete(clazz: Class<*>, predicate: (RealmObject) -> Boolean) {
        val table = tables[clazz] ?: return
        val removed: MutableSet<RealmObject> =
            Collections.newSetFromMap(IdentityHashMap<RealmObject, Boolean>())
        table.filterTo(removed, predicate)
        if (removed.isEmpty()) return
        table.removeAll { it in removed }
        managed.removeAll(removed)
        for (t in tables.values) {
            for (row in t) {
                for (f in fields(row.javaClass)) {
                    val v = f.get(row)
                    if (v is RealmObject && v in removed) {
                        f.set(row, null)
                    } else if (v is RealmList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (v as MutableList<Any?>).removeAll { it is RealmObject && it in removed }
                    }
                }
            }
        }
    }

    // ---- reads ----

    /** A copy of [obj] and everything it links to, not tracked by the store. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmObject> detachedCopy(
        obj: E,
        memo: IdentityHashMap<RealmObject, RealmObject> = IdentityHashMap()
    ): E = copyDetached(obj, memo) as E

    private fun copyDetached(
        obj: RealmObject,
        memo: IdentityHashMap<RealmObject, RealmObject>
    ): RealmObject {
        memo[obj]?.let { return it }
        val copy = newInstance(obj.javaClass)
        memo[obj] = copy
        for (f in fields(obj.javaClass)) {
            f.set(copy, detachValue(f.get(obj), memo))
        }
        return copy
    }

    private fun detachValue(value: Any?, memo: IdentityHashMap<RealmObject, RealmObject>): Any? =
        when (value) {
            is RealmObject -> copyDetached(value, memo)
            is RealmList<*> -> RealmList<Any?>().also { list ->
                value.forEach { list.add(detachValue(it, memo)) }
            }
            else -> copyPlain(value)
        }

    companion object {
        private val stores = HashMap<String, RealmStore>()

        fun of(configuration: RealmConfiguration): RealmStore = synchronized(stores) {
            stores.getOrPut(configuration.path) { RealmStore(configuration.path) }
        }

        private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

        /** The persisted fields of a model: every non-static, non-transient field below RealmObject. */
        fun fields(clazz: Class<*>): List<Field> = fieldCache.getOrPut(clazz) {
            val result = ArrayList<Field>()
            var c: Class<*>? = clazz
            while (c != null && c != RealmObject::class.java && c != Any::class.java) {
                for (f in c.declaredFields) {
                    val m = f.modifiers
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                    f.isAccessible = true
                    result.add(f)
                }
                c = c.superclass
            }
            result
        }

        /** The field named [name] (the model's property name), as Realm's queries name it. */
        fun field(clazz: Class<*>, name: String): Field =
            fields(clazz).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException(
                    "Invalid query: field '$name' not found in class '${clazz.simpleName}'."
                )

        fun primaryKeyField(clazz: Class<*>): Field? =
            fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        fun <E> newInstance(clazz: Class<E>): E {
            val ctor = clazz.getDeclaredConstructor()
            ctor.isAccessible = true
            return ctor.newInstance()
        }

        fun valuesEqual(a: Any?, b: Any?): Boolean {
            if (a == null || b == null) return a == null && b == null
            if (a is Number && b is Number) {
                val integral = { n: Number -> n is Int || n is Long || n is Short || n is Byte }
                return if (integral(a) && integral(b)) a.toLong() == b.toLong()
                else a.toDouble() == b.toDouble()
            }
            return a == b
        }

        private fun copyPlain(value: Any?): Any? = when (value) {
            is Date -> Date(value.time)
            is ByteArray -> value.copyOf()
            else -> value
        }
    }
}
