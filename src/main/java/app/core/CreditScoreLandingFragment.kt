/*
 * Shows a credit score web page inside the fragment and sends any load failure back through a
 * shared error handler. When the activity is created, it builds the presenter with the credit
 * score service and sets up the web view with the error handler, JavaScript and a
 * failure-reporting client. Only then does it ask the presenter for the URL. The presenter answers
 * through loadCreditScoreWebView, showLoading and hideLoading, and any error ends in a callback
 * that navigates back.
 */
package app.core

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.lanmetec.cpf.core.exception.CPFRuntimeException

class CreditScoreLandingFragment : MBankNavFragment(), CreditScoreLandingContract.View {

  private val errorHandler = CreditScoreErrorHandler()
  private lateinit var creditScoreLandingPresenter: CreditScoreLandingContract.Presenter
  /**
   * A single exception, built from the companion constants, is reused for every web view failure
   * reported by this fragment.
   */
  private val cpfRuntimeException = CPFRuntimeException(
      CreditScoreLandingFragment.MESSAGE,
      CreditScoreLandingFragment.STATUS_CODE
  )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(AppResources.Layout.CREDIT_SCORE_LANDING, container, false)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // This must run before the presenter call at the end of the method, because reading the
    // lateinit presenter before it is assigned throws.
    setPresenter(CreditScoreLandingPresenter(
        view = this,
        service = AppDependencies.instance.getCreditScoreService()
    ))

    (view!!.findViewById(AppResources.ViewIds.CREDIT_SCORE_WEB_VIEW) as KeepAliveWebView).run {
      handleSessionError = true
      errorHandler = this@CreditScoreLandingFragment.errorHandler
      settings.javaScriptEnabled = true
      // Any failed main page load, main page HTTP error or SSL error shows the same generic error
      webViewClient = object : BaseWebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
          // A null request counts as not main frame, so failed sub-resource loads such as images
          // or scripts leave the page as it is.
          if (request?.isForMainFrame == true) {
            this@CreditScoreLandingFragment
                .showCreditScoreWebViewError(this@CreditScoreLandingFragment.cpfRuntimeException)
          }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
          if (request?.isForMainFrame == true) {
            this@CreditScoreLandingFragment
                .showCreditScoreWebViewError(this@CreditScoreLandingFragment.cpfRuntimeException)
          }
        }

        // Unlike the two callbacks above, this one does not check the frame.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
          this@CreditScoreLandingFragment
              .showCreditScoreWebViewError(this@CreditScoreLandingFragment.cpfRuntimeException)
        }
      }
    }
    creditScoreLandingPresenter.getCreditScoreWebViewUrl()
  }

  override fun setPresenter(presenter: CreditScoreLandingContract.Presenter) {
    creditScoreLandingPresenter = presenter
  }

  /**
   * This looks the web view up again on each call, and the !! throws if the fragment's view no
   * longer exists.
   */
  override fun loadCreditScoreWebView(creditScoreWebViewUrl: String) =
      (view!!.findViewById(AppResources.ViewIds.CREDIT_SCORE_WEB_VIEW) as KeepAliveWebView)
          .loadUrl(creditScoreWebViewUrl)

  override fun showLoading() = mBankNavViewModel.showLoading()

  override fun hideLoading() = mBankNavViewModel.hideLoading()

  private fun goToViewBack() = Navigation.goToBackView(activity)

  /**
   * The handler receives a callback that returns to the previous view.
   */
  override fun showCreditScoreWebViewError(e: Exception?) {
    errorHandler.handle(e, activity, Runnable {
      goToViewBack()
    })
  }

  /**
   * These values are computed once, when the companion is first used, and feed the shared
   * exception field.
   */
  companion object {
    private val STATUS_CODE = 1000
    private val MESSAGE = CreditScoreLangs.lang(CreditScoreLangs.DEFAULT_ERROR_MESSAGE, "The service is momentarily unavailable. Try again or come back later.")
  }
}
