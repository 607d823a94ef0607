// Stand-in for com.vicpin.krealmextensions.RealmConfigStore: which configuration a model class is
// kept in. The app registers no class to a configuration of its own, so every model lives in the
// default configuration and the lookup answers null.
package com.vicpin.krealmextensions

import io.realm.RealmConfiguration
import io.realm.RealmObject

object RealmConfigStore {
    private val configurations = HashMap<Class<*>, RealmConfiguration>()

    fun <T : RealmObject> fetchConfiguration(modelClass: Class<T>): RealmConfiguration? =
        synchronized(configurations) { configurations[modelClass] }
}
