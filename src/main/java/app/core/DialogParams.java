/*
 * Holds the state for one dialog: visible and pending flags, title and message text, button labels
 * with their click listeners, a cancelable and a checked flag, and attached values (a
 * CheckDepositData request, payload and signature byte arrays, an Account response, a style
 * object, an amount and a subtitle). Content is filled by two setters that also raise flags.
 * setTitleAndMessage raises hasBasicContent and setFullContent raises hasFullContent. Neither
 * clears the other flag, so both can be true until setHasBasicContent or setHasFullContent resets
 * them. Getters return the stored references as they are.
 */
package app.core;

import android.content.DialogInterface;

public class DialogParams extends BaseDataModel
{
    /**
     * Both state flags start false until a caller sets them.
     */
    private boolean visible = false;
    private boolean pending = false;
    private CheckDepositData request;
    /**
     * The setter keeps the caller's array reference, so later writes to that array show up here
     * and in getPayload.
     */
    private byte[] payload;
    private byte[] signature;
    private Account response;
    private AuthPassthruDetails style;
    /**
     * Boxed, so it stays null until setAmount is called; unboxing a null getAmount result throws
     * NullPointerException.
     */
    private Double amount;
    private String subtitle;
    private boolean cancelable = false;
    private boolean checked = false;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Package-private rather than private, so classes in app.core can read or replace the
     * listeners directly as well as through the getters.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private boolean hasBasicContent = false;
    private boolean hasFullContent = false;


    public CheckDepositData getRequest()
    {
        return request;
    }

    public void setRequest(CheckDepositData request)
    {
        this.request = request;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public void setPayload(byte[] payload)
    {
        this.payload = payload;
    }

    public byte[] getSignature()
    {
        return signature;
    }

    public void setSignature(byte[] signature)
    {
        this.signature = signature;
    }

    public Account getResponse()
    {
        return response;
    }

    public void setResponse(Account response)
    {
        this.response = response;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    public AuthPassthruDetails getStyle() {
        return style;
    }

    public void setStyle(AuthPassthruDetails style) {
        this.style = style;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Replaces only title and message and raises the basic flag. Button texts, listeners and
     * hasFullContent keep whatever an earlier setFullContent stored.
     */
    public void setTitleAndMessage(String title, String message)
    {
        this.title = title;
        this.message = message;
        this.hasBasicContent = true;
    }

    /**
     * Overwrites all six content fields and raises hasFullContent, leaving hasBasicContent as it
     * was.
     */
    public void setFullContent(String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                               String negative, DialogInterface.OnClickListener onNegative)
    {
        this.title = title;
        this.message = message;
        this.positiveText = positive;
        this.positiveListener = onPositive;
        this.negativeText = negative;
        this.negativeListener = onNegative;
        this.hasFullContent = true;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public DialogInterface.OnClickListener getPositiveListener()
    {
        return positiveListener;
    }

    public DialogInterface.OnClickListener getNegativeListener()
    {
        return negativeListener;
    }

    /**
     * Resets only the flag; title, message and button values stay stored.
     */
    public void setHasBasicContent(boolean hasBasicContent)
    {
        this.hasBasicContent = hasBasicContent;
    }

    public void setHasFullContent(boolean hasFullContent)
    {
        this.hasFullContent = hasFullContent;
    }

    /**
     * Shares its name with the field; Java allows a method and a field to have the same name.
     */
    public boolean hasBasicContent()
    {
        return hasBasicContent;
    }

    public boolean hasFullContent()
    {
        return hasFullContent;
    }
}
