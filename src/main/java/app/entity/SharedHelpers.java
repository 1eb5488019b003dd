/*
 * Groups stateless static helpers, for config lists, level dispatch and string building, with the
 * methods this class supplies for the three interfaces it implements. No fields are kept, so the
 * calls are independent of one another and need no particular order.
 */
package app.entity;

import Fb.K_2;

import S3.i_2;

import T3.a_2$b;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.files.p_2;

import v8.u_2;

public final class SharedHelpers implements i_2, p_2, v8.d_2 {

  // Reads a comma-separated config value; a missing key gives an empty list.
  public static java.util.List readCsvConfig(io.sentry.config.e_2 c,
      String k) {
    String v = c.a(k);
    // Entries keep their spaces, and split drops trailing empty entries, so "a, b," gives "a" and
    // " b". The list from Arrays.asList has a fixed size, so calling add or remove on it throws.
    return v != null ? Arrays.asList(v.split(",")) : Collections.emptyList();
  }

  // Level 1 (ERROR) through 5 (TRACE) is mapped to its numeric weight and then
  // to the matching check on the logger.
  public static boolean dispatchLevel(sc.b_2 l, int n3) {
    // Inputs outside 1 through 5 reach throw null, which raises a NullPointerException. An input
    // of 3, for example, gives weight 20 and so returns l.d().
    final int i2;
    switch (n3) {
    default:
      throw null;
    case 1:
      i2 = 40;
      break;
    case 2:
      i2 = 30;
      break;
    case 3:
      i2 = 20;
      break;
    case 4:
      i2 = 10;
      break;
    case 5:
      i2 = 0;
      break;
    }
    if (i2 == 0) {
      return l.e();
    }
    if (i2 == 10) {
      return l.b();
    }
    if (i2 == 20) {
      return l.d();
    }
    if (i2 == 30) {
      return l.a();
    }
    if (i2 == 40) {
      return l.c();
    }
    StringBuilder sb2 = new StringBuilder();
    sb2.append("Level [");
    sb2.append(n3 != 1 ? (n3 != 2 ? (n3 != 3 ? (n3 != 4 ? (n3 != 5 ? "null" : "TRACE") : "DEBUG") : "INFO") : "WARN") : "ERROR");
    sb2.append("] not recognized.");
    throw new IllegalArgumentException(sb2.toString());
  }

  // sRGB-style transfer function, mirrored for negative inputs.
  @Override
  public double f(double d) {
    // Works on the magnitude and restores the input's sign with copySign, so f(-x) equals -f(x).
    // Below the threshold the result is the magnitude divided by a constant; at or above it, the
    // result is a power of the magnitude, shifted and then scaled.
    double d2 = d;
    if (d2 < 0.0D) {
      d = -d2;
    } else {
      d = d2;
    }
    final double divisor;
    if (d >= 0.0031308049535603718D) {
      d = Math.pow(d, 0.4166666666666667D) - 0.05213270142180095D;
      divisor = 0.9478672985781991D;
    } else {
      divisor = 0.07739938080495357D;
    }
    return Math.copySign(d / divisor, d2);
  }

  @Override
  public Object b(u_2 container) {
    return ExecutorsRegistrar.a.get();
  }

  @Override
  public void d(long j, long j2, String s) {
  }

  /**
   * The string comes first, so appendLong(42, "id=") gives "id=42"; a null s makes the
   * StringBuilder constructor throw.
   */
  public static String appendLong(long j, String s) {
    StringBuilder sb2 = new StringBuilder(s);
    sb2.append(j);
    return sb2.toString();
  }

  /**
   * Appends to the caller's builder, so sb keeps the new text, and returns the builder's whole
   * content rather than only the part just added.
   */
  public static String appendIntAndString(StringBuilder sb, int i2, String s) {
    sb.append(i2);
    sb.append(s);
    return sb.toString();
  }

  public static void flushAndSetTime(a_2$b b, long j) {
    b.a().n();
    b.j(j);
  }

  /**
   * Builds the message in sb, passes it to K_2.n and then throws null, so the method never returns
   * normally.
   */
  public static void failWithMessage(StringBuilder sb, int i2, String s, String s2,
      String s3) {
    sb.append(i2);
    sb.append(s);
    sb.append(s2);
    sb.append(s3);
    K_2.n(sb.toString());
    throw null;
  }
}
