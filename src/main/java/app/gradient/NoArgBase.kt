/*
 * Passes null for both Base constructor arguments; its only constructor is protected.
 */
package app.gradient

import com.sytazo.app.models.Base

class NoArgBase protected constructor() : Base(null, null)
