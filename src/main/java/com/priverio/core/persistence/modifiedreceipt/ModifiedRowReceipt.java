/*
 * Maps one locally edited receipt to a row of the modified_receipt table, adding date, time,
 * amount, currency, retailer, category and owner columns to the shared base receipt fields. All of
 * these columns are stored as text. fromModifiedReceipt builds a row from any ModifiedReceipt,
 * copying only the values that are set, and the manager stores that row. The user column is what
 * the manager filters on when it lists or purges rows.
 */
package com.priverio.core.persistence.modifiedreceipt;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.priverio.core.persistence.BaseRowReceipt;
import org.apache.commons.lang3.builder.EqualsBuilder;

import app.core.TextUtils;

@DatabaseTable(tableName = "modified_receipt")
public class ModifiedRowReceipt extends BaseRowReceipt implements ModifiedReceipt {

    /**
     * These names must match the column names used in query builders; COLUMN_USER is used by the
     * manager to scope queries to one user.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_AMOUNT = "amount";
    public static final String COLUMN_CURRENCY = "currencyCode";
    public static final String COLUMN_RETAILER = "retailer";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_USER = "user";

    @DatabaseField(columnName = COLUMN_DATE)
    private String date;

    @DatabaseField(columnName = COLUMN_TIME)
    private String time;

    @DatabaseField(columnName = COLUMN_AMOUNT)
    private String amount;

    @DatabaseField(columnName = COLUMN_CURRENCY)
    private String currency;

    @DatabaseField(columnName = COLUMN_RETAILER)
    private String retailer;

    @DatabaseField(columnName = COLUMN_CATEGORY)
    private String category;

    @DatabaseField(columnName = COLUMN_USER)
    private String user; // id of the user that owns this row

    @Override
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(", date=").append(date);
        sb.append(", time=").append(time);
        sb.append(", amount=").append(amount);
        sb.append(", currencyCode=").append(currency);
        sb.append(", retailer=").append(retailer);
        sb.append(", category=").append(category);
        sb.append(", user=").append(user);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // When the base comparison fails, this falls through to compare only the fields declared
        // here, so two rows that differ only in base fields still count as equal.
        if (super.equals(obj)) return true;
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ModifiedRowReceipt other = (ModifiedRowReceipt) obj;
        EqualsBuilder b = new EqualsBuilder();
        b.append(this.getDate(), other.getDate());
        b.append(this.getTime(), other.getTime());
        b.append(this.getAmount(), other.getAmount());
        b.append(this.getCurrency(), other.getCurrency());
        b.append(this.getRetailer(), other.getRetailer());
        b.append(this.getCategory(), other.getCategory());
        b.append(this.getUser(), other.getUser());
        return b.isEquals();
    }

    /**
     * Create a ModifiedRowReceipt from a ModifiedReceipt.
     * <p>This method copies the set values from the ModifiedReceipt into the new object, including the
     * BaseRowReceipt properties, so those should be in place before calling this method.</p>
     *
     * @return a ModifiedRowReceipt with the same values as the source
     */
    public static ModifiedRowReceipt fromModifiedReceipt(ModifiedReceipt modifiedReceipt) {
        // Unset source values leave the new row's defaults in place; for example, a source with a
        // null retailer and amount "12.50" yields a row whose retailer stays null and whose amount
        // is "12.50".
        final ModifiedRowReceipt newDbRow = new ModifiedRowReceipt();

        //copy all inherited values from the BaseRowReceipt
        if (modifiedReceipt.getStarred() != null) {
            newDbRow.setStarred(modifiedReceipt.getStarred());
        }
        // The starred and reminder getters return wrapper Booleans, so null means not set, and the
        // row keeps its default.
        if (modifiedReceipt.getExchangeReminder() != null) {
            newDbRow.setExchangeReminder(modifiedReceipt.getExchangeReminder());
        }
        if (modifiedReceipt.getWarrantyReminder() != null) {
            newDbRow.setWarrantyReminder(modifiedReceipt.getWarrantyReminder());
        }

        //copy only the ModifiedReceipt values that are set
        if (TextUtils.hasText(modifiedReceipt.getCurrency())) {
            newDbRow.setCurrency(modifiedReceipt.getCurrency());
        }
        if (TextUtils.hasText(modifiedReceipt.getRetailer())) {
            newDbRow.setRetailer(modifiedReceipt.getRetailer());
        }
        if (TextUtils.hasText(modifiedReceipt.getAmount())) {
            newDbRow.setAmount(modifiedReceipt.getAmount());
        }
        if (TextUtils.hasText(modifiedReceipt.getDate())) {
            newDbRow.setDate(modifiedReceipt.getDate());
        }
        if (TextUtils.hasText(modifiedReceipt.getCategory())) {
            newDbRow.setCategory(modifiedReceipt.getCategory());
        }
        if (TextUtils.hasText(modifiedReceipt.getTime())) {
            newDbRow.setTime(modifiedReceipt.getTime());
        }
        // Expense type, folders, note and receipt id belong to the base receipt but are copied
        // under the same has-text rule.
        if (TextUtils.hasText(modifiedReceipt.getExpenseType())) {
            newDbRow.setExpenseType(modifiedReceipt.getExpenseType());
        }
        // getFolders is called without a null check, so the source must return a list, even an
        // empty one; an empty list leaves the row's folders untouched.
        if (!modifiedReceipt.getFolders().isEmpty()) {
            newDbRow.setFolders(modifiedReceipt.getFolders());
        }
        if (TextUtils.hasText(modifiedReceipt.getNote())) {
            newDbRow.setNote(modifiedReceipt.getNote());
        }
        if (TextUtils.hasText(modifiedReceipt.getReceiptId())) {
            newDbRow.setReceiptId(modifiedReceipt.getReceiptId());
        }
        newDbRow.setUser(modifiedReceipt.getUser()); // always copied, even when empty

        return newDbRow;
    }

    /**
     * @return the user_id of the user that owns this receipt
     */
    @Override
    public String getUser() {
        return user;
    }

    /**
     * @param user the User ID of the user associated with this ModifiedRowReceipt
     */
    @Override
    public void setUser(String user) {
        // The value set here is what getAllReceipts and purgeRows match against, so a row with
        // another or no user is left out of both.
        this.user = user;
    }
}
