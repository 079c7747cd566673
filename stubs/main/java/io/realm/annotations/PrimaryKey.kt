// Stand-in for Realm's @PrimaryKey (io.realm.annotations), whose library cannot run on the JVM: it
// marks the field that the stand-in Realm stores and replaces objects by.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
