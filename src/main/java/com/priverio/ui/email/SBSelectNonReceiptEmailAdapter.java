/*
 * Shows a list of non-receipt emails with a select toggle per row and tracks which ones are
 * selected so their ids can be collected for removal. The selection state lives in the adapter as
 * a boolean array indexed by list position, plus a selected count and an all-selected flag. Row
 * clicks and selectAllEmail both update this state and then call the single
 * NonReceiptEmailItemClickListener. The state is sized once in the constructor from the list it is
 * given, and getDeleteEmailList reads it back by position.
 */
package com.priverio.ui.email;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.core.data.model.NonEmailReceiptPojo;
import com.priverio.ui.R;
import com.priverio.ui.utilities.ThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SBSelectNonReceiptEmailAdapter extends RecyclerView.Adapter<SBSelectNonReceiptEmailAdapter.NonReceiptEmailViewHolder> {

    protected class NonReceiptEmailViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRootView;
        private final TextView mSenderName;
        private final TextView mEmailSubject;
        private final TextView mDate;
        private NonReceiptEmailItemClickListener mNonReceiptEmailItemClickListener;
        private ImageButton mImageButton;
        private final ImageView errorImage;

        public NonReceiptEmailViewHolder(View view, NonReceiptEmailItemClickListener listener) {
            super(view);

            mRootView = (RelativeLayout) view.findViewById(R.id.rlRootView);
            mSenderName = (TextView) view.findViewById(R.id.senderName);
            mEmailSubject = (TextView) view.findViewById(R.id.emailSubject);
            mDate = (TextView) view.findViewById(R.id.date);
            // Set the listener here.
            this.mNonReceiptEmailItemClickListener = listener;
            this.mImageButton = (ImageButton) view.findViewById(R.id.ivSelect);
            this.errorImage = (ImageView) view.findViewById(R.id.exclamation_sign);
        }

        /**
         * Rebinds a recycled row, so every visual state (error icon, sender color, selected flag,
         * click handler) is set on both branches rather than only when it changes.
         */
        public void bindItems(final NonEmailReceiptPojo email, final int emailIndex) {
            mSenderName.setText(email.mSender);
            mEmailSubject.setText(email.mSubject);
            mDate.setText(email.mDate);

            if (email.mHasError){
                errorImage.setVisibility(View.VISIBLE);
                mSenderName.setTextColor(ContextCompat.getColor(mSenderName.getContext(),
                        ThemeUtils.getThemedResource(mContext, R.attr.sb__primaryForegroundFour)));
            } else {
                errorImage.setVisibility(View.GONE);
                mSenderName.setTextColor(getSenderNameColorFromStyles());
            }

            // Selection comes from the adapter's array, not the view, because a recycled view may
            // still carry the previous row's selected state.
            if(mEmailSelectIndex[emailIndex]) {
                mImageButton.setSelected(true);
            } else {
                mImageButton.setSelected(false);
            }

            // The handler captures emailIndex, and the same handler is set on both the row and the
            // button, so tapping either one toggles that row.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageButton.isSelected()) {
                        mEmailSelectIndex[emailIndex] = false;
                        // Any deselection breaks the all-selected state, so the flag is cleared
                        // without counting.
                        mNumEmailSelected--;
                        mAllEmailSelected = false;
                        mNonReceiptEmailItemClickListener.onNonReceiptEmailItemClicked();
                    }
                    else {
                        mEmailSelectIndex[emailIndex] = true;
                        mNumEmailSelected++;
                        // The flag turns true only when the count reaches the total; for example,
                        // with 3 emails and 2 already selected, selecting the third gives 3 == 3.
                        mAllEmailSelected = mTotalNumOfEmail == mNumEmailSelected;
                        mNonReceiptEmailItemClickListener.onNonReceiptEmailItemClicked();
                    }
                    //update selected state
                    mImageButton.setSelected(!mImageButton.isSelected());
                    // Runs after the toggle above, so the description matches the new state.
                    setImageButtonContentDescription(v.getContext());
                }
            };

            mRootView.setOnClickListener(onClickListener);
            mImageButton.setOnClickListener(onClickListener);

            // Set the initial content description of the button
            setImageButtonContentDescription(itemView.getContext());
        }

        private void setImageButtonContentDescription(Context context){
            if (mImageButton.isSelected()) {
                mImageButton.setContentDescription(context.getString(R.string.deselect_this_email));
            }
            else {
                mImageButton.setContentDescription(context.getString(R.string.select_this_email));
            }
        }

        /**
         * Reads the sender text color from a fixed style. If that style gives no color, the themed
         * primary foreground is used instead.
         */
        private int getSenderNameColorFromStyles() {
            @StyleRes
            int styleId = R.style.Widget_Sensibill_Other_NonReceiptEmail_ListScreen_ListItem_SenderName_TextView;
            int[] attrSet = new int[]{android.R.attr.textColor, android.R.attr.background, android.R.attr.text};
            final TypedArray typedArray = mContext.obtainStyledAttributes(styleId, attrSet);
            int color = ContextCompat.getColor(mContext, ThemeUtils.getThemedResource(mContext, R.attr.sb__primaryForeground));
            color = typedArray.getColor(R.styleable.ReadableStyles_android_textColor, color);
            // The TypedArray is recycled before returning; the resolved color was already copied
            // into an int.
            typedArray.recycle();
            return color;
        }
    } // End ViewHolder Class

    /**
     * Called after any change to the selection, from a row tap or from selectAllEmail.
     */
    public interface NonReceiptEmailItemClickListener {
        void onNonReceiptEmailItemClicked();
    }

    private Context mContext;
    private List<NonEmailReceiptPojo> mEmailReceiptList = new ArrayList<>();

    private NonReceiptEmailItemClickListener mNonReceiptEmailItemClickListener;

    /**
     * Fixed at construction from the list size, and compared against mNumEmailSelected to decide
     * the all-selected state.
     */
    private int mTotalNumOfEmail = 0;
    public int mNumEmailSelected = 0;
    // To store selected emails in order to remove the correct emails from the account
    private boolean [] mEmailSelectIndex;
    public boolean mAllEmailSelected = false;

    public SBSelectNonReceiptEmailAdapter(Context context, List<NonEmailReceiptPojo> nonEmailReceipts, NonReceiptEmailItemClickListener listener) {
        this.mContext = context;
        this.mEmailReceiptList = nonEmailReceipts;
        this.mTotalNumOfEmail = this.mEmailReceiptList.size();
        // The array has one slot per list position and starts all false, so nothing is selected at
        // first.
        this.mEmailSelectIndex = new boolean[this.mEmailReceiptList.size()];
        this.mNonReceiptEmailItemClickListener = listener;
    }

    /**
     * Sets every row to the same state and then sets the count to match: the full list size when
     * checking, 0 when unchecking.
     */
    public void selectAllEmail(boolean check) {
        Arrays.fill(this.mEmailSelectIndex, check);
        this.mAllEmailSelected = check;
        if (this.mAllEmailSelected)
            this.mNumEmailSelected = mEmailReceiptList.size();
        else
            this.mNumEmailSelected = 0;

        mNonReceiptEmailItemClickListener.onNonReceiptEmailItemClicked();
    }

    /**
     * Returns the mId of each selected email in list order; for example, if positions 0 and 2 are
     * selected, the result holds those two ids. It returns an empty list when nothing is selected.
     */
    public List<String> getDeleteEmailList() {
        List<String> deleteList = new ArrayList<>();
        int len = this.mEmailReceiptList.size();
        for (int i=0; i<len; i++) {
            if (this.mEmailSelectIndex[i])
                deleteList.add(mEmailReceiptList.get(i).mId);
        }
        return deleteList;
    }

    @Override
    public NonReceiptEmailViewHolder onCreateViewHolder(ViewGroup view, int position) {
        // Inflated with a null root, so the parent's layout params are not applied to the row
        // view.
        View v = View.inflate(view.getContext(), R.layout.sb__view_non_receipt_email_select, null);
        return new NonReceiptEmailViewHolder(v, mNonReceiptEmailItemClickListener);
    }

    @Override
    public void onBindViewHolder(NonReceiptEmailViewHolder vh, int position) {
        vh.bindItems(mEmailReceiptList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mEmailReceiptList.size();
    }

}
