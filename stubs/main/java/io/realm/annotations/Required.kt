// Stand-in for Realm's @Required (io.realm.annotations), whose library cannot run on the JVM. The
// models' Kotlin types already keep these fields non-null, so the stand-in Realm only carries it.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required
