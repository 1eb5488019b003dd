package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Logging service provider backed by a {@link LoggerRegistry}.
 */
public final class FallbackProvider implements org.slf4j.spi.SLF4JServiceProvider {

  /**
   * Every call to a() returns this same registry.
   */
  public final LoggerRegistry registry = new LoggerRegistry();

  public FallbackProvider() {
    new ConcurrentHashMap<>();
    new ThreadLocal<>();
    new MapInheritableThreadLocal<>();
  }

  @Override
  public org.slf4j.ILoggerFactory getLoggerFactory() {
    return registry;
  }

  @Override
  public String getRequestedApiVersion() {
    // Always throws, so callers must not ask this provider for b().
    throw new UnsupportedOperationException();
  }
}
