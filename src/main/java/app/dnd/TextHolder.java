package app.dnd;

import java.io.Serializable;

/**
 * Serializable holder for a string.
 */
final class TextHolder implements Serializable{

  /**
   * Left null until set, so a serialized holder may carry null.
   */
  String text;

}
