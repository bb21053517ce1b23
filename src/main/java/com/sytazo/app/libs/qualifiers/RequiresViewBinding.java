package com.sytazo.app.libs.qualifiers;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.viewbinding.ViewBinding;

/**
 * Declares the {@link ViewBinding} class used by the annotated type.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresViewBinding {

	/**
	 * Runtime retention and Inherited let subclasses of the annotated type be read reflectively
	 * for the same binding class.
	 */
	Class<? extends ViewBinding> value();
}
