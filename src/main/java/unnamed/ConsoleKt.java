/*
 * Static console helpers with no state of their own. Each print and println overload passes its
 * argument straight to System.out. readLine reads one line from System.in through
 * StreamReader.INSTANCE, decoding it with the platform default charset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.jetbrains.annotations.Nullable;
import kotlin.internal.InlineOnly;

public final class ConsoleKt {
   @InlineOnly
   public static final void print(Object message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(Object message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(int message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(int message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(long message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(long message) {
      System.out.println(message);
   }

   /**
    * PrintStream has no byte overload, so the value widens to int and prints as a decimal number;
    * the short overloads below behave the same way.
    */
   @InlineOnly
   public static final void print(byte message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(byte message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(short message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(short message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(char message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(char message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(boolean message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(boolean message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(float message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(float message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void print(double message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(double message) {
      System.out.println(message);
   }

   /**
    * This resolves to PrintStream.print(char[]), which writes the characters as text; routing the
    * array through the Object overload would print its identity string instead.
    */
   @InlineOnly
   public static final void print(char[] message) {
      System.out.print(message);
   }

   @InlineOnly
   public static final void println(char[] message) {
      System.out.println(message);
   }

   @InlineOnly
   public static final void println() {
      System.out.println();
   }

   @Nullable
   public static final String readLine() throws IOException {
      StreamReader reader = StreamReader.INSTANCE;
      InputStream input = System.in;
      // The Intrinsics checks throw, naming the expression in the message, if System.in or the
      // default charset is null, before the reader is ever called.
      Intrinsics.checkExpressionValueIsNotNull(input, "System.`in`");
      Charset charset = Charset.defaultCharset();
      Intrinsics.checkExpressionValueIsNotNull(charset, "Charset.defaultCharset()");
      return reader.read(input, charset);
   }
}
