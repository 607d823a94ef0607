// Stand-in for io.realm.Realm (Realm Java): an in-process object store (see RealmStore) with the
// calls the app makes: init, setDefaultConfiguration, getDefaultInstance, where, begin/commit
// transaction, copyToRealm and copyToRealmOrUpdate. Data lives in memory for the life of the
// process, one set of tables per configuration path (files dir + name).
package io.realm

import android.content.Context
import java.io.File

class Realm private constructor(private val fixedConfiguration: RealmConfiguration?) {

    /**
     * The configuration this Realm works on. An instance from getDefaultInstance follows the
     * current default configuration (so a long-lived instance, such as one kept in a singleton,
     * keeps working after a later Realm.init / setDefaultConfiguration names another store).
     */
    val configuration: RealmConfiguration
        get() = fixedConfiguration ?: currentDefaultConfiguration()

    /** The store of the open write transaction, else the store of [configuration]. */
    internal val store: RealmStore
        get() = transactionStore ?: RealmStore.of(configuration)

    private var transactionStore: RealmStore? = null

    /** True between this instance's beginTransaction and commitTransaction. */
    val isInTransaction: Boolean
        get() = transactionStore != null

    fun beginTransaction() {
        check(!isInTransaction) { "The Realm is already in a write transaction in ${configuration.path}" }
        val s = RealmStore.of(configuration)
        s.lock.lock()
        transactionStore = s
    }

    fun commitTransaction() {
        val s = transactionStore
            ?: throw IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction.")
        try {
            s.attachLinked()
        } finally {
            transactionStore = null
            s.lock.unlock()
        }
    }

    /** Ends a transaction without attaching new links (edits already made to stored rows stay). */
    fun cancelTransaction() {
        val s = transactionStore ?: throw IllegalStateException("The Realm is not in a write transaction.")
        transactionStore = null
        s.lock.unlock()
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Stores a copy of [obj]'s graph and returns the stored row. */
    fun <E : RealmObject> copyToRealm(obj: E): E {
        checkInTransaction()
        return store.insert(obj, update = false)
    }

    /** As copyToRealm, but a row with the same primary key is updated instead of rejected. */
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E {
        checkInTransaction()
        requireNotNull(RealmStore.primaryKeyField(obj.javaClass)) {
            "A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}"
        }
        return store.insert(obj, update = true)
    }

    private fun checkInTransaction() {
        check(isInTransaction) {
            "Cannot modify managed objects outside of a write transaction."
        }
    }

    companion object {
        internal const val DEFAULT_REALM_NAME = "default.realm"

        @Volatile
        private var filesDir: File? = null

        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        /** Records where the app's files are; configurations built afterwards name stores there. */
        @JvmStatic
        fun init(context: Context) {
            val dir = (context.applicationContext ?: context).filesDir
            synchronized(this) {
                // A different files dir is a different installed app: forget the old default.
                if (filesDir != dir) defaultConfiguration = null
                filesDir = dir
            }
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            currentDefaultConfiguration()
            return Realm(null)
        }

        private fun currentDefaultConfiguration(): RealmConfiguration = defaultConfiguration
            ?: synchronized(this) {
                defaultConfiguration ?: RealmConfiguration.Builder().build()
                    .also { defaultConfiguration = it }
            }

        internal fun instanceFor(configuration: RealmConfiguration): Realm = Realm(configuration)

        internal fun filesDirOrThrow(): File = filesDir
            ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration")
    }
}
