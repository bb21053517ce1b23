/*
 * Builds the notification settings list as Epoxy models. A fixed, ordered list mixes section
 * markers with setting keys. buildModels emits a section header for each marker and, for each key,
 * a NotificationGroupViewHolder row bound to the current NotificationSetting and the click
 * delegate. setData stores the setting and requests a rebuild.
 */
package com.sytazo.app.ui.notificationcenter

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.notifications.NotificationSetting
import java.util.UUID
import com.sytazo.app.ui.notificationcenter.NotificationGroupViewHolder as NotificationSettingItemModel

class NotificationSettingAdapter(private val delegate: Delegate) :
    EpoxyController() {
    private lateinit var notificationSetting: NotificationSetting
    /**
     * Order here is display order: each section marker heads the string keys that follow it, up to
     * the next marker.
     */
    private val uiList =
        listOf(
            NotificationSectionModel.SectionType.SECTION_ACTIVITY,
            "activity_availability",
            "activity_reminders",
            "activity_registrations",
            "activity_comments",
            "activity_ratings",
            "activity_updates",
            NotificationSectionModel.SectionType.SECTION_PROFILE,
            "follow_requests",
            "conversations",
            "messages",
            "account_activity",
            NotificationSectionModel.SectionType.SECTION_NEW,
            "activity_suggestions",
            "friends_activity",
            "news_team",
        )

    /**
     * Reads the lateinit notificationSetting, so a build before setData has been called throws.
     */
    override fun buildModels() {
        uiList.forEach { key ->
            when (key) {
                is NotificationSectionModel.SectionType -> {
                    add(NotificationSectionModel(key).id(key.toString()))
                }
                is String -> {
                    // The model id is the key, so ids stay the same across rebuilds even though a
                    // new random UUID is passed each time.
                    add(
                        NotificationSettingItemModel(
                            notificationSetting,
                            key,
                            UUID.randomUUID().toString(),
                            delegate,
                        ).id(key),
                    )
                }
            }
        }
    }

    fun setData(notificationSetting: NotificationSetting) {
        this.notificationSetting = notificationSetting
        requestModelBuild()
    }

    /**
     * Click callbacks from the setting rows are passed through to this delegate.
     */
    interface Delegate : NotificationSettingItemModel.NotificationGroupClickDelegate
}
