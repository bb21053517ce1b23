/*
 * A fixed list of domain fragments. Each entry starts with "@" and ends with ".", which leaves the
 * top-level part of the domain out.
 */
package app.auth

/**
 * Parts of an e-mail address the sign-in refuses before sending a link: the throwaway mailbox
 * services, whose inboxes anyone can read.
 */
object EmailBlocklist {
    @JvmField
    val BLOCKLIST: List<String> = listOf(
        "@yopmail.",
        "@mailinator.",
        "@guerrillamail.",
        "@10minutemail.",
        "@trashmail.",
        "@tempmail.",
    )
}
