// Stand-in for com.vicpin.krealmextensions (Kotlin extensions over Realm): the query, save and
// delete helpers the app calls on a model instance, run against the in-process io.realm store.
// Reads return detached copies (changing them changes nothing stored); saves copy the object's
// graph in (replacing the row with the same @PrimaryKey, or adding a row when there is none);
// deletes remove the matching rows and every link to them.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmStore
import java.util.IdentityHashMap

/** A Realm for [configuration]. */
fun realm(configuration: RealmConfiguration): Realm = Realm.instanceFor(configuration)

private fun <T : RealmObject> Class<T>.realmOf(): Realm =
    RealmConfigStore.fetchConfiguration(this)?.let { realm(it) } ?: Realm.getDefaultInstance()

/** Runs [action] in a write transaction (joining the one already open on this Realm). */
fun Realm.transaction(action: (Realm) -> Unit) {
    if (isInTransaction) {
        action(this)
        return
    }
    beginTransaction()
    try {
        action(this)
    } catch (e: Throwable) {
        cancelTransaction()
        throw e
    }
    commitTransaction()
}

private fun <T : RealmObject, R> T.read(block: (Realm, RealmStore, Class<T>) -> R): R {
    val realm = javaClass.realmOf()
    val store = realm.store
    return store.locked { block(realm, store, javaClass) }
}

fun <T : RealmObject> T.queryFirst(): T? = read { _, store, clazz ->
    store.rows(clazz).firstOrNull()?.let { store.detachedCopy(it) }
}

fun <T : RealmObject> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? = read { realm, store, clazz ->
    val q = realm.where(clazz).apply(query)
    q.matchingRows().firstOrNull()?.let { store.detachedCopy(it) }
}

fun <T : RealmObject> T.queryAll(): List<T> = read { _, store, clazz ->
    val memo = IdentityHashMap<RealmObject, RealmObject>()
    store.rows(clazz).map { store.detachedCopy(it, memo) }
}

fun <T : RealmObject> T.query(query: RealmQuery<T>.() -> Unit): List<T> = read { realm, store, clazz ->
    val q = realm.where(clazz).apply(query)
    val memo = IdentityHashMap<RealmObject, RealmObject>()
    q.matchingRows().map { store.detachedCopy(it, memo) }
}

/** Stores this object (and what it links to): replaces the row with its primary key, or adds one. */
fun <T : RealmObject> T.save() {
    javaClass.realmOf().transaction { realm ->
        if (isAutoIncrementPK()) listOf(this).initPk(realm)
        if (hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(this) else realm.copyToRealm(this)
    }
}

fun <T : RealmObject> Collection<T>.saveAll() {
    if (isEmpty()) return
    first().javaClass.realmOf().transaction { realm ->
        if (first().isAutoIncrementPK()) initPk(realm)
        forEach { if (it.hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(it) else realm.copyToRealm(it) }
    }
}

/** Removes every stored row of this object's class. */
fun <T : RealmObject> T.deleteAll() {
    val clazz = javaClass
    clazz.realmOf().transaction { realm -> realm.store.delete(clazz) { true } }
}

/** Removes the stored rows of this object's class that match [query]. */
fun <T : RealmObject> T.delete(query: RealmQuery<T>.() -> Unit) {
    val clazz = javaClass
    clazz.realmOf().transaction { realm ->
        val q = realm.where(clazz).apply(query)
        realm.store.delete(clazz) { q.matches(it) }
    }
}

fun <T : RealmObject> RealmQuery<T>.equalToValue(fieldName: String, value: Int): RealmQuery<T> =
    equalTo(fieldName, value)

/**
 * Whether the model wants its numeric primary key generated on save. No model class here asks
 * for that (the stand-in has no marker for it), so this is false.
 */
fun RealmObject.isAutoIncrementPK(): Boolean = false

/** Gives each object whose numeric primary key is unset (0 or null) the next free key. */
fun <T : RealmObject> Collection<T>.initPk(realm: Realm) {
    if (isEmpty()) return
    val clazz = first().javaClass
    val pk = RealmStore.primaryKeyField(clazz) ?: return
    realm.store.locked {
        var next = realm.store.rows(clazz).maxOfOrNull { (pk.get(it) as? Number)?.toLong() ?: 0L } ?: 0L
        forEach { obj ->
            val current = pk.get(obj) as? Number
            if (current == null || current.toLong() == 0L) {
                next += 1
                when (pk.type) {
                    Long::class.javaPrimitiveType, java.lang.Long::class.java -> pk.set(obj, next)
                    Int::class.javaPrimitiveType, java.lang.Integer::class.java -> pk.set(obj, next.toInt())
                    else -> return@forEach
                }
            }
        }
    }
}

@Suppress("UNUSED_PARAMETER")
fun RealmObject.hasPrimaryKey(realm: Realm): Boolean =
    RealmStore.primaryKeyField(javaClass) != null
