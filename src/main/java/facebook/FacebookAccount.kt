package facebook

import java.io.Serializable

/**
 * The Facebook account a login granted, as the sign-in flow passes it on: [token] is the access
 * token string Firebase Auth takes in a Facebook credential.
 */
data class FacebookAccount(val token: String) : Serializable
