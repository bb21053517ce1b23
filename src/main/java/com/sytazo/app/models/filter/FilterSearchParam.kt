/*
 * A serializable wrapper that exposes a single FilterSearch as its read-only filters property.
 */
package com.sytazo.app.models.filter

import java.io.Serializable

class FilterSearchParam(val filters: FilterSearch) : Serializable {

}
