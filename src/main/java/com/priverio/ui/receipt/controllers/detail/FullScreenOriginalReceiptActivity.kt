/*
 * Shows one receipt full screen. On create, the activity checks for a receipt id extra and asks
 * the receipt detail view model to load that receipt. It adds the full-screen receipt fragment to
 * the container only on a fresh start. Each receipt display the view model emits sets up the
 * toolbar from the receipt's header: background color, logo or title text, and whether icons
 * should be dark. The menu callback then resets the navigation and overflow icons and tints them
 * and the menu items gray when dark icons were asked for, so it depends on setupToolbar having run
 * first.
 */
package com.priverio.ui.receipt.controllers.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer

import app.core.ExceptionLogger

import javax.inject.Inject

import com.priverio.core.image.ImageRetriever
import com.priverio.rest.model.ReceiptDisplay
import com.priverio.ui.R
import com.priverio.ui.classinjection.UiDaggerWrapper
import com.priverio.ui.receipt.viewmodel.ViewModelManager
import com.priverio.ui.receipt.viewmodel.receiptdetail.ReceiptDetailViewModel
import com.priverio.ui.utilities.base.SBBaseActivity

class FullScreenOriginalReceiptActivity : SBBaseActivity(), LifecycleObserver {
    private lateinit var mViewModel: ReceiptDetailViewModel

    @Inject
    lateinit var mImageRetriever: ImageRetriever

    private lateinit var mToolbar: Toolbar
    /**
     * Set from the receipt's menu settings in setupToolbar and read when the options menu is
     * built; it stays false until a receipt arrives.
     */
    private var mDarkIcons: Boolean = false


    public override fun onSafeCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.sb__original_receipt_activity)
        UiDaggerWrapper.getComponent().injectActivity(this)

        val intent = intent
        // A missing id ends the activity before the view model or fragment is set up, so later
        // steps can rely on the extra being present.
        if (intent.getStringExtra(INTENT_EXTRA_RECEIPT_ID) == null) {
            ExceptionLogger.log("Not Receipt ID Provided")
            finish()
            return
        }

        mViewModel = ViewModelManager.getReceiptDetailViewModel(this)
        mViewModel.getReceiptDetail(intent.getStringExtra(INTENT_EXTRA_RECEIPT_ID))
        // Observed with the activity as lifecycle owner; null emissions are ignored and each
        // non-null one reruns setupToolbar.
        mViewModel.liveReceiptDisplay.observe(this, object : Observer<ReceiptDisplay> {
            override fun onChanged(value: ReceiptDisplay?) {
                value?.let { setupToolbar(it) }
            }
        })

        // On recreation the fragment manager restores the fragment by itself, and adding it again
        // would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            val fragment = FullScreenReceiptFragment()
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.flContainer, fragment, FRAGMENT_TAG)
                    .commit()
        }
    }

    /**
     * May run once per emitted display; each run looks up the toolbar again and sets it as the
     * action bar again.
     */
    fun setupToolbar(receiptDisplay: ReceiptDisplay) {

        // Setup the toolbar color and title / logo
        val tvToolBarTitle = findViewById<TextView>(R.id.tvToolBarTitle)
        val ivLogo = findViewById<ImageView>(R.id.ivLogo)
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        val menu = receiptDisplay.menu
        // Must be stored before the menu is rebuilt, since onCreateOptionsMenu reads it to decide
        // on tinting.
        mDarkIcons = menu.buttonDark


        val header = receiptDisplay.header
        val topBar = header.topBar
        // The color is stored without a leading hash, so one is prefixed; for example "FF0000"
        // becomes "#FF0000". Color.parseColor throws IllegalArgumentException for text it cannot
        // parse.
        mToolbar.setBackgroundColor(Color.parseColor("#" + topBar.color))

        val logoURL = receiptDisplay.header.topBar.image
        // A logo image replaces the title, and the title text becomes the logo's content
        // description; without a logo, the text is shown in its own color.
        if (logoURL != null) {
            tvToolBarTitle.visibility = View.GONE
            ivLogo.setVisibility(View.VISIBLE)
            mImageRetriever.loadImage(logoURL, ivLogo, true, true)
            ivLogo.setContentDescription(receiptDisplay.header.topBar.text)
        } else {
            tvToolBarTitle.visibility = View.VISIBLE
            ivLogo.visibility = View.GONE
            tvToolBarTitle.text = receiptDisplay.header.topBar.text
            tvToolBarTitle.setTextColor(Color.parseColor("#" + receiptDisplay.header.topBar.textColor))
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The toolbar is set up once the receipt detail arrives; setSupportActionBar then rebuilds the menu.
        if (!::mToolbar.isInitialized) {
            return super.onCreateOptionsMenu(menu)
        }
        // Restore the navigation and overflow icons
        mToolbar.run {
            // Both icons are set from their resources on every pass, so the tint decision is made
            // again each time the menu is rebuilt.
            setNavigationIcon(R.drawable.sb__action_back_24dp)
            overflowIcon = ContextCompat.getDrawable(applicationContext, R.drawable.sb__action_overflow_24dp)
        }

        // Check if we need to change them to dark
        if (mDarkIcons) {
            // Change navigation icon color
            mToolbar.navigationIcon = setMenuColor(mToolbar.navigationIcon)

            // Change all the menu items
            for (i in 0 until menu.size()) {
                val menuItem = menu.getItem(i)
                // setMenuColor returns null for an item without an icon, so such items stay
                // without one.
                menuItem.icon = setMenuColor(menuItem.icon)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps and mutates the drawable so the gray tint applies to this instance only, not to other
     * users of the same resource. It returns null for a null input or when dark icons are off.
     */
    private fun setMenuColor(drawable: Drawable?): Drawable? {
        if (drawable != null && mDarkIcons) {
            val newDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(newDrawable, Color.GRAY)
            return newDrawable
        }
        return null
    }

    companion object {

        private val INTENT_EXTRA_RECEIPT_ID = "INTENT_EXTRA_RECEIPT_ID"
        private val FRAGMENT_TAG = "original_receipt_detail_fragment"

        /**
         * Builds the launch intent; a null id is accepted here but makes the activity finish at
         * once.
         */
        fun newIntent(context: Context, receiptId: String?): Intent {
            return Intent(context, FullScreenOriginalReceiptActivity::class.java).apply {
                putExtra(INTENT_EXTRA_RECEIPT_ID, receiptId)
            }
        }
    }
}
