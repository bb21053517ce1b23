package app.share

/** The share-app row under the name the contact and share lists import. */
typealias ShareAppItemsModel = ShareAppItemsViewHolder
