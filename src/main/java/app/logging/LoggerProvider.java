package app.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Logging service provider that supplies a fixed logger factory.
 */
public final class LoggerProvider implements org.slf4j.spi.SLF4JServiceProvider {

  public final org.slf4j.helpers.NOPLoggerFactory factory = new org.slf4j.helpers.NOPLoggerFactory();

  public LoggerProvider() {
    new ConcurrentHashMap<>();
  }

  /**
   * Every call returns the same factory instance.
   */
  @Override
  public org.slf4j.ILoggerFactory getLoggerFactory() {
    return this.factory;
  }

  @Override
  public String getRequestedApiVersion() {
    return "2.0.99";
  }
}
