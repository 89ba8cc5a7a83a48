package app.core

/**
 * A screen's presenter: it drives the screen's view and cancels its requests when the screen goes.
 */
abstract class MBankPresenter<V>(val mBankView: V) {
    abstract fun cancelRequests()
}
