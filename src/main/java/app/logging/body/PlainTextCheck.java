/*
 * Gives the logging interceptor, through the shared checker instance, a test of whether the start
 * of a buffer looks like readable text. The interceptor runs this test before decoding a body as a
 * string.
 */
package app.logging.body;

import java.io.EOFException;

import okio.Buffer;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlainTextCheck {
   public static final Checker checker = new Checker((DefaultConstructorMarker)null);

   public static final class Checker {
      // Treats the buffer as text when its first code points hold no control characters other than whitespace.
      public final boolean isPlainText(Buffer buffer) {
         Intrinsics.checkNotNullParameter(buffer, StringHelper.decodeString("EgYDVBUB"));
         try {
            boolean plainText = true;
            Buffer prefix = new Buffer();
            // Looks at no more than 64 bytes. A 10-byte buffer copies all 10 bytes, while a
            // 500-byte buffer copies 64. copyTo leaves the source buffer unread.
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            // Checks at most 16 code points of one to four bytes each, so the loop can stop before
            // the 64-byte prefix is used up.
            for(int i = 0; i < 16; ++i) {
               if (prefix.exhausted()) {
                  break;
               }

               int codePoint = prefix.readUtf8CodePoint();
               if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                  plainText = false;
                  break;
               }
            }

            return plainText;
         } catch (EOFException e) {
            return false;
         }
      }

      public Checker() {
      }

      public Checker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
