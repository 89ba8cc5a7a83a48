/*
 * Lists email accounts, showing each address and its expense type and marking accounts whose last
 * sync failed. Rows are bound from the AccountModel list given to the constructor. Each row
 * forwards clicks to an optional listener, which is looked up at click time.
 */
package com.priverio.ui.email.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.rest.model.account.AccountModel;
import com.priverio.ui.R;
import com.priverio.ui.utilities.ThemeUtils;

import java.util.List;
import java.util.Locale;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

  public static class AccountViewHolder extends RecyclerView.ViewHolder {

    private View mMainView;
    private TextView mTvEmail;
    private TextView mTvExpenseType;
    private ImageView mErrorSign;
    /**
     * Captured once per holder so that, after an error row is recycled, a normal row can return to
     * the layout's original colors.
     */
    private ColorStateList mDefaultEmailColors;

    public AccountViewHolder(View itemView) {
      super(itemView);
      this.mMainView = itemView.findViewById(R.id.vMainView);
      this.mTvEmail = (TextView) itemView.findViewById(R.id.tvEmail);
      this.mTvExpenseType = (TextView) itemView.findViewById(R.id.tvExpenseType);
      this.mErrorSign = (ImageView) itemView.findViewById(R.id.ivErrorImage);
      this.mDefaultEmailColors = mTvEmail.getTextColors();
    }
  }

  public interface OnAccountClickedListener {
    void onAccountClick(AccountModel account);
  }

  private List<AccountModel> mAccountList;
  private OnAccountClickedListener mListener;

  public AccountListAdapter(List<AccountModel> mAccountList) {
    this.mAccountList = mAccountList;
  }

  public void setOnAccountClickedListener(OnAccountClickedListener listener) {
    mListener = listener;
  }

  @Override
  public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View viewItem = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.sb__item_account_list, parent, false);

    return new AccountViewHolder(viewItem);
  }

  @Override
  public void onBindViewHolder(AccountViewHolder holder, int position) {
    Context ctx = holder.mMainView.getContext();
    final AccountModel account = mAccountList.get(position);
    holder.mTvEmail.setText(account.getEmailAddress());
    // A row is marked as an error when either sync direction reports "failure". A null status
    // counts as no error, because equals is called on the literal.
    if("failure".equals(account.getLastForwardSyncStatus()) || "failure".equals(account.getLastBackwardSyncStatus())){
      holder.mTvEmail.setTextColor(ContextCompat.getColor(ctx.getApplicationContext(),
              ThemeUtils.getThemedResource(ctx, R.attr.sb__primaryForegroundFour)));
      holder.mErrorSign.setVisibility(View.VISIBLE);
    } else {
      // This else branch resets both the color and the icon, because the holder may have shown an
      // error row before.
      holder.mTvEmail.setTextColor(holder.mDefaultEmailColors);
      holder.mErrorSign.setVisibility(View.GONE);
    }
    holder.mTvExpenseType.setText(capitalizeFirstLetter(account.getExpenseType()));
    holder.mMainView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is read when the click happens, so one set after binding still takes
        // effect, and clicks are ignored while it is null.
        if (mListener != null) {
          mListener.onAccountClick(account);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mAccountList.size();
  }

  /**
   * Upper-cases only the first character, using the Canadian locale, and leaves the rest
   * unchanged; for example, "personal" becomes "Personal" and "bUSINESS" becomes "BUSINESS". A
   * null or empty string is returned as given.
   */
  private static String capitalizeFirstLetter(String original) {
    if (null == original || 0 == original.length()) {
      return original;
    } else {
      return original.substring(0, 1).toUpperCase(Locale.CANADA) + original.substring(1);
    }
  }
}
