// Stand-in for io.realm.annotations.RealmClass (Realm Java): marks a stored model class. The
// in-process store accepts any RealmObject subclass, marked or not.
package io.realm.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass
