// Stand-in for io.realm.RealmObject (Realm Java). The superclass of the app's stored models; it
// carries no state of its own, so Gson and Java serialization of a model see only the model's
// fields. Which instances are stored ("managed") is tracked by the in-process store (RealmStore).
package io.realm

abstract class RealmObject
