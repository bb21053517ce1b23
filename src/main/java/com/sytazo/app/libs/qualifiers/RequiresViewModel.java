package com.sytazo.app.libs.qualifiers;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares the {@link ViewModel} class used by the annotated type.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresViewModel {

	/**
	 * Runtime retention and Inherited let subclasses of the annotated type be read reflectively
	 * for the same view model class.
	 */
	Class<? extends ViewModel> value();
}
