// Stand-in for io.realm.RealmList (Realm Java): a plain list. Holds other stored models or plain
// values (e.g. RealmList<String>); the store copies its elements when a model is saved or read.
package io.realm

class RealmList<E> : ArrayList<E>()
