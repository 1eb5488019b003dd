package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Maintains registered loggers and the shared event queue handed to each of them.
 */
public final class LoggerRegistry implements org.slf4j.ILoggerFactory {

  public volatile boolean asyncMode = false;
  public final ConcurrentHashMap<String, NamedLogger> loggers = new ConcurrentHashMap<>();
  /**
   * One queue shared by every logger this registry creates.
   */
  public final LinkedBlockingQueue<org.slf4j.event.SubstituteLoggingEvent> eventQueue = new LinkedBlockingQueue<>();

  /**
   * Returns one logger per name. asyncMode is read only when a logger is created, so changing it
   * later does not affect existing loggers.
   */
  @Override
  public synchronized org.slf4j.Logger getLogger(String name) {
    return loggers.computeIfAbsent(name, it
        -> new NamedLogger(it, this.eventQueue, this.asyncMode));
  }
}
