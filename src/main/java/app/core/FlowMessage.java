package app.core;

/**
 * A single message related to the flow that should be shown to the  user.
 */

public class FlowMessage {
  /**
   * Fields are final and set only through the factory methods, so a message never changes after
   * creation.
   */
  private final MessageType type;
  private final ErrorCode source;
  private final String text;

  /**
   * Constructs a new message. The information supplied here will be used for rendering the message.
   *
   * @param type the type of message.
   * @param source a source tag to indicate where this message originated.
   * @param text the text to show to the user.
   */

  private FlowMessage(MessageType type, ErrorCode source, String text) {
    this.type = type;
    this.source = source;
    this.text = text;
  }

  /**
   * Creates an informational message.
   *
   * @param source the source tag for the message.
   * @param text the message text to display.
   * @return a {@link FlowMessage} with the supplied information.
   */

  static FlowMessage info(ErrorCode source, String text) {
    // Only code in app.core can create info and warning messages; error and actionRequest are
    // public.
    return new FlowMessage(MessageType.INFORMATION, source, text);
  }

  /**
   * Creates a warning message.
   *
   * @param source the source tag for the message.
   * @param text the message text to display.
   * @return a {@link FlowMessage} with the supplied information.
   */

  static FlowMessage warning(ErrorCode source, String text) {
    return new FlowMessage(MessageType.WARNING, source, text);
  }

  /**
   * Creates an error message.
   *
   * @param source the source tag for the message.
   * @param text the message text to display.
   * @return a {@link FlowMessage} with the supplied information.
   */

  public static FlowMessage error(ErrorCode source, String text) {
    return new FlowMessage(MessageType.ERROR, source, text);
  }

  /**
   * Creates an action request message.
   *
   * @param source the source tag for the message.
   * @return a {@link FlowMessage} with the supplied information.
   */

  public static FlowMessage actionRequest(ErrorCode source) {
    // Action requests carry no text, so getText returns null for them.
    return new FlowMessage(MessageType.ACTION_REQUEST, source, null);
  }

  /**
   * Returns the message type.
   *
   * @return the message type.
   */

  MessageType getType() {
    return type;
  }

  /**
   * Returns the source tag.
   *
   * @return the source tag.
   */

  ErrorCode getSource() {
    return source;
  }

  /**
   * Returns the message text for the message, suitable for display strings to the user.
   *
   * @return the message text for the message.
   */

  String getText() {
    return text;
  }
}
