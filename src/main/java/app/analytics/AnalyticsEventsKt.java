/*
 * Turns optional analytics values into an Android Bundle and hands it, with a fixed integer event
 * id, to BaseFragment.INSTANCE.log through dispatchEvent. Each of the five builder methods checks
 * every argument for null and writes only the present ones, using the typed put call that matches
 * String, Long, Double or Integer, so a null argument leaves its key out of the Bundle instead of
 * storing null. The five $default methods follow the Kotlin default-argument convention: a bit
 * mask marks which arguments the caller left out, those are reset to null, and the call goes on to
 * the builder of the same name. No state is kept between calls, and every call builds a fresh
 * Bundle.
 */
package app.analytics;

import android.os.Bundle;

import app.autostart.StringHelper;

// Top-level event helpers.
// Builds typed parameter Bundles and passes them on with an event id via dispatchEvent.
public final class AnalyticsEventsKt {
   static {
      // Runs once, when the class is first initialized and before any method here executes; the
      // returned string is not kept.
      StringHelper.decodeString("");
   }

   /**
    * Shared exit point for every builder below: the id and Bundle go on unchanged to
    * BaseFragment.INSTANCE.log, so changing where events are sent touches only this line.
    */
   public static final void dispatchEvent(final int eventId, final Bundle params) {
      BaseFragment.INSTANCE.log(eventId, params);
   }

   /**
    * Ten optional values: eight Strings plus one Long, one Double and one Integer. Any subset may
    * be null, and an all-null call still dispatches the event with an empty Bundle.
    */
   public static final void logEventBasic(
         String first, String second,
         String third, Long size,
         String fourth, String fifth, String sixth, String seventh,
         Double decimal, Integer number
   ) {
      // A new Bundle for each call, so nothing from an earlier event carries over into this one.
      Bundle params = new Bundle();
      // The null check is what makes an argument optional: a skipped value produces no key at all,
      // which a reader of the Bundle sees as absent rather than as a stored null.
      if (first != null) params.putString(StringHelper.decodeString(""), first);
      if (second != null) params.putString(StringHelper.decodeString(""), second);
      if (third != null) params.putString(StringHelper.decodeString(""), third);
      // putLong takes a primitive, so the boxed Long is unboxed here, which works only because of
      // the null check in front of it; the same holds for putDouble and putInt below.
      if (size != null) params.putLong(StringHelper.decodeString(""), size);
      if (fourth != null) params.putString(StringHelper.decodeString(""), fourth);
      if (fifth != null) params.putString(StringHelper.decodeString(""), fifth);
      if (sixth != null) params.putString(StringHelper.decodeString(""), sixth);
      if (seventh != null) params.putString(StringHelper.decodeString(""), seventh);
      if (decimal != null) params.putDouble(StringHelper.decodeString(""), decimal);
      if (number != null) params.putInt(StringHelper.decodeString(""), number);
      // The event id is fixed for each builder, and the five builders differ only in this id and
      // in how many String arguments they accept.
      dispatchEvent(84030069, params);
   }

   /**
    * Same scheme as logEventBasic with two more String arguments, eighth and ninth, for twelve
    * parameters in total.
    */
   public static final void logEventExtended(
         String first, String second, String third, Long size,
         String fourth, String fifth, String sixth, String seventh,
         String eighth, String ninth, Double decimal, Integer number
   ) {
      Bundle params = new Bundle();
      if (first != null) params.putString(StringHelper.decodeString(""), first);
      if (second != null) params.putString(StringHelper.decodeString(""), second);
      if (third != null) params.putString(StringHelper.decodeString(""), third);
      if (size != null) params.putLong(StringHelper.decodeString(""), size);
      if (fourth != null) params.putString(StringHelper.decodeString(""), fourth);
      if (fifth != null) params.putString(StringHelper.decodeString(""), fifth);
      if (sixth != null) params.putString(StringHelper.decodeString(""), sixth);
      if (eighth != null) params.putString(StringHelper.decodeString(""), eighth);
      if (ninth != null) params.putString(StringHelper.decodeString(""), ninth);
      // seventh is written after eighth and ninth, not in parameter order; Bundle lookups go by
      // key, so the order of puts matters only if two keys coincide, in which case the later put
      // wins.
      if (seventh != null) params.putString(StringHelper.decodeString(""), seventh);
      if (decimal != null) params.putDouble(StringHelper.decodeString(""), decimal);
      if (number != null) params.putInt(StringHelper.decodeString(""), number);
      dispatchEvent(84024181, params);
   }

   /**
    * Fifteen optional arguments: twelve Strings, one Long, one Double and one Integer, each
    * written only when non-null.
    */
   public static final void logEventFull(
         String first, String second, String third, Long size,
         String fourth, String fifth, String sixth, String seventh,
         String eighth, String ninth, String tenth, String eleventh,
         String twelfth, Double decimal, Integer number
   ) {
      Bundle params = new Bundle();
      if (first != null) params.putString(StringHelper.decodeString(""), first);
      if (second != null) params.putString(StringHelper.decodeString(""), second);
      if (third != null) params.putString(StringHelper.decodeString(""), third);
      if (size != null) params.putLong(StringHelper.decodeString(""), size);
      if (fourth != null) params.putString(StringHelper.decodeString(""), fourth);
      if (fifth != null) params.putString(StringHelper.decodeString(""), fifth);
      if (sixth != null) params.putString(StringHelper.decodeString(""), sixth);
      if (eighth != null) params.putString(StringHelper.decodeString(""), eighth);
      if (ninth != null) params.putString(StringHelper.decodeString(""), ninth);
      if (tenth != null) params.putString(StringHelper.decodeString(""), tenth);
      if (eleventh != null) params.putString(StringHelper.decodeString(""), eleventh);
      if (twelfth != null) params.putString(StringHelper.decodeString(""), twelfth);
      // As in logEventExtended, seventh is put after the later Strings rather than in parameter
      // order.
      if (seventh != null) params.putString(StringHelper.decodeString(""), seventh);
      if (decimal != null) params.putDouble(StringHelper.decodeString(""), decimal);
      if (number != null) params.putInt(StringHelper.decodeString(""), number);
      dispatchEvent(84029813, params);
   }

   /**
    * Takes the same twelve parameters as logEventExtended and fills the Bundle the same way; only
    * the event id dispatched at the end differs.
    */
   public static final void logAlternateEvent(
         String first, String second, String third, Long size,
         String fourth, String fifth, String sixth, String seventh,
         String eighth, String ninth, Double decimal, Integer number
   ) {
      Bundle params = new Bundle();
      if (first != null) params.putString(StringHelper.decodeString(""), first);
      if (second != null) params.putString(StringHelper.decodeString(""), second);
      if (third != null) params.putString(StringHelper.decodeString(""), third);
      if (size != null) params.putLong(StringHelper.decodeString(""), size);
      if (fourth != null) params.putString(StringHelper.decodeString(""), fourth);
      if (fifth != null) params.putString(StringHelper.decodeString(""), fifth);
      if (sixth != null) params.putString(StringHelper.decodeString(""), sixth);
      if (eighth != null) params.putString(StringHelper.decodeString(""), eighth);
      if (ninth != null) params.putString(StringHelper.decodeString(""), ninth);
      if (seventh != null) params.putString(StringHelper.decodeString(""), seventh);
      if (decimal != null) params.putDouble(StringHelper.decodeString(""), decimal);
      if (number != null) params.putInt(StringHelper.decodeString(""), number);
      dispatchEvent(84020853, params);
   }

   /**
    * Parameter list and put sequence match logEventFull; only the dispatched id differs.
    */
   public static final void logAlternateEventFull(
         String first, String second, String third, Long size,
         String fourth, String fifth, String sixth, String seventh,
         String eighth, String ninth, String tenth, String eleventh,
         String twelfth, Double decimal, Integer number
   ) {
      Bundle params = new Bundle();
      if (first != null) params.putString(StringHelper.decodeString(""), first);
      if (second != null) params.putString(StringHelper.decodeString(""), second);
      if (third != null) params.putString(StringHelper.decodeString(""), third);
      if (size != null) params.putLong(StringHelper.decodeString(""), size);
      if (fourth != null) params.putString(StringHelper.decodeString(""), fourth);
      if (fifth != null) params.putString(StringHelper.decodeString(""), fifth);
      if (sixth != null) params.putString(StringHelper.decodeString(""), sixth);
      if (eighth != null) params.putString(StringHelper.decodeString(""), eighth);
      if (ninth != null) params.putString(StringHelper.decodeString(""), ninth);
      if (tenth != null) params.putString(StringHelper.decodeString(""), tenth);
      if (eleventh != null) params.putString(StringHelper.decodeString(""), eleventh);
      if (twelfth != null) params.putString(StringHelper.decodeString(""), twelfth);
      if (seventh != null) params.putString(StringHelper.decodeString(""), seventh);
      if (decimal != null) params.putDouble(StringHelper.decodeString(""), decimal);
      if (number != null) params.putInt(StringHelper.decodeString(""), number);
      dispatchEvent(84029557, params);
   }

   // Default-arg overloads (Kotlin $default mask)
   public static void logEventBasic$default(String first, String second, String third, Long size, String fourth, String fifth,
                                            String sixth, String seventh, Double decimal, Integer number, int mask, Object unused) {
      // Bit n of the mask stands for the n-th parameter, counting from zero, whatever its type:
      // bit 3 (value 8) is size and bit 9 (value 512) is number. For example, mask 9 is 1 plus 8,
      // so first and size are reset to null while the other eight arguments pass through as given.
      int mask0 = mask;
      // A set bit overrides whatever the caller passed in that slot, so a caller that relies on
      // the default can pass any placeholder there.
      if ((mask0 & 1) != 0) first = null;
      if ((mask0 & 2) != 0) second = null;
      if ((mask0 & 4) != 0) third = null;
      if ((mask0 & 8) != 0) size = null;
      if ((mask0 & 16) != 0) fourth = null;
      if ((mask0 & 32) != 0) fifth = null;
      if ((mask0 & 64) != 0) sixth = null;
      if ((mask0 & 128) != 0) seventh = null;
      if ((mask0 & 256) != 0) decimal = null;
      if ((mask0 & 512) != 0) number = null;
      // Because the default for every parameter is null, an omitted argument ends up as a missing
      // key in the Bundle that logEventBasic builds.
      logEventBasic(first, second, third, size, fourth, fifth, sixth, seventh, decimal, number);
   }

   /**
    * Twelve mask bits, 1 through 2048. Because eighth and ninth take bits 8 and 9, decimal moves
    * to 1024 and number to 2048, compared with logEventBasic.
    */
   public static void logEventExtended$default(String first, String second, String third, Long size, String fourth, String fifth, String sixth,
                                               String seventh, String eighth, String ninth, Double decimal, Integer number, int mask, Object unused) {
      int mask0 = mask;
      if ((mask0 & 1) != 0) first = null;
      if ((mask0 & 2) != 0) second = null;
      if ((mask0 & 4) != 0) third = null;
      if ((mask0 & 8) != 0) size = null;
      if ((mask0 & 16) != 0) fourth = null;
      if ((mask0 & 32) != 0) fifth = null;
      if ((mask0 & 64) != 0) sixth = null;
      if ((mask0 & 128) != 0) seventh = null;
      if ((mask0 & 256) != 0) eighth = null;
      if ((mask0 & 512) != 0) ninth = null;
      // Example: mask 3072 is 1024 plus 2048, so only decimal and number are dropped and all
      // String and Long arguments are forwarded.
      if ((mask0 & 1024) != 0) decimal = null;
      if ((mask0 & 2048) != 0) number = null;
      logEventExtended(first, second, third, size, fourth, fifth, sixth, seventh, eighth, ninth, decimal, number);
   }

   /**
    * Fifteen mask bits, 1 through 16384. Mask 32767 sets all of them, nulls every argument, and so
    * dispatches the event with an empty Bundle.
    */
   public static void logEventFull$default(String first, String second, String third, Long size, String fourth, String fifth, String sixth, String seventh,
                                           String eighth, String ninth, String tenth, String eleventh, String twelfth, Double decimal, Integer number,
                                           int mask, Object unused) {
      int mask0 = mask;
      if ((mask0 & 1) != 0) first = null;
      if ((mask0 & 2) != 0) second = null;
      if ((mask0 & 4) != 0) third = null;
      if ((mask0 & 8) != 0) size = null;
      if ((mask0 & 16) != 0) fourth = null;
      if ((mask0 & 32) != 0) fifth = null;
      if ((mask0 & 64) != 0) sixth = null;
      if ((mask0 & 128) != 0) seventh = null;
      if ((mask0 & 256) != 0) eighth = null;
      if ((mask0 & 512) != 0) ninth = null;
      if ((mask0 & 1024) != 0) tenth = null;
      if ((mask0 & 2048) != 0) eleventh = null;
      if ((mask0 & 4096) != 0) twelfth = null;
      if ((mask0 & 8192) != 0) decimal = null;
      if ((mask0 & 16384) != 0) number = null;
      logEventFull(first, second, third, size, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, decimal, number);
   }

   /**
    * The mask layout is the same as in logEventExtended$default, since both wrap builders with the
    * same twelve parameters.
    */
   public static void logAlternateEvent$default(String first, String second, String third, Long size, String fourth, String fifth, String sixth,
                                                String seventh, String eighth, String ninth, Double decimal, Integer number, int mask, Object unused) {
      int mask0 = mask;
      if ((mask0 & 1) != 0) first = null;
      if ((mask0 & 2) != 0) second = null;
      if ((mask0 & 4) != 0) third = null;
      if ((mask0 & 8) != 0) size = null;
      if ((mask0 & 16) != 0) fourth = null;
      if ((mask0 & 32) != 0) fifth = null;
      if ((mask0 & 64) != 0) sixth = null;
      if ((mask0 & 128) != 0) seventh = null;
      if ((mask0 & 256) != 0) eighth = null;
      if ((mask0 & 512) != 0) ninth = null;
      if ((mask0 & 1024) != 0) decimal = null;
      if ((mask0 & 2048) != 0) number = null;
      logAlternateEvent(first, second, third, size, fourth, fifth, sixth, seventh, eighth, ninth, decimal, number);
   }

   /**
    * The mask layout is the same as in logEventFull$default; bits above 16384 match no parameter
    * and have no effect.
    */
   public static void logAlternateEventFull$default(String first, String second, String third, Long size, String fourth, String fifth,
                                                    String sixth, String seventh, String eighth, String ninth,
                                                    String tenth, String eleventh, String twelfth, Double decimal, Integer number,
                                                    int mask, Object unused) {
      int mask0 = mask;
      if ((mask0 & 1) != 0) first = null;
      if ((mask0 & 2) != 0) second = null;
      if ((mask0 & 4) != 0) third = null;
      if ((mask0 & 8) != 0) size = null;
      if ((mask0 & 16) != 0) fourth = null;
      if ((mask0 & 32) != 0) fifth = null;
      if ((mask0 & 64) != 0) sixth = null;
      if ((mask0 & 128) != 0) seventh = null;
      if ((mask0 & 256) != 0) eighth = null;
      if ((mask0 & 512) != 0) ninth = null;
      if ((mask0 & 1024) != 0) tenth = null;
      if ((mask0 & 2048) != 0) eleventh = null;
      if ((mask0 & 4096) != 0) twelfth = null;
      if ((mask0 & 8192) != 0) decimal = null;
      if ((mask0 & 16384) != 0) number = null;
      // Forwarding keeps parameter order, so mask bit positions and the builder's argument
      // positions stay aligned; reordering one without the other would null the wrong argument.
      logAlternateEventFull(first, second, third, size, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, decimal, number);
   }
}
