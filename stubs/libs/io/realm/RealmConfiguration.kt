// Stand-in for io.realm.RealmConfiguration and its Builder (Realm Java). Names a store; the
// in-process store keeps one set of tables per file path (the app's files dir + name).
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    internal val directory: File,
    internal val name: String,
    internal val deleteIfMigrationNeeded: Boolean
) {
    /** The path that would hold the file; the key of this configuration's in-memory tables. */
    internal val path: String get() = File(directory, name).absolutePath

    override fun equals(other: Any?): Boolean = other is RealmConfiguration && other.path == path
    override fun hashCode(): Int = path.hashCode()
    override fun toString(): String = "RealmConfiguration($path)"

    class Builder {
        private val directory: File = Realm.filesDirOrThrow()
        private var name: String = Realm.DEFAULT_REALM_NAME
        private var deleteIfMigrationNeeded = false

        fun name(filename: String): Builder {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            name = filename
            return this
        }

        /** Nothing is migrated here: the in-memory tables always match the model classes. */
        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteIfMigrationNeeded = true
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(directory, name, deleteIfMigrationNeeded)
    }
}
