package app.logging;

import org.slf4j.event.EventRecordingLogger;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A logger that forwards to its delegate once one is set, and otherwise to a no-op logger
 * or to a fallback logger that is given the shared event queue.
 */
public final class NamedLogger implements org.slf4j.Logger {

  /**
   * This same queue is handed to the fallback logger, so all loggers from one registry share it.
   */
  public final LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> eventQueue;
  public final String name;
  public final boolean asyncMode;
  /**
   * Volatile, so a delegate set on one thread is seen by logging threads.
   */
  public volatile org.slf4j.Logger delegate;
  public EventRecordingLogger fallbackLogger;
  public Method logMethod;
  public Boolean logMethodAvailable;

  public NamedLogger(String name, LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> q, boolean asyncMode) {
    this.name = name;
    this.eventQueue = q;
    this.asyncMode = asyncMode;
  }

  @Override
  public boolean isWarnEnabled() {
    return resolveDelegate().isWarnEnabled();
  }

  @Override
  public boolean isDebugEnabled() {
    return resolveDelegate().isDebugEnabled();
  }

  @Override
  public boolean isErrorEnabled() {
    return resolveDelegate().isErrorEnabled();
  }

  @Override
  public boolean isInfoEnabled() {
    return resolveDelegate().isInfoEnabled();
  }

  @Override
  public boolean isTraceEnabled() {
    return resolveDelegate().isTraceEnabled();
  }

  /**
   * Loggers are equal when their names match, whatever their delegate or mode; hashCode uses the
   * name to stay consistent with this.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    NamedLogger that = (NamedLogger) o;
    return name.equals(that.name);
  }

  @Override
  public void trace(String msg) {
    resolveDelegate().trace(msg);
  }

  @Override
  public boolean isEnabledForLevel(org.slf4j.event.Level level) {
    return resolveDelegate().isEnabledForLevel(level);
  }

  /**
   * Determines and returns the appropriate logger delegate.
   *
   * <p>If an explicit delegate is set, it is returned. In asynchronous mode,
   * a no-op logger is returned. If no delegate exists and a fallback logger
   * has not been created, a new fallback logger is initialized. The method
   * returns the explicit delegate, the fallback logger, or NoopLogger, depending
   * on the state.
   *
   * @return the resolved logger instance
   */
  public org.slf4j.Logger resolveDelegate() {
    // A set delegate always wins, even in async mode. The fallback logger is only used while no
    // delegate is set and async mode is off.
    if (this.delegate != null) {
      return this.delegate;
    }
    if (this.asyncMode) {
      return NoopLogger.INSTANCE;
    }
    // The fallback logger is created on first need and reused afterwards.
    if (fallbackLogger == null) {
      final EventRecordingLogger instance_ = new EventRecordingLogger(this, this.eventQueue);
      instance_.b = this;
      instance_.c = this.eventQueue;
      fallbackLogger = instance_;
    }
    return fallbackLogger;
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  /**
   * The result, including a negative one, is cached after the first lookup, so a delegate set
   * later is not re-checked. The first call needs a non-null delegate.
   */
  public boolean hasLogMethod() {
    if (logMethodAvailable != null) {
      return logMethodAvailable;
    }
    try {
      final Method m = delegate.getClass().getMethod("log", org.slf4j.event.LoggingEvent.class);
      this.logMethod = m;
      logMethodAvailable = true;
    } catch (NoSuchMethodException e1) {
      logMethodAvailable = false;
    }
    return logMethodAvailable;
  }
}
