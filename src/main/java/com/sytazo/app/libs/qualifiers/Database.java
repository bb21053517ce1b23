/*
 * Memberless marker annotation. Without @Retention, reflection cannot read it at run time.
 */
package com.sytazo.app.libs.qualifiers;

public @interface Database {
}
