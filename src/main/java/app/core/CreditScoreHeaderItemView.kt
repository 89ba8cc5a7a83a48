/*
 * Shows a credit score header whose content is driven by a presenter built in init from the shared
 * repository. The presenter calls back through the contract to show or hide a loading view and to
 * fill the label in one of three ways: score, not enrolled, or error. Each of these reveals the
 * label container, which starts invisible. Callers must invoke start() after construction for the
 * presenter to begin. The view also supplies the presenter with a named color map and hex color
 * parsing.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AppResources.Ids.*
import app.core.AppResources.Layouts.*

class CreditScoreHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr), CreditScoreHeaderContract.View {

    // Assigned in init through setPresenter, so it is already set by the time start() can be
    // called.
    private lateinit var creditScorePresenter: CreditScoreHeaderContract.Presenter

    init {
        LayoutInflater.from(context).inflate(creditScoreHeader, this)
        val creditScoreRepository = AppDependencies.repository
        setPresenter(CreditScorePresenter(this, creditScoreRepository))

        val defaultColor = ViewColors.getColor(this, AppResources.Colors.defaultColor)
        findViewById<ImageView>(scoreIcon).setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP)
        // INVISIBLE keeps the container's layout space while hiding it until a display callback
        // reveals it.
        findViewById<LinearLayout>(linearLayoutContainer).visibility = View.INVISIBLE
    }

    fun start() {
        creditScorePresenter.start()
    }

    // Colors only the first occurrence of subLabel inside label; for example, label "Score 720"
    // with subLabel "720" spans indices 6 to 9.
    private fun buildTextColor(label: String, subLabel: String, color: Int) : SpannableStringBuilder {
        val spannable = SpannableStringBuilder(label)
        // An empty label, or a subLabel longer than the label, returns the plain text with no
        // span.
        if (label.isNotEmpty() && label.length >= subLabel.length) {
            val bgColor = ForegroundColorSpan(color)
            spannable.setSpan(bgColor,
                label.indexOf(subLabel),
                label.indexOf(subLabel) + subLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    // Unlike the not-enrolled and error paths, this reveals the container at once without the
    // fade-in.
    override fun displayCreditScore(label: String, score: String, color: Int) {
        val textViewCSLabel = findViewById<TextView>(textViewCSLabel)
        textViewCSLabel.text = buildTextColor(
            label, score, color
        )

        val linearLayoutContainer = findViewById<LinearLayout>(linearLayoutContainer)
        linearLayoutContainer.visibility = View.VISIBLE
    }

    override fun displayUserNotEnrolled(label: String) {
        val textViewCSLabel = findViewById<TextView>(textViewCSLabel)
        textViewCSLabel.text = label

        showViewContainer()
    }

    override fun displayErrorMessage(errorLabel: String) {
        val textViewCSLabel = findViewById<TextView>(textViewCSLabel)
        textViewCSLabel.text = errorLabel

        showViewContainer()
    }

    override fun showViewLoading() {
        findViewById<View>(viewLoading).visibility = View.VISIBLE
    }

    override fun hideViewLoading() {
        findViewById<View>(viewLoading).visibility = View.GONE
    }

    override fun setPresenter(presenter: CreditScoreHeaderContract.Presenter) {
        creditScorePresenter = presenter
    }

    private fun showViewContainer() {
        findViewById<LinearLayout>(linearLayoutContainer).visibility = View.VISIBLE

        // Fade the container in starting from fully transparent.
        findViewById<LinearLayout>(linearLayoutContainer).alpha = 0f;

        // Animates alpha from the 0 set above up to 1 over 1200 ms; the container was made visible
        // first so the fade can be seen.
        ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(linearLayoutContainer),
            "alpha",
            1f).apply {
            duration = 1200
            start()
        }
    }

    // Builds a new map on every call, keyed by the color names the presenter uses for lookup.
    override fun scoreColors(): HashMap<String, Int> {
        return hashMapOf(
            "DARK_RED" to ViewColors.getColor(this, AppResources.Colors.darkRed),
            "ORANGE" to ViewColors.getColor(this, AppResources.Colors.orange),
            "YELLOW" to ViewColors.getColor(this, AppResources.Colors.yellow),
            "GREEN" to ViewColors.getColor(this, AppResources.Colors.green),
            "DARK_GREEN" to ViewColors.getColor(this, AppResources.Colors.darkGreen),
            "DARK_GRAY" to ViewColors.getColor(this, AppResources.Colors.darkGray)
        )
    }

    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on an unrecognized code.
    override fun getColorFromColorCode(colorCode: String): Int {
        return Color.parseColor(colorCode)
    }

}
