/*
 * Random integer helpers that draw from a single shared generator, seeded once with the clock when
 * the class loads. The file also has lenient string-to-int conversion that falls back to a
 * default.
 */
package com.brivotor.lib.util;

import java.util.Random;

public class RandomUtils {
    private static Random random = new Random(System.currentTimeMillis());

    /**
     * Returns a value from 0 to base − 1. For example, base 5 gives 0–4.
     */
    public static int randomInt(int base) {
        return randomInt(0, base);
    }

    public static int randomInt(int i, int j) {
        return randomIntInRange(i, j, 0);
    }

    /**
     * Works with the bounds in either order. When end > start they are swapped, so end holds the
     * lower bound, and the result is lower + nextInt(upper − lower), excluding the upper bound.
     * Equal bounds return start. With type 1, 0 or 1 is added, which can reach the upper bound.
     * For example, (0, 5, 1) yields 0–5.
     */
    public static int randomIntInRange(int start, int end, int type) {
        int result = 0;
        if (end - start >= 0) {
            if (end - start == 0)
                return start;
            else {
                int tmp = end;
                end = start;
                start = tmp;
            }
        }
        result = end + random.nextInt(start - end);
        if (type == 1) {
            result += random.nextInt(2);
        }
        return result;
    }

    public static int toInt(Object obj) {
        return RandomUtils.toIntOrDefault(obj, 0);
    }

    /**
     * Null or blank input returns the default without logging. Unparseable text prints a message
     * and also returns the default.
     */
    public static int toIntOrDefault(Object obj, int defaultValue) {
        int retVal = defaultValue;
        if ((obj == null) || (StringUtils.isBlank(obj.toString())))
            return retVal;
        try {
            retVal = Integer.parseInt(obj.toString());
        } catch (NumberFormatException numberFormatException) {
            System.out.println("error num:" + obj);
        }
        return retVal;
    }
}
