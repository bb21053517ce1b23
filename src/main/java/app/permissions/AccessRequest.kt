package app.permissions

/** The requester a runtime permission request starts from (the invite sheet's contacts access). */
typealias AccessRequest = permissions.PermissionRequester
