/*
 * Base for screens that show a notice and let the user accept or cancel it. The view is inflated
 * with both the text and the web message hidden. Subclasses then call showMessage to load content
 * into the web view with the scroll area hidden, or showContent to put plain text in the scroll
 * area with the web view hidden. The toolbar's cancel and continue buttons, and the back action,
 * end in onCancel or onContinue, which navigate with a NoticeOutcome under FLOW_KEY.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Base class for any fragment which displays a notice with an accept and cancel option
 */
public abstract class NoticeFragment extends BaseNavFragment implements ToolbarContract {

    /**
     * Key passed to Navigator alongside each outcome.
     */
    public static final String FLOW_KEY = "notice.flow";

    private ScrollView contentScroll;
    private DisclosureWebView messageView;
    private TextView messageText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_fragment, container, false);

        messageText = (TextView) view.findViewById(R.id.message_text);
        messageView = (DisclosureWebView) view.findViewById(R.id.message_view);
        contentScroll = (ScrollView) view.findViewById(R.id.content_scroll);

        // Both message views start hidden until a show method picks which one to display; the
        // scroll area keeps its layout visibility.
        messageText.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

        configureCustomToolbar(view, true);
        return view;
    }

    public void showMessage(String message) {
        // Does nothing before onCreateView has set the views.
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.load(message);

            if (contentScroll != null) {
                contentScroll.setVisibility(View.GONE);
            }
        }
    }

    public void showContent(String content) {
        // Does nothing unless both the scroll area and the text view exist; the web view is hidden
        // only if it exists too.
        if (contentScroll != null && messageText != null) {
            contentScroll.setVisibility(View.VISIBLE);

            messageText.setText(content);
            messageText.setVisibility(View.VISIBLE);

            if (messageView != null) {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void configureCustomToolbar(View parent, boolean showTitleBar) {
        super.configureCustomToolbar(parent, showTitleBar);

        setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });

        setContinueOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });

        // The second argument is the default text passed to Lang.L with each key.
        setCancelText(Lang.L("lang.transfer.action.twosteps.back.title", "Cancel"));
        setContinueText(Lang.L("lang.transfer.action.accept", "Accept"));

        setLogoVisibility(View.GONE);
        setTitleVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBack() {
        // Back behaves like cancel and returns true in every case.
        onCancel();

        return true;
    }

    /**
     * Protected so subclasses can change what cancel and accept do; by default each navigates with
     * its outcome.
     */
    protected void onCancel() {
        Navigator.navigate(getActivity(), NoticeOutcome.CANCEL, NoticeFragment.FLOW_KEY);
    }

    protected void onContinue() {
        Navigator.navigate(getActivity(), NoticeOutcome.SUCCESS, NoticeFragment.FLOW_KEY);
    }

    public enum NoticeOutcome {
        SUCCESS,
        CANCEL
    }
}
