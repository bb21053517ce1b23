package com.sytazo.app.ui.event

/**
 * The agenda's filter tabs (interested, participating, hosting, requested, history with their
 * counts) are the segmented rows: one (key, count) pair each, handing the key back on a tap.
 */
typealias FilterTabModel = EventSegmentedViewHolder
