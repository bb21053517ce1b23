/*
 * Declares `ApiRetrofit`, an annotation with no members, retained at runtime so reflection can see
 * it.
 */
package com.sytazo.app.libs.qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class ApiRetrofit
