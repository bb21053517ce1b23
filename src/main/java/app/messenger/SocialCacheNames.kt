package app.messenger

import analytics.Analytics

/**
 * SocialRepository's cache is the analytics the component hands it: a key "invalidated" after a
 * follow request is cancelled (RefreshAction, kind 1) is tracked under that key.
 */
fun Analytics.invalidate(key: String) = trackEvent(key)
