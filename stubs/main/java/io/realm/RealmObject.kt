// Stand-in for Realm's RealmObject (io.realm), whose native core cannot run on the JVM: the base
// class of the app's stored models.
package io.realm

abstract class RealmObject : RealmModel
