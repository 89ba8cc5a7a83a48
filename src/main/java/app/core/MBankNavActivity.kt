package app.core

/** The host of a path's screen in the banking app. */
typealias MBankNavActivity = BaseNavigationActivity
