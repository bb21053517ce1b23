package webview

/** the web page sheet under the name the map screen opens it by */
typealias BottomSheetWebView = WebViewBottomSheet
