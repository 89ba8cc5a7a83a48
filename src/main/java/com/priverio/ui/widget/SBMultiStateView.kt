/*
 * Shows one of four receipt-list states in a scrolling view inflated from a single layout, and
 * optionally an email card. Each setViewState call stores its arguments in the fields and first
 * hides every container. It then shows the container for the chosen state. Last, it shows the
 * email card only when email is enabled and an address is given.
 */
package com.priverio.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priverio.ui.R
import com.priverio.ui.receipt.controllers.SBCreateEmailReceiptActivity

internal class SBMultiStateView: ScrollView {
    private var mEmailAddress: String? = null
    private var mIsReceiptEmailEnabled = true
    /**
     * The stored arguments are read by showEmptyState, so they must be set before it runs.
     */
    private var mCurrentViewState = ViewState.HIDDEN

    enum class ViewState {
        HIDDEN, ERROR, LOADING, EMPTY
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.sb__view_multi_state, this)
        // In the layout editor this returns before hiding the error container, so the preview
        // keeps it as the layout defines it.
        if(isInEditMode) return
        findViewById<LinearLayout>(R.id.errorReceiptListStateContainer).visibility = GONE
    }

    @JvmOverloads
    fun setViewState(viewState: ViewState, emailAddress: String? = null, isReceiptEmailEnabled: Boolean = true) {
            mCurrentViewState = viewState
            mIsReceiptEmailEnabled = isReceiptEmailEnabled
            mEmailAddress = emailAddress
            hideAllStates()
            when (mCurrentViewState) {
                ViewState.ERROR -> showErrorState(null)
                ViewState.LOADING -> showLoadingState()
                ViewState.EMPTY -> showEmptyState()
                ViewState.HIDDEN -> {}
            }

        // This runs after the state branch because hideAllStates also hid the card. For example, a
        // call with EMPTY, address "x" and email enabled shows the empty container and the card
        // with text "x".
        if (mIsReceiptEmailEnabled && !mEmailAddress.isNullOrEmpty()) {
            findViewById<CardView>(R.id.receiptEmailContainer).visibility = VISIBLE
            findViewById<Button>(R.id.btnReceiptEmail).text = mEmailAddress
            // The handler opens the email receipt page without passing the address.
            findViewById<Button>(R.id.btnReceiptEmail).setOnClickListener { view: View? ->
                context.startActivity(SBCreateEmailReceiptActivity.newIntent(context))
            }
        }else findViewById<CardView>(R.id.receiptEmailContainer).visibility =
            GONE
    }

    private fun hideAllStates() {
        findViewById<ConstraintLayout>(R.id.emptyReceiptListStateContainer).visibility = GONE
        findViewById<LinearLayout>(R.id.loadingReceiptListStateContainer).visibility = GONE
        findViewById<LinearLayout>(R.id.errorReceiptListStateContainer).visibility = GONE
        findViewById<CardView>(R.id.receiptEmailContainer).visibility = GONE
    }

    private fun showEmptyState() {
        findViewById<ConstraintLayout>(R.id.emptyReceiptListStateContainer).visibility = VISIBLE
        // This is the reverse of the card rule: with email enabled but no address, the empty state
        // offers the create page instead. For example, a call with EMPTY and a null address shows
        // this button, and the card stays hidden.
        if (mIsReceiptEmailEnabled && mEmailAddress.isNullOrEmpty()) {
            findViewById<Button>(R.id.btnEmptyStateOpenReceiptEmailCreatePage).visibility = VISIBLE
            findViewById<Button>(R.id.btnEmptyStateOpenReceiptEmailCreatePage).setOnClickListener { view: View? ->
                context.startActivity(SBCreateEmailReceiptActivity.newIntent(context))
            }
        }else findViewById<Button>(R.id.btnEmptyStateOpenReceiptEmailCreatePage).visibility =
            GONE
    }

    private fun showLoadingState() {
        findViewById<LinearLayout>(R.id.loadingReceiptListStateContainer).visibility = VISIBLE
    }

    private fun showErrorState(errorMessage: String?) {
        findViewById<LinearLayout>(R.id.errorReceiptListStateContainer).visibility = VISIBLE
    }
}
