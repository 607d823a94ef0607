// Stand-in for io.realm.annotations.PrimaryKey (Realm Java): marks the key field of a model. A save
// of a model with a key replaces the stored row with the same key; without one it adds a row.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
