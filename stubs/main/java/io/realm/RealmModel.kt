// Stand-in for Realm's RealmModel (io.realm), whose native core cannot run on the JVM: the type of
// whatever the stand-in Realm stores.
package io.realm

interface RealmModel
