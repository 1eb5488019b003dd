package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Logging service provider that supplies a fixed logger factory.
 */
public final class LoggerProvider implements vc.a_2 {

  public final b4.c_2 factory = new b4.c_2();

  public LoggerProvider() {
    new ConcurrentHashMap<>();
  }

  /**
   * Every call returns the same factory instance.
   */
  @Override
  public sc.a_2 a() {
    return this.factory;
  }

  @Override
  public String b() {
    return "2.0.99";
  }
}
