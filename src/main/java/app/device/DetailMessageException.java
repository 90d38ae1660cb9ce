/*
 * A checked exception whose message constructor hands the text to Exception and then checks it
 * with Strings.checkNotEmpty.
 */
package app.device;

import app.text.Strings;

public class DetailMessageException extends java.lang.Exception {
  @Deprecated 
  public DetailMessageException() {
    super();
  }
  
  public DetailMessageException(String message) {
    super(message);
    Strings.checkNotEmpty(message, "Detail message must not be empty");
  }
}
