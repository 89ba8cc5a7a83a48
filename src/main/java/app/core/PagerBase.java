package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PagerBase extends ViewPager {

  private boolean largeNumberOfAccounts;


  public PagerBase(Context context) {
    super(context);
  }


  public PagerBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }



  /**
   * Do not intercept any touch events if there are a large number of accounts
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // While the flag is set, gestures go to child views and the pager never starts a swipe.
    if (this.isLargeNumberOfAccounts())
      return false;
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Do not change any screens if there are a large number of accounts
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.isLargeNumberOfAccounts())
      return false;
    return super.onTouchEvent(event);
  }

  public boolean isLargeNumberOfAccounts() {
    return largeNumberOfAccounts;
  }

  public void setLargeNumberOfAccounts(boolean largeNumberOfAccounts) {
    this.largeNumberOfAccounts = largeNumberOfAccounts;
  }


  public void selectPage(int index) {
    setCurrentItem(index);
    // The adapter is notified after the page switch so the pages are rebuilt for the new position.
    this.getAdapter().notifyDataSetChanged();
  }
}
