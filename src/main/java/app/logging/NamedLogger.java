package app.logging;

import Za.A_2;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A logger that forwards to its delegate once one is set, and otherwise to a no-op logger
 * or to a fallback logger that is given the shared event queue.
 */
public final class NamedLogger implements sc.b_2 {

  /**
   * This same queue is handed to the fallback logger, so all loggers from one registry share it.
   */
  public final LinkedBlockingQueue<tc.b_2> eventQueue;
  public final String name;
  public final boolean asyncMode;
  /**
   * Volatile, so a delegate set on one thread is seen by logging threads.
   */
  public volatile sc.b_2 delegate;
  public A_2 fallbackLogger;
  public Method logMethod;
  public Boolean logMethodAvailable;

  public NamedLogger(String name, LinkedBlockingQueue<tc.b_2> q, boolean asyncMode) {
    this.name = name;
    this.eventQueue = q;
    this.asyncMode = asyncMode;
  }

  @Override
  public boolean a() {
    return resolveDelegate().a();
  }

  @Override
  public boolean b() {
    return resolveDelegate().b();
  }

  @Override
  public boolean c() {
    return resolveDelegate().c();
  }

  @Override
  public boolean d() {
    return resolveDelegate().d();
  }

  @Override
  public boolean e() {
    return resolveDelegate().e();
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
  public void f(String msg) {
    resolveDelegate().f(msg);
  }

  @Override
  public boolean g(int level) {
    return resolveDelegate().g(level);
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
  public sc.b_2 resolveDelegate() {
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
      final A_2 instance_ = new A_2(1);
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
      final Method m = delegate.getClass().getMethod("log", tc.a_2.class);
      this.logMethod = m;
      logMethodAvailable = true;
    } catch (NoSuchMethodException e1) {
      logMethodAvailable = false;
    }
    return logMethodAvailable;
  }
}
