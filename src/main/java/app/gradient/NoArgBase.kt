package app.gradient

import app.base.Base

/**
 * The protected constructor allows only subclasses to create it, and both base arguments are
 * always null.
 */
class NoArgBase protected constructor() : Base(null, null)
