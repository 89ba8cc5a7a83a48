/*
 * Turns a paged list of AccountTransaction items into list rows, treating each null entry as a
 * section header and each non-null entry as a transaction row. getView inflates a fresh row for
 * the position and binds it. Headers cannot be clicked. Transaction rows show the description, a
 * coloured amount, the formatted balance, the date and a pending marker, plus a receipt icon when
 * a receipts plugin is set. Each row also gets a spoken content description built from the same
 * values.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanmetec.mbank.account.ui.plugins.DigitalReceiptsTransactionPlugin;

/**
 * Adapter for holding a list of transactions to be display in a listview.
 */
public class TransactionListAdapter extends ItemListAdapter<AccountTransaction> {

    protected NullNavItem listener;
    @Nullable
    protected DigitalReceiptsTransactionPlugin receiptsPlugin = null;

    private final MaskFormatter formatter;
    private LayoutInflater inflater;
    private boolean showHeader = true;

    /**
     * Leaves showHeader at its default of true; the other constructor sets it from its argument.
     */
    public TransactionListAdapter(Context context, PagedList<AccountTransaction> items, MaskFormatter formatter) {
        super(context, items);
        this.formatter = formatter;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public TransactionListAdapter(Context context, PagedList<AccountTransaction> items, boolean showHeader, MaskFormatter formatter) {
        super(context, items);
        this.formatter = formatter;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showHeader = showHeader;
    }

    /**
     * Returns null for negative positions or ones greater than getCount(). Otherwise it picks the
     * header layout when the item is null and the transaction layout when it is not.
     */
    protected View inflateRow(int position) {
        if (position < 0 || position > getCount()) {
            return null;
        }

        if (getItem(position) == null) {
            return inflater.inflate(AppResources4.LayoutIds.headerRow, null);
        } else {
            return inflater.inflate(AppResources4.LayoutIds.transactionRow, null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; a new row is inflated on every call.
        View rowView = inflateRow(position);
        if (getItem(position) == null) {
            bindHeader(rowView, position);
        } else {
            bindTransaction(rowView, getItem(position));
        }
        return rowView;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position) != null;
    }

    private void bindHeader(View rowView, int position) {
        TextView headerTitle = (TextView) rowView.findViewById(AppResources4.ViewIds.headerTitle);
        // Only position 0 gets the posted title. A null item at any other position gets the
        // pending title, so a header at index 5 shows "PENDING TRANSACTIONS" when no localized
        // text is found.
        String title = (position == 0)
                ? Localizer.get("lang.account.search.activity.posted.header", "TRANSACTIONS")
                : Localizer.get("lang.account.search.activity.pending.header", "PENDING TRANSACTIONS");

        headerTitle.setText(title);
    }

    private void bindTransaction(View rowView, AccountTransaction transaction) {
        TextView textDescription = (TextView) rowView.findViewById(AppResources4.ViewIds.transactionDescription);
        TextView textDate = (TextView) rowView.findViewById(AppResources4.ViewIds.transactionDate);
        TextView textAmount = (TextView) rowView.findViewById(AppResources4.ViewIds.transactionAmount);
        TextView textBalance = (TextView) rowView.findViewById(AppResources4.ViewIds.transactionBalance);

        textDescription.setText(transaction.getDescription());

        String type = transaction.getType();

        // The amount's text colour is chosen from the transaction's type string through the
        // ColorResolver singleton.
        int foregroundColor = ColorResolver.getInstance().resolve(context.getResources(), type);
        textAmount.setTextColor(foregroundColor);
        textAmount.setText(transaction.getAmount());
        textAmount.setContentDescription(AccessibilityText.describe(transaction.getAmount()));

        // A balance equal, ignoring case, to the EMPTY_BALANCE string resource is shown as blank.
        // Any other balance is masked by formatter and then passed through AmountFormatter.
        if (transaction.getBalance().equalsIgnoreCase(context.getString(AppResources4.ItemTypes.EMPTY_BALANCE))){
            textBalance.setText("");
        } else {
            textBalance.setText(AmountFormatter.format(formatter.format(transaction.getBalance())));
        }

        textDate.setText(transaction.getDate());

        rowView.findViewById(AppResources4.ViewIds.pendingIndicator).setVisibility(
                (transaction.isPending().booleanValue()) ? View.VISIBLE : View.GONE);

        // Row description read by accessibility services
        StringBuilder contentDescriptionSS = new StringBuilder();
        // Joins the description, the amount's accessibility text and the date with single spaces.
        // The balance is added as a fourth part only when the balance view is non-blank, so a
        // blanked balance adds nothing.
        contentDescriptionSS.append(String.format("%s %s %s", transaction.getDescription(), textAmount.getContentDescription(), transaction.getDate()));
        if (textBalance.getText().length() > 0){
            contentDescriptionSS.append(" " + textBalance.getText().toString());
        }
        rowView.setContentDescription(contentDescriptionSS);

        if (receiptsPlugin != null) {
            bindReceiptImage(rowView, transaction);
        }
    }

    private void bindReceiptImage(View rowView, AccountTransaction transaction) {
        // The icon is first hidden with no drawable. It is shown only when the cache has an image
        // for this transaction id and the type equals DEBIT ignoring case, so other types never
        // show it, even when an image is cached.
        Drawable image = receiptsPlugin.matchTransactionInCache(getContext(), transaction.getId());
        rowView.findViewById(AppResources4.ViewIds.receiptImage).setVisibility(View.GONE);
        ImageView receiptImage = (ImageView) rowView.findViewById(AppResources4.ViewIds.receiptImage);
        receiptImage.setImageDrawable(null);
        if(image != null &&
                transaction.getType().compareToIgnoreCase(AccountTransaction.TransactionType.DEBIT.name())==0) {
            rowView.findViewById(AppResources4.ViewIds.receiptImage).setVisibility(View.VISIBLE);
            receiptImage.setImageDrawable(image);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void setPagedList(PagedList<AccountTransaction> pagedList) {
        super.setPagedList(pagedList);
    }

    public void setListener(NullNavItem listener) {
        this.listener = listener;
    }

    // Call this to add support for digital receipts.
    public void setReceiptsPlugin(DigitalReceiptsTransactionPlugin plugin) {
        // Until this is called, receiptsPlugin is null and bindTransaction skips the receipt icon
        // entirely.
        this.receiptsPlugin = plugin;
    }

    /**
     * notifyDataSetChanged makes the list call getView again, so rows are rebuilt from the current
     * items and the current receipts plugin.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
