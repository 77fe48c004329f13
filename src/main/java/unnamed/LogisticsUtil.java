/*
 * Stateless helpers reached through the single INSTANCE: one pulls every eleven-digit run out of
 * text as a phone number, the other maps a Chinese courier name to a short carrier code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LogisticsUtil {
   @NotNull
   public static final LogisticsUtil INSTANCE = new LogisticsUtil();

   @NotNull
   public final List<String> getPhoneList(@NotNull String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      List<String> phoneList = new ArrayList<>();
      // The pattern has no boundaries, so a 12-digit run yields only its first 11 digits and a
      // 22-digit run yields two matches; matches never overlap.
      Matcher matcher = Pattern.compile("(\\d{11})").matcher(content);

      while(matcher.find()) {
         String tel = matcher.group(1).toString();
         phoneList.add(tel);
      }

      return phoneList;
   }

   @Nullable
   public final String getExpressCode(@Nullable String expressCompany) {
      // A switch on a null String would throw NullPointerException, so this check is what lets
      // null reach the empty-string result.
      if (expressCompany != null) {
         switch(expressCompany) {
         case "邮政快递包裹":
            return "YZPY";
         case "EMS":
            return "EMS";
         case "宅急送":
            return "ZJS";
         case "京东快递":
            return "JD";
         case "中通快递":
            return "ZTO";
         case "优速快递":
            return "UC";
         case "圆通速递":
            return "YTO";
         case "天天快递":
            return "HHTT";
         case "德邦快递":
            return "DBL";
         case "百世快递":
            return "HTKY";
         case "申通快递":
            return "STO";
         case "顺丰速运":
            return "SF";
         case "韵达速递":
            return "YD";
         default:
            break;
         }
      }

      // Null, an unknown name or any spelling variant of a known one all return an empty string
      // rather than null.
      return "";
   }
}
