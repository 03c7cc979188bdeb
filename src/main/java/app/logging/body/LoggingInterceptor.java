/*
 * Intercepts each OkHttp call to put together a text description of the request and the response:
 * URL, method, protocol, headers, body size and, for bodies that pass the isEncoded and plain-text
 * checks, their contents. The request body is written into a temporary buffer before the call
 * proceeds. The response body is fully buffered from its source, and only a clone of that buffer
 * is read, so the caller still receives the whole body. PlainTextCheck decides whether a buffer is
 * decoded as text.
 */
package app.logging.body;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.http.HttpHeaders;

import app.autostart.StringHelper;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoggingInterceptor implements Interceptor {
   public static final Charset DEFAULT_CHARSET;

   static {
      StringHelper.decodeString("");
      new Companion(null);
      // Used whenever a body has no content type, or its content type names no charset.
      DEFAULT_CHARSET = Charset.forName(StringHelper.decodeString(""));
   }

   // The request and response details are assembled here but not emitted anywhere.
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, StringHelper.decodeString(""));
      StringHelper.decodeString("");
      StringHelper.decodeString("");
      Request request = chain.request();
      RequestBody body = request.body();
      boolean hasRequestBody = body != null;

      Connection connection = chain.connection();
      // chain.connection() is null when the interceptor runs as an application interceptor, and
      // HTTP/1.1 is reported in that case.
      Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
      String urlLine = StringHelper.decodeString("") + request.url();
      String methodLine = StringHelper.decodeString("") + request.method();
      String protocolLine = StringHelper.decodeString("") + protocol;
      String requestHeaders = StringsKt.trim(request.headers().toString()).toString();
      new StringBuilder().append(StringHelper.decodeString(""))
            .append(TextUtils.isEmpty(requestHeaders) ? StringHelper.decodeString("") : requestHeaders)
            .toString();
      if (hasRequestBody) {
         Intrinsics.checkNotNull(body);
         // contentLength is -1 when the length is unknown and 0 for an empty body; each of those
         // two cases gets its own text instead of the number.
         long payload = body.contentLength();
         new StringBuilder().append(StringHelper.decodeString(""))
               .append(payload == 0L
               ? (Object) StringHelper.decodeString("")
               : payload == -1L ? (Object) StringHelper.decodeString("")
               : (Object) Long.valueOf(payload)).toString();
         if (body.contentType() != null) {
            String contentTypeString = StringHelper.decodeString("") + body.contentType();
         } else {
            StringHelper.decodeString("");
         }
      }

      if (!hasRequestBody) {
         StringHelper.decodeString("");
      } else if (this.isEncoded(request.headers())) {
         StringHelper.decodeString("");
      } else if ((body != null ? body.contentLength() : 0L) < 1024000L) {
         Buffer sb = new Buffer();
         Intrinsics.checkNotNull(body);
         body.writeTo(sb);
         Charset charset = DEFAULT_CHARSET;
         MediaType contentType = body.contentType();
         if (contentType != null) {
            // Returns DEFAULT_CHARSET when the content type has no charset parameter, so charset
            // is not null after this line.
            charset = contentType.charset(DEFAULT_CHARSET);
            Intrinsics.checkNotNull(charset);
         }

         if (PlainTextCheck.checker.isPlainText(sb)) {
            String prefix = StringHelper.decodeString("");
            Intrinsics.checkNotNullExpressionValue(charset, StringHelper.decodeString(""));
            String bodyLine = prefix + sb.readString(charset);
         } else {
            String omittedLine = StringHelper.decodeString("") + body.contentLength()
                  + StringHelper.decodeString("");
         }
      }

      long startNs = System.nanoTime();
      Response response;
      try {
         // Timing starts just before proceed, so tookMs covers the rest of the chain and the
         // network but not the request handling above.
         response = chain.proceed(request);
      } catch (Exception e) {
         throw e;
      }

      // toMillis truncates. For example, 250,000,000 ns gives 250 ms, and 1,999,999 ns gives 1 ms.
      long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
      String tookLine = StringHelper.decodeString("") + tookMs;
      String responseUrlLine = StringHelper.decodeString("") + response.request().url();
      String codeLine = StringHelper.decodeString("") + response.code();
      String msg = response.message();
      new StringBuilder().append(StringHelper.decodeString(""))
            .append(TextUtils.isEmpty(msg) ? StringHelper.decodeString("") : msg)
            .toString();
      // OkHttp's check for whether the response can carry a body. HEAD requests and 204 or 304
      // responses without a length or chunked encoding count as having none.
      if (!HttpHeaders.hasBody(response)) {
         StringHelper.decodeString("");
      } else if (this.isEncoded(response.headers())) {
         StringHelper.decodeString("");
      } else {
         ResponseBody responseBody = response.body();
         Intrinsics.checkNotNull(responseBody);
         long contentLength = responseBody.contentLength();
         new StringBuilder().append(StringHelper.decodeString(""))
               .append(contentLength == 0L
               ? (Object) StringHelper.decodeString("")
               : contentLength == -1L ? (Object) StringHelper.decodeString("")
               : (Object) Long.valueOf(contentLength)).toString();
         BufferedSource source = responseBody.source();
         // Requesting Long.MAX_VALUE bytes pulls the whole body into memory. The bytes stay in the
         // source's buffer, so the caller who reads response.body() later still gets them.
         source.request(Long.MAX_VALUE);
         Buffer buffer = source.getBuffer();
         Charset charset = DEFAULT_CHARSET;
         MediaType contentType = responseBody.contentType();
         if (contentType != null) {
            charset = contentType.charset(DEFAULT_CHARSET);
            Intrinsics.checkNotNull(charset);
            String contentTypeLine = StringHelper.decodeString("") + contentType;
         } else {
            StringHelper.decodeString("");
         }

         if (!PlainTextCheck.checker.isPlainText(buffer)) {
            String omittedLine = StringHelper.decodeString("") + buffer.size()
                  + StringHelper.decodeString("");
            // Bodies that fail the plain-text check return here without their contents being read.
            return response;
         }

         if (contentLength != 0L) {
            // Reading the clone leaves the source buffer intact. Reading buffer directly would use
            // up the body that the caller receives.
            Buffer copy = buffer.clone();
            Intrinsics.checkNotNullExpressionValue(charset, StringHelper.decodeString(""));
            copy.readString(charset);
         }
      }

      return response;
   }

   /**
    * Returns true when the header is present and its value differs, ignoring case, from the single
    * accepted value. An absent header gives false.
    */
   public final boolean isEncoded(Headers headers) {
      String headerValue = headers.get(StringHelper.decodeString(""));
      return headerValue != null && !StringsKt.equals(headerValue, StringHelper.decodeString(""), true);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
