/*
 * Contract for a list item with a title, subtitle, description, summary, label and code. It can be
 * enabled, activated, selected and prioritized, compared with other items, duplicated and passed
 * between Android components as a Parcelable.
 */
package app.core;

import android.os.Parcelable;

public interface ManagedItem extends Comparable<ManagedItem>, Parcelable {

  String getTitle();

  void setTitle(String title);

  String getSubtitle();

  void setSubtitle(String subtitle);

  String getDescription();

  void setDescription(String description);

  void setPriority(int priority);

  String getCode();

  void setCode(String code);

  boolean isEnabled();

  void setEnabled(boolean selected);

  int getPosition();

  String getDisplayCode();

  boolean isEditable();

  void setActive(boolean active);

  String getValue();

  void setSummary(String summary);

  String getSummary();

  String getLabel();

  void setLabel(String name);

  ManagedItem duplicate();

  boolean isSelected();
}
