package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the current tab's content as a child fragment inside the tabContent view.
 */
public class TabContainerFragment extends Fragment {

  private static final Logger LOG = LoggerFactory.getLogger(TabContainerFragment.class);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(AppResources5.Layout.tabContainer, container, false);
  }

  /**
   * Sets a child fragment to display inside this fragment.
   *
   * @param fragment the fragment to display
   */
  public void showChildFragment(Fragment fragment) {
    // for swapping out the tab that is attached
    try {
      FragmentTransaction ft = getChildFragmentManager().beginTransaction();
      // The child takes this fragment's own tag, so a child lookup by TAB_CONTAINER_TAG finds it
      // when this container was added under that tag.
      ft.replace(AppResources5.Ids.tabContent, fragment, getTag());
      ft.commit();
      // Runs the replace at once. An IllegalStateException, such as after state was saved, is
      // logged and the old child stays.
      getChildFragmentManager().executePendingTransactions();
    } catch (IllegalStateException e) {
      LOG.error("Error replacing the container of a tab-fragment", e);
    }
  }

}
