package tm

/** The transaction detail screen, whose rows' click actions (event, sender, receiver) live here. */
typealias TransactionDetailActivity = com.sytazo.app.ui.billing.transaction.TransactionDetailActivity
