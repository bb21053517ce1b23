/*
 * Runnable whose kind selects one of three jobs on target. Kind 0 resets a billing session's
 * client, logs, and reports f_2.k. Kind 1 cleans pack directories and marks a stale latest
 * version. Any other kind scans installed packs, requests their states by extract session id, and
 * attaches two executor-bound listeners to the returned task.
 */
package app.oblanex

import callbacks.SwitchCallback
import com.android.billingclient.api.f_2
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.i_2
import packs.AssetPackExtractorTask
import packs.AssetPackManager
import packs.PackLocation
import packs.PackStateRequester
import tasks.ExecutorListener
import tasks.TaskListenerHolder
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executor

class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val s = target as BillingSession

                // The client fields are reset before logging and before onResult, so the result is
                // delivered only after the client state is cleared.
                s.client.x = 0
                s.client.I1 = null
                s.client.H1.log(i_2.W0(24, 6, f_2.k))
                s.onResult(f_2.k)
            }

            1 -> {
                val d = target as AssetPackManager

                for (dir in d.packDirectories() as ArrayList<File>) {
                    // Java's listFiles returns null for non-directories or on I/O errors, so such
                    // entries are skipped entirely.
                    if (dir.listFiles() != null) {
                        AssetPackManager.cleanUp(dir)
                        val b = AssetPackManager.latestVersion(dir, false)
                        // Mark the latest version as stale when it differs from the current one
                        if (d.versionSource.currentVersion() != b) {
                            // The marker goes inside the subdirectory named by b; if the current
                            // version is 3 and b is 4, the file is dir/4/stale.tmp.
                            val file = File(File(dir, b.toString()), "stale.tmp")

                            try {
                                file.createNewFile()
                            } catch (unused: IOException) {
                                AssetPackManager.logger.warn("Could not write staleness marker.")
                            }
                        }

                        // This second listing runs after the marker is written, so every child,
                        // including the version folders, is passed to cleanUp.
                        for (f in dir.listFiles()!!) {
                            AssetPackManager.cleanUp(f)
                        }
                    }
                }
            }

            else -> {
                val c = target as AssetPackExtractorTask

                val manager = c.requesterProvider.get() as PackStateRequester
                val extractor = c.packManager
                val extractSessionIds = hashMapOf<String, Any>()

                val errorLog = AssetPackManager.logger
                val packLocations = hashMapOf<String, PackLocation?>()

                try {
                    // An IOException anywhere in this loop, including from canonicalPath, ends the
                    // scan, but packs collected before it stay in the map.
                    for (file in extractor.packDirectories() as ArrayList<File>) {
                        val path = extractor.packPath(file.name)
                        var pack: PackLocation? = null

                        if (path != null) {
                            val assetsDirectory = File(path, "assets")
                            if (assetsDirectory.isDirectory) {
                                pack = PackLocation(0, path, assetsDirectory.canonicalPath)
                            } else {
                                errorLog.warn("Failed to find assets directory: %s", assetsDirectory)
                            }
                        }

                        // Packs with no path or no assets directory stay out of the map, so no
                        // session id is requested for them.
                        if (pack != null) {
                            packLocations[file.name] = pack
                        }
                    }
                } catch (e: IOException) {
                    errorLog.warn("Could not process directory while scanning installed packs: %s", e);
                }

                // With two installed packs, both having assets folders, the map sent to
                // requestStates holds exactly those two names.
                for (packName in packLocations.keys) {
                    extractSessionIds[packName] = extractor.extractSessionId(packName)
                }

                val task = manager.requestStates(extractSessionIds)
                val executorProvider = c.executorProvider
                // Each listener is queued and flushed at once, so SwitchCallback is registered and
                // flushed before the holder carrying a0_2.t.
                task.listenerQueue.add(ExecutorListener(executorProvider.get() as Executor, SwitchCallback(extractor, 7)))
                task.flushListeners()
                task.listenerQueue.add(TaskListenerHolder(executorProvider.get() as Executor, a0_2.t))
                task.flushListeners()
            }
        }
    }
}
