// Stand-in for Realm's RealmResults (io.realm), whose native core cannot run on the JVM: the
// objects a query found.
package io.realm

class RealmResults<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val clazz: Class<E>,
    private val items: List<E>
) {
    fun deleteAllFromRealm(): Boolean {
        realm.checkInTransaction()
        items.forEach { RealmStore.remove(clazz, it) }
        return items.isNotEmpty()
    }
}
