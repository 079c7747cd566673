// Stand-in for Realm (io.realm.Realm), whose native core cannot run on the JVM. Objects live in one
// in-memory store shared by all instances and threads, keyed by class and @PrimaryKey field; fields
// are read and written by reflection. Write transactions take one lock, so writers run one at a
// time. Writes outside a transaction fail as Realm's do; closing an instance inside a transaction
// ends it, but keeps what it changed (there is no rollback).
package io.realm

import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.locks.ReentrantLock

class Realm private constructor() : Closeable {
    private var inTransaction = false

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, clazz)

    fun beginTransaction() {
        check(!inTransaction) { "The Realm is already in a write transaction" }
        RealmStore.writeLock.lock()
        inTransaction = true
    }

    fun commitTransaction() {
        checkInTransaction()
        endTransaction()
    }

    /** Stores a copy of [obj], or copies its fields onto the stored object with the same primary key. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkInTransaction()
        val clazz = obj.javaClass
        val key = RealmStore.primaryKey(clazz).get(obj)
        val stored = RealmStore.get(clazz, key)
        return when {
            stored === obj -> obj
            stored != null -> stored.also { RealmStore.copyFields(obj, it) }
            else -> RealmStore.copyOf(obj).also { RealmStore.put(clazz, key, it) }
        }
    }

    /** Stores and returns a new object with that primary key; its other fields are set on it afterwards. */
    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        checkInTransaction()
        val obj = RealmStore.newInstance(clazz)
        RealmStore.primaryKey(clazz).set(obj, primaryKeyValue)
        RealmStore.put(clazz, primaryKeyValue, obj)
        return obj
    }

    /** A detached copy: changing it changes nothing stored. */
    fun <E : RealmModel> copyFromRealm(obj: E): E = RealmStore.copyOf(obj)

    override fun close() {
        if (inTransaction) endTransaction()
    }

    internal fun checkInTransaction() =
        check(inTransaction) { "Cannot modify managed objects outside of a write transaction." }

    private fun endTransaction() {
        inTransaction = false
        RealmStore.writeLock.unlock()
    }

    companion object {
        @JvmStatic
        fun getDefaultInstance(): Realm = Realm()
    }
}

/** The objects of every instance, by class and primary key, in insertion order. */
internal object RealmStore {
    val writeLock = ReentrantLock()
    private val tables = HashMap<Class<*>, LinkedHashMap<Any?, RealmModel>>()

    @Synchronized
    fun <E : RealmModel> all(clazz: Class<E>): List<E> =
        tables[clazz]?.values?.map { clazz.cast(it) } ?: emptyList()

    @Synchronized
    fun <E : RealmModel> get(clazz: Class<E>, key: Any?): E? = tables[clazz]?.get(key)?.let { clazz.cast(it) }

    @Synchronized
    fun put(clazz: Class<*>, key: Any?, obj: RealmModel) {
        tables.getOrPut(clazz) { LinkedHashMap() }[key] = obj
    }

    @Synchronized
    fun remove(clazz: Class<*>, obj: RealmModel) {
        tables[clazz]?.values?.removeAll { it === obj }
    }

    fun fields(clazz: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var c: Class<*>? = clazz
        while (c != null && c != RealmObject::class.java && c != Any::class.java) {
            c.declaredFields.filterTo(fields) { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
            c = c.superclass
        }
        fields.forEach { it.isAccessible = true }
        return fields
    }

    fun field(clazz: Class<*>, name: String): Field =
        fields(clazz).firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("${clazz.simpleName} has no field '$name'")

    fun primaryKey(clazz: Class<*>): Field =
        fields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            ?: throw IllegalArgumentException("${clazz.simpleName} has no @PrimaryKey field")

    fun <E : RealmModel> newInstance(clazz: Class<E>): E =
        clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    fun <E : RealmModel> copyOf(obj: E): E = newInstance(obj.javaClass).also { copyFields(obj, it) }

    fun copyFields(from: RealmModel, to: RealmModel) {
        fields(from.javaClass).forEach { it.set(to, it.get(from)) }
    }
}
