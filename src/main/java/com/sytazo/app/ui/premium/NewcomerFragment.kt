package com.sytazo.app.ui.premium

/** the newcomer offer sheet, under the name the map screen opens it by */
typealias NewcomerFragment = NewcomerOfferSheet
