/*
 * Turns a step count into figures scaled by 0.6 per step, and splits the scaled value into hours,
 * minutes and seconds held in HourMinSec. The shared INSTANCE holds no state, so its methods can
 * be called in any order.
 */
package app.util.time;

import app.autostart.StringHelper;

public final class DurationConverter {
    public static final DurationConverter INSTANCE = new DurationConverter();

    /**
     * Multiplies 0.6 per step by 60 and 1.036, then divides by 1000. For 10000 steps: 6000 × 60 ×
     * 1.036 / 1000 = 372.96.
     */
    public final float Kilometers(int steps) {
        float meters = (0.6f * ((float) steps));
        return ((meters * 60.0f) * 1.036f) / 1000.0f;
    }

    /**
     * For 10000 steps this gives 6000 / 1000 = 6.0.
     */
    public final float timeBetween(int steps) {
        return (0.6f * ((float) steps)) / 1000.0f;
    }

    /**
     * Multiplying timeBetween by 1000 gives back 0.6 × steps, which is split as seconds. For 10000
     * steps, 6000 becomes 1 hour, 40 minutes and 0 seconds. For non-negative input, minutes and
     * seconds stay within 0–59, and hours has no cap.
     */
    public final DurationConverter.HourMinSec durationConverter(int steps) {
        float total = timeBetween(steps) * 1000;
        int hours = (int) (total / 3600);
        return new HourMinSec(hours, (int) ((total / 60) % 60), (int) (total % 60));
    }

    public static final class HourMinSec {
        public final int hours;
        public final int minutes;
        public final int seconds;

        public HourMinSec(int hours, int minutes, int seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        /**
         * Equality compares all three fields, in step with hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HourMinSec)) {
                return false;
            }
            HourMinSec other = (HourMinSec) obj;
            if (this.hours != other.hours) {
                return false;
            }
            if (this.minutes != other.minutes) {
                return false;
            }
            return this.seconds == other.seconds;
        }

        @Override
        public int hashCode() {
            return ((this.hours * 31) + this.minutes) * 31 + this.seconds;
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.hours + StringHelper.decodeString("") + this.minutes + StringHelper.decodeString("") + this.seconds + ")";
        }

        public final int getHours() {
            return this.hours;
        }

        public final int getMinutes() {
            return this.minutes;
        }

        public final int getSeconds() {
            return this.seconds;
        }

        // Kotlin callers destructure it: val (h, m, s) = ...
        public final int component1() {
            return this.hours;
        }

        public final int component2() {
            return this.minutes;
        }

        public final int component3() {
            return this.seconds;
        }
    }
}
