/*
 * Turns a list of AccountDetail items into ListView rows. The constructors copy the items into a
 * static LinkedList that is handed to ArrayAdapter. Each row's kind is chosen in a fixed order:
 * first whether the optional itemFilter matches it, then by its runtime class (AccountDetail gives
 * a message row, ErrorInfo an attachment row, String a text row). getView builds a new row through
 * createView and fills it with the matching bind method. Only rows matched by the filter are
 * enabled.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class MessageListAdapter extends ArrayAdapter<Object>
{
    protected Context context;
    protected DataSource dataSource;
    protected LayoutInflater inflater;
    protected ItemFilter2 itemFilter;
    private int linkColor;
    /**
     * Shared by every instance. Each flatten call replaces it with a new list, so it always refers
     * to the list of the most recently built adapter.
     */
    protected static LinkedList<Object> flatItems = new LinkedList<>();

    /**
     * Supplies Account items. Only the three-argument constructor stores one, in dataSource.
     */
    public interface DataSource
    {
        List<Account> getItems();
    }

    /**
     * With this constructor dataSource stays null.
     */
    public MessageListAdapter(Context context, List<AccountDetail> items) {
        super(context, 0, flatten(items));
        initialize(context);

    }

    public MessageListAdapter(Context context, List<AccountDetail> items, DataSource source) {
        super(context, 0, flatten(items));
        initialize(context);
        dataSource = source;
    }

    /**
     * Caches the inflater and the link color from the context's resources.
     */
    private void initialize(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linkColor = context.getResources().getColor(AppResources4.Colors.LINK_COLOR);

    }

    /**
     * Copies each AccountDetail in order into a fresh list. A null items list throws
     * NullPointerException on iteration.
     */
    protected static List<Object> flatten(List<AccountDetail> items) {
        flatItems = new LinkedList<>();
        for (AccountDetail operationSummary : items) {
            flatItems.add(operationSummary);
        }
        return flatItems;
    }

    /**
     * Only rows the itemFilter matches can be clicked, so with no filter set every row is
     * disabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return (getItemViewType(position) == viewTypeAction);
    }

    /**
     * Four types, numbered 0 to 3 by the constants below.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    private final int viewTypeMessage = 0;
    private final int viewTypeAttachment = 1;
    private final int viewTypeText = 2;
    private final int viewTypeAction = 3;

    /**
     * The filter is checked before the class checks, so an AccountDetail the filter matches
     * becomes type 3, not 0. Positions out of range, or items of no known class, give -1, which
     * ListView treats as a row type it ignores.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < getCount()) {
            if (isActionable(position)) {
                return viewTypeAction;
            }

            if (isMessage(position)) {
                return viewTypeMessage;
            }

            if (isAttachment(position)) {
                return viewTypeAttachment;
            }

            if (isText(position)) {
                return viewTypeText;
            }
        }
        return -1;
    }

    /**
     * Inflates with no parent, so the row's layout params are not taken from the ListView.
     * Filter-matched rows are built by the filter itself.
     */
    protected View createView(int position) {
        if (position >= 0 && position <= getCount()) {
            if (isActionable(position)) {
                Object operationSummary = getItem(position);
                return itemFilter.createView(inflater, operationSummary);
            }
            else if (isMessage(position) || isAttachment(position)) {
                return inflater.inflate(AppResources4.LayoutIds.MESSAGE_ITEM, null);
            }
            else if (isText(position)) {
                return inflater.inflate(AppResources4.LayoutIds.TEXT_ITEM, null);
            }
        }
        return null;
    }

    /**
     * A new row is built on every call and convertView is not reused. Binding follows the same
     * order as getItemViewType.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = createView(position);

        if (isActionable(position)) {
            Object operationSummary = getItem(position);
            itemFilter.bindView(rowView, operationSummary);
        }
        else if (isMessage(position)) {
            bindMessage(rowView, (AccountDetail) getItem(position));
        }
        else if (isAttachment(position)) {
            bindAttachment(rowView, (ErrorInfo)getItem(position));
        }
        else if (isText(position)) {
            bindText(rowView, (String)getItem(position));
        }

        return rowView;
    }

    private void bindText(View rowView, String text) {
        TextView field = (TextView) rowView.findViewById(AppResources4.ViewIds.TEXT);
        field.setText(text);
    }

    protected boolean isText(int position) {
        return (getItem(position) instanceof String);
    }

    protected boolean isMessage(int position) {
        return (getItem(position) instanceof AccountDetail);
    }

    protected boolean isAttachment(int position) {
        return (getItem(position) instanceof ErrorInfo);
    }

    /**
     * False whenever no filter is set.
     */
    private boolean isActionable(int position) {
        return (itemFilter != null && itemFilter.matches(getItem(position)));
    }

    /**
     * A null ErrorInfo hides the attachment block. Otherwise the title is the fixed text "Message"
     * and the body shows the error's value.
     */
    protected void bindAttachment(View rowView, ErrorInfo errorInfo) {
        rowView.setBackgroundColor(Color.WHITE);
        LinearLayout attachmentLayout = (LinearLayout) rowView.findViewById(AppResources4.ViewIds.ATTACHMENT_LAYOUT);
        TextView title = (TextView) rowView.findViewById(AppResources4.ViewIds.TITLE);
        TextView body = (TextView) rowView.findViewById(AppResources4.ViewIds.BODY);
        if (errorInfo != null) {
            attachmentLayout.setVisibility(View.VISIBLE);
            title.setText("Message");
            body.setText(errorInfo.getValue());
        }
        else {
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the row from the item's MessageContent according to its type. With no content it falls
     * back to the detail's title and summary. A text description "label: content" is also built;
     * for a TEXT item labelled "Fee" with content "5" this gives "Fee: 5".
     */
    protected void bindMessage(View rowView, final AccountDetail detail) {
        rowView.setBackgroundColor(Color.WHITE);
        TextView title = (TextView) rowView.findViewById(AppResources4.ViewIds.TITLE);
        TextView body = (TextView) rowView.findViewById(AppResources4.ViewIds.BODY);
        ImageView image = (ImageView) rowView.findViewById(AppResources4.ViewIds.IMAGE);
        StringBuilder stringBuilder = new StringBuilder();
        final MessageContent content = detail.getMessage();
        if(content != null){
            if(content.getType() == MessageContent.MediaType2.TEXT) {
                image.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                body.setVisibility(View.VISIBLE);
                title.setText(content.getLabel());
                body.setText(content.getContent());
                stringBuilder.append(String.format("%s: %s", content.getLabel(), content.getContent()));
            } else if(content.getType() == MessageContent.MediaType2.URL){
                image.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                // Gives the link body a weight of 5, fills the parent and centers the text.
                body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, 5));
                body.setGravity(Gravity.CENTER);

                // Makes the whole text one clickable span. A tap opens the "core.webview" path
                // with a WebContent holding that text as its URL.
                Spannable spans = Spannable.Factory.getInstance().newSpannable(content.getContent());
                spans.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebContent content1 = new WebContent();
                        content1.setUrl(content.getContent());
                        AmountStore.replacePathWithArg("core.webview", context, content1);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Applies the span color over the same full range.
                int color = context.getResources().getColor(AppResources4.Colors.SPAN_COLOR);
                spans.setSpan(new ForegroundColorSpan(color), 0, spans.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                body.setText(spans);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                body.setMovementMethod(LinkMovementMethod.getInstance());
                stringBuilder.append(String.format("%s: %s", content.getLabel(), content.getContent()));
            } else if(content.getType() == MessageContent.MediaType2.IMAGE){
                image.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                body.setVisibility(View.GONE);

                // The accessibility text is the label, or the raw content string when there is no
                // label.
                if(content.getLabel() != null) {
                    image.setContentDescription(content.getLabel());
                } else {
                    image.setContentDescription(content.getContent());
                }
                ImageLoader.getInstance().load(context, content.getContent(), image);
            } else if(content.getType() == MessageContent.MediaType2.IMAGEURL){
                image.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                body.setVisibility(View.GONE);
                final String url = content.getContent();

                if(content.getLabel() != null) {
                    image.setContentDescription(content.getLabel());
                } else {
                    image.setContentDescription(url);
                }
                ImageLoader.getInstance().load(context, url, image);

                // A tap opens the web view with the detail's summary as the URL and the image-URL
                // flag set.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebContent webContent = new WebContent();
                        webContent.setImageUrl(true);
                        webContent.setUrl(detail.getSummary());
                        AmountStore.replacePathWithArg("core.webview", context, webContent);
                    }
                });
            }
        } else {
            title.setVisibility(View.VISIBLE);
            body.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            title.setText(detail.getTitle());
            body.setText(detail.getSummary());
            stringBuilder.append(String.format("%s: %s", detail.getTitle(), detail.getSummary()));
        }


        // Only TEXT, URL and no-content rows append text, so image rows and unknown types get no
        // row-level description.
        if(stringBuilder.length() > 0) {
            rowView.setContentDescription(stringBuilder);
        }
    }

    public ItemFilter2 getItemFilter() {
        return itemFilter;
    }

    public void setItemFilter(ItemFilter2 filter) {
        itemFilter = filter;
    }

    /**
     * Rows are enabled one by one according to the filter, so the adapter cannot report that all
     * items are enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
