/*
 * Immutable pair of an envelope string and a body holding JSON text, with a helper that parses the
 * body.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {
  public final String envelope;
  /**
   * 附加数据,json字符串
   */
  public final String body;


  public Letter(String envelope, String body) {
    this.envelope = envelope;
    this.body = body;
  }

  public String getEnvelope() {
    return envelope;
  }

  public String getBody() {
    return body;
  }

  /**
   * 把body解析为JSONObject
   *
   * @return JSONObject or null
   */
  public JSONObject toJsonObject() {
    // An empty or null body and malformed JSON both give null; a parse error is logged rather than
    // thrown.
    if (TextUtils.isEmpty(body)) {
      return null;
    }
    JSONObject ret = null;
    try {
      ret = new JSONObject(body);
    } catch (Exception e) {
      LogUtils4.log(e);
      ret = null;
    }
    return ret;
  }


  @Override
  public String toString() {
    return String.format("<Letter envelop=%s body=%s>", new Object[]{this.envelope, this.body});
  }
}
