/*
 * Holds an ISBN string as a parsed result of type ISBN; both a() and getIsbn return the stored
 * value unchanged.
 */
package unnamed;

import com.sobot.chat.widget.zxing.client.result.ParsedResultType;

public final class IsbnParsedResult extends ParsedResult {
  
  public final String isbn;

  public IsbnParsedResult(String isbn) {
    super(ParsedResultType.ISBN);
    this.isbn = isbn;
  }

  @Override
  public String a() {
    return isbn;
  }

  public String getIsbn() {
    return isbn;
  }

}
