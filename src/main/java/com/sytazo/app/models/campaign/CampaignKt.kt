/*
 * Provides a fixed sample Campaign; the JvmName makes Java see it as a static getter on class
 * CampaignKt.
 */
@file:JvmName("CampaignKt")

package com.sytazo.app.models.campaign

import app.util.ViewUtils

/**
 * The getter builds a new Campaign on every read, so no caller shares an instance with another.
 */
val dTest: Campaign
    get() = Campaign(
        "some id",
        "https://media.example/images/media/8A81F7BB-365D-41E1-B4FC98FB9E1C3124?w=912&h=&crop=false",
        "https://cdn.example/media/831FDF01-2D48-4E20-851081932C737C0C/AB775E27-088F-411F-AF8EFEBC24B266F9/mp4-F970C227-62A9-4C0B-8658141ED226E6AC.mp4",
        ViewUtils.singleUrlList("https://app.example/showcase"),
        "Plus d'info",
        "Découvrir",
        "Théatre Lumière Paris, La Grande Revue Saison 2"
    )
