/*
 * Shows a WebView that loads either a web address or a non-URL value as inline HTML, extends the
 * user session on touches and information-section web events, and ends the flow by refreshing
 * accounts. onCreate must set data before onCreateView calls initElements, which reads it. Back
 * presses go through prepareToFinishFlow, where the locked flag lets only one presenter refresh
 * run until finishFlow clears it. endLoadingAccounts clears cached accounts, raises refresh flags
 * and finishes the task in TASK mode; in TAB mode it also runs on every pause.
 */
package app.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

class DashboardFragment : ZellePrimeBaseFragment(),
        DashboardContract.DashboardView {

    companion object {
        /**
         * Throttle window for refreshSession in milliseconds, so 30 seconds.
         */
        const val MIN_TIME_TO_UPDATE_SESSION = 30_000
        const val ERROR_DIALOG_ID = "zelle.prime.dialog"
        const val POS_ACK_ID = "posack.dialog"
        const val ENCODING = "UTF-8"
        const val MIME_TYPE = "text/html"
    }

    private lateinit var webView: WebView
    private lateinit var data: ZellePrimeData
    private var presenter : DashboardPresenter? = null
    private lateinit var progressIndicator: View
    private lateinit var webViewProgressBar : ProgressBar
    private var locked = false
    /**
     * Starts at construction time, so the first extension can happen only 30 s later: created at
     * t=0, a touch at t=10 s does nothing, and one at t=31 s extends the session and moves this to
     * 31 s.
     */
    private var lastTouchSessionTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if inputData is not ZellePrimeData; every later method relies on data
        // being set here.
        data = inputData as ZellePrimeData
        if (activity !is MBankNavActivity && activity is AppCompatActivity) {
            // The !! throws if this AppCompatActivity has no support action bar.
            val ab = (activity as AppCompatActivity).supportActionBar!!
            ab.setTitle(PhoneFormatter.format(ZellePrimeLang.SDK_TITLE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        if (view != null) {
            initElements(view)
        }
        return view
    }


    // Refreshes the session at most once per MIN_TIME_TO_UPDATE_SESSION milliseconds
    private fun refreshSession() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTouchSessionTime >= MIN_TIME_TO_UPDATE_SESSION) {
            lastTouchSessionTime = currentTime
            SessionManager3.getInstance().extendSession(activity, false)
        }
    }

    /**
     * Only INFORMATION section events reach the throttled session refresh; every other section
     * type is ignored.
     */
    private val webEventListener = WebEventListener { event ->
        when (event.getSectionType()) {
            SectionType.INFORMATION -> refreshSession()
            else -> {}
        }
    }

    private fun initElements(view: View) {

        // The acknowledgement dialog is shown before the WebView is set up, on top of this screen.
        if (data.isPosAckRequired) {
            val ack = AddAccountAckDialog.newInstance(BackResult(ZellePrimeLang.getAckText()))
            ack.show(activity!!.supportFragmentManager, POS_ACK_ID)
        }

        setPresenter(DashboardPresenter(this))

        webView = view.findViewById(R.id.webView)
        webViewProgressBar = view.findViewById(R.id.webViewProgressBar)
        progressIndicator = view.findViewById(R.id.progressIndicator)

        var content: String? = null
        val url = data.getUrl()!!
        var templates: List<String> = ArrayList()
        val websites: Array<String>
        // A value that is not a valid URL is split into templates, each template is formatted into
        // the websites array, and the raw value itself becomes the HTML content.
        if (!URLUtil.isValidUrl(url)) {
            val phoneHost = url
            templates = PhoneFormatter.split(phoneHost)
            content = phoneHost
            websites = PhoneFormatter.formatAll(templates).toTypedArray()
        } else {
            websites = arrayOf(PhoneFormatter.formatUrl(data.getUrl()!!))
        }
        // WebView settings
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        webView.setWebViewClient(webViewClient)
        // Receives the websites array and the listener that feeds refreshSession from web events.
        WebSessionHelper.attach(requireActivity(), webView, websites, webEventListener)
        mBankNavViewModel.setUp()

        if (content != null) {
            // content is non-null only in the non-URL branch; the first template becomes both the
            // base URL and history URL, and this throws if split returned no templates.
            val baseUrl = templates[0]
            webView.loadDataWithBaseURL(baseUrl, content, MIME_TYPE, ENCODING, baseUrl)
        } else {
            webView.loadUrl(url)
        }

        webView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    refreshSession()
                }
            }
            // Returning false leaves the touch unconsumed, so the WebView still scrolls and
            // handles clicks.
            false
        }
    }

    override fun showProgressDialog() {
        webViewProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        webViewProgressBar.visibility = View.GONE
    }

    override fun startLoadingAccounts() {
        progressIndicator.visibility = View.VISIBLE
    }

    override fun finishFlow() {
        // Clearing the lock lets a later back press start another account refresh.
        locked = false
        progressIndicator.visibility = View.GONE
    }

    override fun showErrorMessage(e: Exception?) {
        val errDialog = ErrorDialogFragment.ofExceptionAndListener(e, DialogInterface.OnClickListener { _, _ ->
            endLoadingAccounts()
        })
        errDialog.show(activity!!.supportFragmentManager, ERROR_DIALOG_ID)
    }

    override fun endLoadingAccounts() {
        val cache = AccountCache.getInstance()
        cache.clear()
        FeatureFlags.getInstance().set("mbank.refresh.accounts.event", true)
        FeatureFlags.getInstance().set("mbank.refresh.account.activity", true)
        if (data.getNavigationMode() == NavigationRouter.NavigationMode.TASK) { // If we navigate on the task mode
            Navigator.finishTask(activity)
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, s: String?) {
            mBankNavViewModel.onPageLoaded()
        }
    }

    override fun setPresenter(presenter: DashboardPresenter?) {
        this.presenter = presenter
    }

    private fun backButtonAction() {
        prepareToFinishFlow();
    }

    private fun prepareToFinishFlow() {
        // While locked stays true, repeated back presses do not start duplicate refreshAccounts
        // calls.
        if (!locked) {
            locked = true;
            presenter?.refreshAccounts(true)
        }
    }

    override fun onBack(): Boolean {
        backButtonAction()
        // Always true, so the back press is treated as handled here and waits for the refresh.
        return true
    }

    override fun onPause() {
        super.onPause()
        // In TAB mode each pause clears the account cache and sets the refresh flags again.
        if (data.getNavigationMode() == NavigationRouter.NavigationMode.TAB) { // If we navigate on the tab mode
            endLoadingAccounts()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
