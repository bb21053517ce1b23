package app.messenger

import app.listeners2.ProfileTaskHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands the push token task to the shared task handler (it reads the result as Any?). */
@Suppress("UNCHECKED_CAST")
fun Task<String>.addOnCompleteListener(handler: ProfileTaskHandler): Task<String> =
    addOnCompleteListener(handler as OnCompleteListener<String>)
