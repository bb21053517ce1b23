/*
 * Binds a horizontal, snapping RecyclerView of share apps with a dots indicator. Each bind builds
 * a fresh ShareAppAdapter and attaches the layout manager, the snap helper and the adapter, in
 * that order, before the indicator. It then fills section 0 with the installed app packages and
 * refreshes the list.
 */
package app.share

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper

import app.ui.base.ViewBindingModel

import com.sytazo.app.R
import com.sytazo.app.libs.utils.SocialAppUtils
import com.sytazo.app.models.Event

import app.ui.binding.PagedRecyclerBinding as RecyclerviewWithDotsBinding

import logging.Logger

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

import snap.ItemSnapHelper

data class ShareAppItemsViewHolder(
    private val activity: Activity,
    private val inviteLink: String,
    private val from: String,
    private val event: Event?
) : ViewBindingModel<RecyclerviewWithDotsBinding>(R.layout.recyclerview_with_dots) {
    override fun bind(binding: RecyclerviewWithDotsBinding) {
        val adapter = ShareAppAdapter(activity, inviteLink, from, event)
        val layoutManager = object : LinearLayoutManager(
            binding.root.getContext(), LinearLayoutManager.HORIZONTAL, false
        ) {}
        binding.recyclerView.setLayoutManager(layoutManager)
        val snapHelper: SnapHelper = ItemSnapHelper()
        // If attaching fails, it logs, detaches and attaches again, and a second failure is not
        // caught.
        try {
            snapHelper.attachToRecyclerView(binding.recyclerView)
        } catch (e: Exception) {
            Logger.log("fling error")
            snapHelper.attachToRecyclerView(null)
            snapHelper.attachToRecyclerView(binding.recyclerView)
        }
        binding.recyclerView.setAdapter(adapter)
        // The layout manager and adapter are set first because the attacher reads them from the
        // RecyclerView.
        binding.indicator.attachToPager(binding.recyclerView, RecyclerViewAttacher())
        adapter.setSection(
            0, SocialAppUtils.getInstalledAppPackages(adapter.activity)
        )
        // Needed after setSection so the list redraws with the new section's packages.
        adapter.notifyDataSetChanged()
    }
}
