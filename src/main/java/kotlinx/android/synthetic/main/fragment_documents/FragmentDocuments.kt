package kotlinx.android.synthetic.main.fragment_documents

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.core.R

/**
 * The views of layout fragment_documents by their ids, as the Kotlin Android Extensions plugin
 * would have generated them for a fragment.
 */
val Fragment.documents_container: FrameLayout
    get() = view!!.findViewById(R.id.documents_container)
