// Stand-in for Realm's RealmQuery (io.realm), whose native core cannot run on the JVM: equality
// conditions on fields, evaluated over the stand-in Realm's stored objects of one class.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmModel> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val conditions = ArrayList<Pair<Field, Any?>>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> {
        conditions += RealmStore.field(clazz, fieldName) to value
        return this
    }

    /** The stored object itself: changes to it inside a transaction are changes to the store. */
    fun findFirst(): E? = matches().firstOrNull()

    fun findAll(): RealmResults<E> = RealmResults(realm, clazz, matches())

    private fun matches(): List<E> =
        RealmStore.all(clazz).filter { obj -> conditions.all { (field, value) -> field.get(obj) == value } }
}
