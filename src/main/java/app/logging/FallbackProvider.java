/*
 * Creates one LoggerRegistry per instance and hands it back from a(); b() gives no value and
 * always throws UnsupportedOperationException.
 */
package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Logging service provider backed by a {@link LoggerRegistry}.
 */
public final class FallbackProvider implements vc.a_2 {

  public final LoggerRegistry registry = new LoggerRegistry();

  public FallbackProvider() {
    new ConcurrentHashMap<>();
    new ThreadLocal<>();
    new MapInheritableThreadLocal<>();
  }

  @Override
  public sc.a_2 a() {
    return registry;
  }

  @Override
  public String b() {
    throw new UnsupportedOperationException();
  }
}
