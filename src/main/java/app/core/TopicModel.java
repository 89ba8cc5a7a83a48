/*
 * Gson model holding one topic id, which is read from and written to the JSON key "topic.id"
 * instead of the field name.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class TopicModel {

  @SerializedName("topic.id")
  private String topicID;

  public TopicModel() {
  }

  public TopicModel(final String topicID) {
    this.topicID = topicID;
  }

  public String getTopicId() {
    return topicID;
  }

  public void setTopicId(final String topicID) {
    this.topicID = topicID;
  }
}
