package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Maintains registered loggers and the shared event queue handed to each of them.
 */
public final class LoggerRegistry implements sc.a_2 {

  public volatile boolean asyncMode = false;
  public final ConcurrentHashMap<String, NamedLogger> loggers = new ConcurrentHashMap<>();
  /**
   * One queue shared by every logger this registry creates.
   */
  public final LinkedBlockingQueue<tc.b_2> eventQueue = new LinkedBlockingQueue<>();

  /**
   * Returns one logger per name. asyncMode is read only when a logger is created, so changing it
   * later does not affect existing loggers.
   */
  @Override
  public synchronized sc.b_2 a(String name) {
    return loggers.computeIfAbsent(name, it
        -> new NamedLogger(it, this.eventQueue, this.asyncMode));
  }
}
