package app.share

import app.ui.base.RecyclerScrollWatcher

/** Starts watching the list's scrolls again (paging re-armed). */
fun RecyclerScrollWatcher.create() = start()
